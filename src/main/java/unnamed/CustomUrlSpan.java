package unnamed;

import android.text.style.URLSpan;

/** A link shown in a message's text, over [start, end). */
public class CustomUrlSpan extends URLSpan {
    private final int start;
    private final int end;

    public CustomUrlSpan(String url, int start, int end) {
        super(url);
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
