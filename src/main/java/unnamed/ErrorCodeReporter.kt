package unnamed

/** Counts the error codes that the minutes' calls answer with, and logs each one. */
class ErrorCodeReporter private constructor() {
    private val counts = HashMap<String?, Int>()

    fun report(code: String?) {
        counts[code] = (counts[code] ?: 0) + 1
        FlashMinutesLog.log("ErrorCodeReporter", "error code $code, seen ${counts[code]} times")
    }

    companion object {
        @JvmStatic
        val instance = ErrorCodeReporter()
    }
}
