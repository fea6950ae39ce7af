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

    private var savedSystemUiVisibility = 0

    /** A foldable device: its screen is unfolded to a large screen. */
    @JvmStatic
    fun isFoldScreen(): Boolean = isLargeScreen()

    /** The page's system UI flags before it hides the system bars. */
    @JvmStatic
    fun saveSystemUiVisibility(visibility: Int) {
        savedSystemUiVisibility = visibility
    }

    /** Shows the status and navigation bars again (as saved), or hides them for full screen. */
    @JvmStatic
    fun showSystemBars(decorView: android.view.View, show: Boolean) {
        decorView.systemUiVisibility = if (show) savedSystemUiVisibility else
            savedSystemUiVisibility or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or
                android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    @JvmStatic
    fun enterFullScreen(activity: Activity) {
        activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun exitFullScreen(activity: Activity) {
        activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
