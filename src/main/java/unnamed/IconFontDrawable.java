/*
 * Draws one glyph string with a single anti-aliased Paint. setIconSize sets both the text size and
 * the intrinsic width and height. draw centres the text horizontally through Align.CENTER and
 * vertically through the font metrics.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An icon of the icon font: its glyph text drawn in a colour, centred in the bounds. */
public class IconFontDrawable extends Drawable {
    private final String glyph;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays 0 until setIconSize is called, so the intrinsic size is 0 and the paint keeps its
     * default text size.
     */
    private int iconSize;

    public IconFontDrawable(String glyph, int color) {
        // A null glyph is turned into an empty string, so draw never passes null to drawText.
        this.glyph = glyph == null ? "" : glyph;
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIconSize(int size) {
        iconSize = size;
        paint.setTextSize(size);
    }

    @Override
    public int getIntrinsicWidth() {
        return iconSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return iconSize;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent is positive, so subtracting their half-sum moves the
        // baseline down to centre the glyph. For example, with ascent -30 and descent 10 the
        // baseline goes to centerY + 10.
        canvas.drawText(glyph, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint);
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
        // Reported as translucent because anti-aliased text leaves partly transparent pixels
        // around the glyph.
        return PixelFormat.TRANSLUCENT;
    }
}
