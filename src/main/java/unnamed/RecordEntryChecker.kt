package unnamed

/**
 * The gate of the lists' "new recording" buttons: a recording may start only where RecordChecker
 * allows it (not in a conference or a class).
 */
object RecordEntryChecker {
    @JvmStatic
    fun isEnabled(): Boolean = RecordChecker.canStartRecord()

    /** Whether a tap on a create button is to be ignored now. */
    @JvmStatic
    fun isBlocked(): Boolean = !isEnabled()
}
