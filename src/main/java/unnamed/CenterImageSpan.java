/*
 * Draws an ImageSpan's drawable vertically centred in its line, with extra horizontal room on each
 * side.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** A picture in a line of text, centred on the line; padding is added left and right of it. */
public class CenterImageSpan extends ImageSpan {
    private final int leftPadding;
    private final int rightPadding;

    public CenterImageSpan(Drawable drawable, int leftPadding, int rightPadding) {
        super(drawable);
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reported width adds both paddings to the drawable's width, so the text that follows
        // starts after rightPadding; draw shifts only by leftPadding.
        return leftPadding + super.getSize(paint, text, start, end, fm) + rightPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // The drawable's bounds must already be set. For a line from top 0 to bottom 40 and a
        // drawable 20 pixels high, the drawable moves down to y 10.
        canvas.translate(x + leftPadding, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
