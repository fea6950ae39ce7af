package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

/** Text measures of a paint. */
public final class PaintUtils {
    private PaintUtils() {
    }

    /** The height of a line of the paint's text (descent less ascent), in whole pixels. */
    public static int textHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    public static Rect textBounds(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }
}
