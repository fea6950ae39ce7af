package unnamed

/** Reports the outcome of a minutes function (the filter's speaker list and the like). */
object StatisticsReporter {
    @JvmStatic
    @JvmOverloads
    fun report(functionName: String, success: Boolean, statusCode: String? = null, cid: String? = null) {
        FlashMinutesStatistics.report(functionName, success, statusCode, cid)
    }

    /** Called when the module starts: the reporter is ready once it is reached. */
    fun init() = Unit
}
