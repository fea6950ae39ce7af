package unnamed

/** Reports where the reader moved the player's bar to. */
object ProgressReporter {
    @JvmStatic
    fun reportSeek(positionMs: Int, dragging: Boolean) {
        FlashMinutesLogger.log("ProgressReporter", "seek to $positionMs, dragging:$dragging")
    }

    @JvmStatic
    fun report(positionMs: Int, dragging: Boolean) = reportSeek(positionMs, dragging)
}
