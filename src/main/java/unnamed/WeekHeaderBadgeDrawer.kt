/*
 * Paints the header's left corner, as wide as the time column, with the header background. When
 * the view state asks for a badge, it also draws a rounded pill whose label is built from the
 * first selected header item. All sizes, paints and the target rect come from the shared
 * ViewState.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import com.alibaba.android.calendarui.widget.weekview.Drawer
import com.alibaba.android.calendarui.widget.weekview.ViewState

/**
 * 绘制头部左侧区域的背景，并按需绘制badge
 */
class WeekHeaderBadgeDrawer(context: Context,
							val viewState: ViewState,
							val headerDataCenter: HeaderDataCenter) : Drawer {

	override fun draw(canvas: Canvas) {
		val drawRectWidth = viewState.timeColumnWidth.toFloat()
		val bgPaint = viewState.headerBackgroundPaint
		canvas.drawRect(0f, 0f, drawRectWidth, viewState.headerHeight.toFloat(), bgPaint)
		if (!viewState.showBadge) {
			return
		}

		drawBadge(canvas)
	}

	/**
	 * 画badge
	 */
	fun drawBadge(canvas: Canvas) {
		val listOfSelected = headerDataCenter.getSelectedList()
		val badgeText = CalendarUtils.toBadgeValue(listOfSelected.firstOrNull()).toString()
		val dstRect = viewState.badgeAreaRect
		val textPaint = viewState.badgeTextPaint
		val baseLineToCanvasCenterDistance = PaintUtils.textHeight(textPaint).toFloat()
		// 计算文字垂直居中时baseLine相对中心的偏移
		val baseline = MathUtils.roundToInt(baseLineToCanvasCenterDistance / 2f) - MathUtils.roundToInt(textPaint.descent())
		// The pill is 2.5 times the text width and 1.5 times the text height, both centred on the
		// badge area; a text height of 20 gives a 30 px tall pill.
		val textWidth = PaintUtils.textBounds(textPaint, badgeText).width() * 2.5f
		val badgeRect = RectF().apply {
			left = dstRect.centerX() - textWidth / 2
			right = dstRect.centerX() + textWidth / 2
			top = dstRect.centerY() - baseLineToCanvasCenterDistance * 1.5f / 2
			bottom = dstRect.centerY() + baseLineToCanvasCenterDistance * 1.5f / 2
		}
		// 纯色背景
		canvas.drawRect(dstRect, viewState.headerBackgroundPaint)
		// 画圆角
		val badgePaint = viewState.badgeBackgroundPaint
		val radius = viewState.badgeCornerRadius
		canvas.drawRoundRect(badgeRect, radius, radius, badgePaint)
		// The x value is the area's centre; whether the label is centred there depends on the
		// alignment set on textPaint.
		canvas.drawText(badgeText, dstRect.centerX(), dstRect.centerY() + baseline, textPaint)
	}
}
