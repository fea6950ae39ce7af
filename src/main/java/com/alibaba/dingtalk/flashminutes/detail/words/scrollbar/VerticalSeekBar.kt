/*
 * A seek bar turned upright: it hands the base class swapped sizes, rotates the canvas to draw,
 * and sets progress from the finger's height.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.scrollbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/** A seek bar that stands upright: 0 at the top, max at the bottom, dragged along its height. */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    /** The thumb's drawable, whose bounds tell where the thumb stands. */
    fun gethumb_(): Drawable? = thumb

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // The base class measured a horizontal bar from the swapped specs, so swapping its result
        // back gives the view its upright size.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotating 90 degrees and shifting by the width brings the horizontal drawing back into
        // view, with its start at the top.
        canvas.rotate(90f)
        canvas.translate(0f, -width.toFloat())
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val height = height.coerceAtLeast(1)
                // With max 100 on a 400 px bar, y 100 gives progress 25. Touches past either end
                // clamp to 0 or max.
                progress = (max * event.y / height).toInt().coerceIn(0, max)
                onSizeChanged(width, height, 0, 0)
            }
        }
        return true
    }
}
