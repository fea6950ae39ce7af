package owt.base.api;

/** The options of the audio device. */
public interface IAudioDeviceCtl {
    void initAudioOptions(boolean enabled, boolean headset, boolean musicMode, String extra);

    void switchAudioDeviceOption(int option);
}
