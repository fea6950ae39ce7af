package unnamed

/** The app monitor's events and errors of the offline recorder, written to the log. */
object MonitorUtil {
    @JvmStatic
    fun commitEvent(code: String?) {
        FlashMinutesLogger.log("MonitorUtil", "event $code")
    }

    @JvmStatic
    fun commitError(code: String?) {
        FlashMinutesLogger.log("MonitorUtil", "error $code")
    }
}
