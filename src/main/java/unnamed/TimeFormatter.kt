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

    /** A length in seconds as "mm:ss", or "H:mm:ss" from an hour on. */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        return if (s >= 3600) String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) else String.format("%02d:%02d", s / 60, s % 60)
    }

    /** When a meeting began (epoch milliseconds) as "yyyy-MM-dd HH:mm"; "" when unknown. */
    @JvmStatic
    fun formatStartTime(timeMs: Long?): String =
        if (timeMs == null) "" else java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(java.util.Date(timeMs))

    /** A meeting's time: "MM-dd HH:mm - HH:mm" (the end's day too when it ends on another day); "" without a start. */
    @JvmStatic
    fun format(start: Long, end: Long): String {
        if (start <= 0) return ""
        val day = java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.getDefault())
        if (end <= start) return day.format(java.util.Date(start))
        val key = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT)
        val sameDay = key.format(java.util.Date(start)) == key.format(java.util.Date(end))
        val endFormat = if (sameDay) java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()) else day
        return day.format(java.util.Date(start)) + " - " + endFormat.format(java.util.Date(end))
    }
}
