package unnamed

/** Sends an alarm report of the offline recorder (to the log; no report server here). */
object ReportSender {
    @JvmStatic
    fun send(report: Map<String, String>) {
        FlashMinutesLogger.log("ReportSender", report.toString())
    }
}
