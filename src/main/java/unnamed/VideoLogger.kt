package unnamed

/** The log of the minutes video players. */
object VideoLogger {
    @JvmStatic
    fun log(tag: String?, message: String?) {
        AppLogger.log(tag, message)
    }

    @JvmStatic
    fun logFormat(format: String, vararg args: Any?) {
        AppLogger.log("VideoLogger", String.format(format, *args))
    }
}
