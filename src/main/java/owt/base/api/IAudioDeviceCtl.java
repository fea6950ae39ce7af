package owt.base.api;

/** The options of the audio device. */
public interface IAudioDeviceCtl {
    void initAudioOptions(boolean enabled, boolean headset, boolean musicMode, String extra);

    void switchAudioDeviceOption(int option);

    /** Starts recording from the microphone; a device without recording ignores it. */
    default void startRecording() {
    }

    default void stopRecording() {
    }

    /** Releases the device. */
    default void release() {
    }

    /** The device's config (JSON). */
    default void updateAudioDeviceConfig(String config) {
    }
}
