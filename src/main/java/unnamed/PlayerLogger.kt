/*
 * Writes the minutes player's debug lines to the Android log at debug level; a null message is
 * logged as empty text.
 */
package unnamed

import android.util.Log

/** The minutes player's debug log. */
object PlayerLogger {
    @JvmStatic
    fun debug(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun debug(msg: String?) {
        Log.d("FlashMinutesPlayer", msg ?: "")
    }

    @JvmStatic
    fun logf(format: String, vararg args: Any?) {
        Log.d("FlashMinutesPlayer", String.format(format, *args))
    }
}
