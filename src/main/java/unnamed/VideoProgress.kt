package unnamed

/** Where playback of a minutes' media stands: the position and the length, in milliseconds. */
class VideoProgress(val currentPosition: Int = 0, val duration: Int = 0) {
    /** The position, under the name the transcript reads it by. */
    val position: Int
        get() = currentPosition
}
