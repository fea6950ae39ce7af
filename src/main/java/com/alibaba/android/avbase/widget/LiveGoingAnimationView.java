/*
 * Draws three vertical bars that rise and fall as a caller feeds setPhase; each setter stores its
 * value and invalidates, so onDraw repaints from the stored paint and phase.
 */
package com.alibaba.android.avbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The "live now" mark: three bars in the live's colour, whose heights the animator moves. */
public class LiveGoingAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;

    public LiveGoingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF5219);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The bars' phase, 0 to 1. */
    public void setPhase(float phase) {
        this.phase = phase;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is cut into five equal slots, and the bars fill the first, third and fifth,
        // leaving a gap between each pair.
        float barWidth = getWidth() / 5f;
        for (int i = 0; i < 3; i++) {
            // Each bar runs from 40% to 100% of the height and is offset by a third of the sine's
            // period from the previous one; at phase 0 the bars stand at 0.4, about 0.92 and about
            // 0.92.
            float level = 0.4f + 0.6f * Math.abs((float) Math.sin(Math.PI * (phase + i / 3f)));
            float left = barWidth * (2 * i);
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
    }
}
