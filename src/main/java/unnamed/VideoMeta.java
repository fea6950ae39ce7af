package unnamed;

/** What a minutes video is: its length, in milliseconds. */
public class VideoMeta {
    private final int duration;

    public VideoMeta(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
