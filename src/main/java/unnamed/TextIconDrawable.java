/*
 * Draws a text string, such as an icon-font glyph, as a Drawable. The paint centres it
 * horizontally. draw moves the baseline so that the glyph's vertical middle sits on the bounds'
 * centre, and the intrinsic size follows the measured text width and font spacing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An icon drawn from text (an icon-font glyph) in one colour, centred in its bounds. */
public class TextIconDrawable extends Drawable {
    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextIconDrawable(String text, int color) {
        this.text = text;
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        // The new size also changes the intrinsic width and height, so the drawable asks to be
        // redrawn.
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(paint.getFontSpacing());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Ascent is negative, so (descent + ascent) / 2 is the baseline's offset to the glyph's
        // middle; for example, ascent -30 and descent 10 put the baseline 10 px below the centre.
        float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because text leaves most pixels of its bounds transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
