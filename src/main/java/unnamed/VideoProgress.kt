package unnamed

/** Where playback of a minutes' media stands: the position and the length, in milliseconds. */
class VideoProgress(var currentPosition: Int = 0, var duration: Int = 0) {
    /** The position, under the name the transcript reads it by. */
    val position: Int
        get() = currentPosition

    fun currentMs(): Int = currentPosition

    fun totalMs(): Int = duration

    fun setCurrentMs(ms: Int) {
        currentPosition = ms
    }

    fun setTotalMs(ms: Int) {
        duration = ms
    }
}
