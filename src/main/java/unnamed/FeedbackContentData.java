package unnamed;

/**
 * The content of a feedback entry.
 */
public class FeedbackContentData {
    /** The body of a feedback entry: its text and, for a recording, its duration in seconds. */
    public static class BodyData {
        public String text;
        public int duration;

        public BodyData(String text, int duration) {
            this.text = text;
            this.duration = duration;
        }
    }
}
