package unnamed

/** The conversion states of a live replay's minutes, as the server numbers them. */
object LiveStatus {
    private const val CONVERTING = 1
    private const val CONVERT_FAILED = 3

    @JvmStatic
    fun isConverting(status: Int?): Boolean = status == CONVERTING

    @JvmStatic
    fun isConvertFailed(status: Int?): Boolean = status == CONVERT_FAILED
}
