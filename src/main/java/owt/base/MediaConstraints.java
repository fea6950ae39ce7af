package owt.base;

/** What a local stream's tracks are made with. */
public class MediaConstraints {
    /** The audio track's settings. */
    public static class AudioTrackConstraints {
    }

    /** A track's kind. */
    public enum TrackKind {
        AUDIO,
        VIDEO
    }
}
