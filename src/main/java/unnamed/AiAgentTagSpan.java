/*
 * Draws a span of text as a rounded, coloured tag in place of its characters. getSize and draw
 * measure the text the same way: the margin, plus the text at the tag's own size, plus padding on
 * both sides. That keeps the reserved width and the drawn width equal, and draw fills the tag
 * before it writes the text centred in it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/** A label drawn as a rounded tag in text: its background and text colours, corner, padding, text size and left margin. */
public class AiAgentTagSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int radius;
    private final int padding;
    private final int textSize;
    private final int marginLeft;
    /**
     * Zero until setHeight is called, so the tag fills the line's full height.
     */
    private int height;

    public AiAgentTagSpan(Context context, int backgroundColor, int textColor, int radius, int padding, int textSize, int marginLeft) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.padding = padding;
        this.textSize = textSize;
        this.marginLeft = marginLeft;
    }

    /** The tag's height in pixels (0: the line's height). */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The paint is copied so the size change does not reach the paint the layout passes in.
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        return marginLeft + (int) tagPaint.measureText(text, start, end) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(textSize);
        float width = tagPaint.measureText(text, start, end) + 2 * padding;
        int tagHeight = height > 0 ? height : bottom - top;
        // Centres the tag in the line: with top 0, bottom 40 and height 30, it spans 5 to 35.
        float tagTop = top + (bottom - top - tagHeight) / 2f;
        RectF rect = new RectF(x + marginLeft, tagTop, x + marginLeft + width, tagTop + tagHeight);
        tagPaint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, tagPaint);
        tagPaint.setColor(textColor);
        Paint.FontMetrics metrics = tagPaint.getFontMetrics();
        // Ascent is negative, so this puts the text's vertical middle on the rect's centre.
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, start, end, rect.left + padding, baseline, tagPaint);
    }
}
