package unnamed

/** What a minutes video is: its length, in milliseconds. */
class VideoMeta(val duration: Int)
