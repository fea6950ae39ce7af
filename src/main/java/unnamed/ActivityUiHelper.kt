package unnamed

import android.app.Activity
import android.content.res.Configuration

/** Screen measures and time texts of the minutes player. */
object ActivityUiHelper {
    /** How many pixels a horizontal drag on the video moves the position by one second. */
    @JvmStatic
    fun seekPixelsPerSecond(): Int = ActivityUtils.dp2px(ResourceUtils.getContext(), 2f)

    /** A tablet or an unfolded screen: at least 600dp on its shorter side. */
    @JvmStatic
    fun isLargeScreen(): Boolean =
        ResourceUtils.getContext().resources.configuration.smallestScreenWidthDp >= 600

    /** The speed panel of a vertical video takes the lower half of the screen. */
    @JvmStatic
    fun getPanelHeight(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        val longSide = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            metrics.widthPixels else metrics.heightPixels
        return longSide / 2
    }

    @JvmStatic
    fun formatTime(timeMs: Long): String = TimeFormatter.formatTime(timeMs)

    @JvmStatic
    fun formatDuration(timeMs: Long): String = TimeFormatter.formatTime(timeMs)

    @JvmStatic
    fun getScreenWidth(): Int = ResourceUtils.getContext().resources.displayMetrics.widthPixels
}
