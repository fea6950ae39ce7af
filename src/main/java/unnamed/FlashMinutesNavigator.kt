package unnamed

import android.app.Activity

/** Leaves the minutes' pages. */
object FlashMinutesNavigator {
    /** Closes the page, unless it is closing already. */
    @JvmStatic
    fun exitPage(activity: Activity?) {
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }
}
