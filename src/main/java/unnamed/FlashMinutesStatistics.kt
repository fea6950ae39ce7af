package unnamed

/** Reports the outcome of a minutes function to the log. */
object FlashMinutesStatistics {
    @JvmStatic
    @JvmOverloads
    fun report(functionName: String, success: Boolean, statusCode: String? = null, cid: String? = null) {
        AppLogger.log("FlashMinutesStatistics", "function = [$functionName], success = [$success], code = [$statusCode], cid = [$cid]")
    }

    @JvmStatic
    @JvmOverloads
    fun reportFunctionResult(functionName: String, success: Boolean, statusCode: String? = null, cid: String? = null) {
        report(functionName, success, statusCode, cid)
    }

    @JvmStatic
    @JvmOverloads
    fun reportResult(functionName: String, success: Boolean, statusCode: String? = null, cid: String? = null) {
        report(functionName, success, statusCode, cid)
    }

    /** Reports whether a list page loaded. */
    @JvmStatic
    @JvmOverloads
    fun reportLoadResult(functionName: String, success: Boolean, statusCode: String? = null) {
        report(functionName, success, statusCode)
    }

    /** Called when the module starts: the reporter is ready once it is reached. */
    fun init() = Unit
}
