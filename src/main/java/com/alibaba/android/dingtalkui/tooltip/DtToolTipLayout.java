/*
 * Draws its own background in onDraw: a rounded rectangle, plus a triangle sticking out of the
 * side chosen by orientation. The padding reserves arrowSize on that side, so children and the box
 * stay clear of the arrow. The setters change the paint, radius, side or arrow start. Each of them
 * redraws except setArrowPosition, which takes effect on the next draw.
 */
package com.alibaba.android.dingtalkui.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * A tooltip's frame: a rounded box in one colour with a small arrow on one side (orientation 1 left,
 * 2 right, 3 top, 4 bottom), placed along that side at the arrow position.
 */
public class DtToolTipLayout extends FrameLayout {
    /**
     * The arrow's depth in dp, converted to pixels once in the constructor.
     */
    private static final int ARROW_DP = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels. At a density of 2 this is 16, and the arrow's base is 32.
     */
    private final int arrowSize;
    private int radius;
    /**
     * 4 (bottom) is the default side.
     */
    private int orientation = 4;
    /**
     * Pixel offset along the arrow's side where its base starts; the base then runs 2 * arrowSize
     * further.
     */
    private int arrowPosition;

    public DtToolTipLayout(Context context) {
        super(context);
        // Layouts skip onDraw unless this is cleared, and without onDraw the box and arrow would
        // never be drawn.
        setWillNotDraw(false);
        arrowSize = (int) (ARROW_DP * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xE6171A1D);
        applyPadding();
    }

    public void setLayoutRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setLayoutColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * The shadow's blur follows the current radius, so set the radius first. For example, radius
     * 16 gives a blur of 9. A colour of 0 removes the shadow.
     */
    public void setShadowColor(int color) {
        if (color == 0) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(radius / 2f + 1, 0, 0, color);
        }
        invalidate();
    }

    /**
     * Re-pads so the space for the arrow moves to the new side.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        applyPadding();
    }

    public void setArrowPosition(int position) {
        arrowPosition = position;
    }

    /** The arrow's width along its side, in pixels. */
    public int getArrowWidth() {
        return arrowSize * 2;
    }

    /**
     * Only the arrow's side gets padding. Orientation 2, for example, pads the right edge by
     * arrowSize.
     */
    private void applyPadding() {
        setPadding(orientation == 1 ? arrowSize : 0, orientation == 3 ? arrowSize : 0,
                orientation == 2 ? arrowSize : 0, orientation == 4 ? arrowSize : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box lies inside the padding, leaving the padded strip free for the arrow.
        RectF box = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        canvas.drawRoundRect(box, radius, radius, paint);
        Path arrow = new Path();
        float at = arrowPosition;
        // The triangle's base lies on the box edge from at to at + 2 * arrowSize, and its tip
        // touches the view's outer edge in the middle of that base.
        switch (orientation) {
            case 1:
                arrow.moveTo(box.left, at);
                arrow.lineTo(0, at + arrowSize);
                arrow.lineTo(box.left, at + arrowSize * 2);
                break;
            case 2:
                arrow.moveTo(box.right, at);
                arrow.lineTo(getWidth(), at + arrowSize);
                arrow.lineTo(box.right, at + arrowSize * 2);
                break;
            case 3:
                arrow.moveTo(at, box.top);
                arrow.lineTo(at + arrowSize, 0);
                arrow.lineTo(at + arrowSize * 2, box.top);
                break;
            // Covers 4 and any other value, so an unknown orientation draws the arrow at the
            // bottom.
            default:
                arrow.moveTo(at, box.bottom);
                arrow.lineTo(at + arrowSize, getHeight());
                arrow.lineTo(at + arrowSize * 2, box.bottom);
                break;
        }
        arrow.close();
        canvas.drawPath(arrow, paint);
        super.onDraw(canvas);
    }
}
