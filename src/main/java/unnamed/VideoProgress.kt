package unnamed

/** Where playback of a minutes' media stands. */
class VideoProgress
