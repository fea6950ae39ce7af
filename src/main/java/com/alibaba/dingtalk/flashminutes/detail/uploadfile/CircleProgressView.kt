/*
 * Draws a ring whose arc follows progress, with the whole-number percentage centred inside it.
 * setProgress clamps the value and schedules a redraw through postInvalidate, which may be called
 * from any thread. Each onDraw works out the bounds again from the current size.
 */
package com.alibaba.dingtalk.flashminutes.detail.uploadfile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The upload page's ring: a grey track, a blue arc for the part uploaded, and the percentage in its middle. */
class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The part uploaded, 0 to 1. */
    var progress: Float = 0f
        private set

    /**
     * Stroke width and text size are given in dp and turned into pixels with the screen density.
     */
    private val density = resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * density
        color = Color.parseColor("#E5E6E8")
    }
    private val arc = Paint(track).apply { color = Color.parseColor("#1E88E5") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#171A1D")
        textSize = 20 * density
        textAlign = Paint.Align.CENTER
    }
    private val bounds = RectF()

    fun setProgress(percentage: Float) {
        // Values outside 0..1 are clamped, so 1.3 shows a full ring and 100%. The label truncates,
        // so 0.999 shows 99%.
        progress = percentage.coerceIn(0f, 1f)
        postInvalidate()
    }

    /** The percentage as the ring shows it. */
    fun getProgressText(): String = "${(progress * 100).toInt()}%"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval is inset by a full stroke width, so the stroke, which is centred on the oval's
        // edge, stays inside the view.
        val inset = track.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(bounds, track)
        // The arc starts at the top (-90°) and sweeps clockwise. A progress of 0.25 gives a 90°
        // arc.
        canvas.drawArc(bounds, -90f, 360f * progress, false, arc)
        // Moving the baseline by half of ascent plus descent centres the digits vertically on the
        // view's middle.
        canvas.drawText(getProgressText(), width / 2f, height / 2f - (text.ascent() + text.descent()) / 2, text)
    }
}
