package unnamed

/** Reports the outcome of a minutes function (the filter's speaker list and the like). */
object StatisticsReporter {
    @JvmStatic
    @JvmOverloads
    fun report(functionName: String, success: Boolean, statusCode: String? = null, cid: String? = null) {
        FlashMinutesStatistics.report(functionName, success, statusCode, cid)
    }
}
