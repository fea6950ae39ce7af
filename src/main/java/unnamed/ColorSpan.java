package unnamed;

import android.text.style.ForegroundColorSpan;

/** Colours the range [start, end) of a message's text. */
public class ColorSpan extends ForegroundColorSpan {
    public final int start;
    public final int end;

    public ColorSpan(int color, int start, int end) {
        super(color);
        this.start = start;
        this.end = end;
    }
}
