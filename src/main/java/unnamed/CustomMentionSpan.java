package unnamed;

import android.text.style.ForegroundColorSpan;

/** A mention shown in a message's text, over [start, end). */
public class CustomMentionSpan extends ForegroundColorSpan {
    private final int start;
    private final int end;

    public CustomMentionSpan(int color, int start, int end) {
        super(color);
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
