package unnamed

/** Tells whether a span's range lies outside a text. */
object SpanRangeChecker {
    /** True when either end is missing, the range is empty or backwards, or it passes the text's end. */
    @JvmStatic
    fun isInvalidRange(start: Int?, end: Int?, length: Int): Boolean {
        return start == null || end == null || start < 0 || start >= end || end > length
    }
}
