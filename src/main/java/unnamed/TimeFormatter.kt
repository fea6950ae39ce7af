package unnamed

/** A position in a recording, in milliseconds, as "HH:mm:ss". */
object TimeFormatter {
    @JvmStatic
    fun formatTime(timeMs: Long): String {
        val seconds = timeMs.coerceAtLeast(0) / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    @JvmStatic
    fun formatTime(timeMs: Int): String = formatTime(timeMs.toLong())

    @JvmStatic
    fun formatMs(timeMs: Int): String = formatTime(timeMs.toLong())

    @JvmStatic
    fun format(timeMs: Int): String = formatTime(timeMs.toLong())
}
