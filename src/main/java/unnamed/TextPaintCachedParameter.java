package unnamed;

import android.text.TextPaint;

/**
 * A text paint kept for laying out text again with the same settings.
 */
public class TextPaintCachedParameter {
    public final TextPaint paint;

    public TextPaintCachedParameter(TextPaint paint) {
        this.paint = paint;
    }
}
