/*
 * Null-safe checks for the minutes player: whether its activity can still be used and whether a
 * network connection is up.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

/** The minutes player's checks of its host page and of the network. */
object AndroidUtils {
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context, or no ConnectivityManager from the system, gives false instead of an
        // exception.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)
}
