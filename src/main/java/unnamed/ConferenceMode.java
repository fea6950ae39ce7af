package unnamed;

/** The kind of conference that the app is in. */
public enum ConferenceMode {
    VOID,
    AUDIO,
    VIDEO
}
