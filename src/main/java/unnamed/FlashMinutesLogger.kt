package unnamed

import android.util.Log

/** The flash-minutes module's log, written to the device log. */
object FlashMinutesLogger {
    /** The logger itself, for callers that hold it as an instance. */
    val logger: FlashMinutesLogger
        get() = this

    val instance: FlashMinutesLogger
        get() = this

    fun log(tag: String?, message: String?) {
        Log.i(tag ?: "FlashMinutes", message.toString())
    }

    fun d(tag: String?, message: String?) {
        Log.d(tag ?: "FlashMinutes", message.toString())
    }
}
