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

    /** Whether the received audio is mixed from the server's selected streams (SFU audio). */
    default void enableSfuAudioMixer(boolean enabled) {
    }

    /** Plays a tone; the answer is the engine's code (negative when none plays). */
    default int playTone(int toneType) {
        return -1;
    }

    /** The playback gain of the received stream with that audio ssrc. */
    default void setStreamVolumeGain(int ssrc, float gain) {
    }
}
