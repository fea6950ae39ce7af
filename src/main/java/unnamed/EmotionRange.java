package unnamed;

/** Where an emotion stands in a text: [start, end). */
public class EmotionRange {
    public final int start;
    public final int end;

    public EmotionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
