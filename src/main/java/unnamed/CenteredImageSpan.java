/*
 * An ImageSpan drawn centred between its line's top and bottom. repeatMode is held in a public
 * field for callers to read.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** An image in text, centred on the line's height; repeatMode is kept for spans that repeat it. */
public class CenteredImageSpan extends ImageSpan {
    public final int repeatMode;

    public CenteredImageSpan(Drawable drawable, int verticalAlignment, int repeatMode) {
        super(drawable, verticalAlignment);
        this.repeatMode = repeatMode;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Integer division rounds the offset down: top 0, bottom 41 and a drawable 20 pixels high
        // give 10, not 10.5.
        int translateY = top + (bottom - top - drawable.getBounds().height()) / 2;
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public CenteredImageSpan(Drawable drawable) {
        // The one-argument form passes ALIGN_BOTTOM and a repeatMode of 0.
        this(drawable, ALIGN_BOTTOM, 0);
    }
}
