package owt.base.api;

/** The switches of the audio processing; each call says whether it is applied at once. */
public interface IAudioProcessCtl {
    void enableAutoGainControl(boolean enabled, boolean immediately);

    void enableEchoCancellation(boolean enabled, boolean immediately);

    void enableEhanceNoiseSuppression(boolean enabled, boolean immediately);

    void enableMusicMode(boolean enabled, boolean immediately);

    void enableNoiseSuppression(boolean enabled, boolean immediately);

    /** Whether the engine reports voice that it hears (while the mic is muted). */
    void enableVadReport(boolean enabled, boolean immediately);

    /** Which software audio processings run; whether it is applied at once. */
    default void setAudio3AConfig(owt.base.Audio3AConfig config, boolean immediately) {
    }
}
