package unnamed

/** How a minutes player opens its media: whether it starts at once, and as "audio" or "video". */
class PlayerConfig {
    private var autoPlay = false
    private var mediaType = "video"

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setMediaType(mediaType: String) {
        this.mediaType = mediaType
    }

    private var showVideo = true

    /** False for audio: the player hides its video surface. */
    fun setShowVideo(showVideo: Boolean) {
        this.showVideo = showVideo
    }

    private var fullScreen = false

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    fun getMediaType(): String = mediaType

    fun isAutoPlay(): Boolean = autoPlay

    /** "audio" or "video", under the name the V1 player reads it by. */
    fun getContentType(): String = mediaType

    fun isFullScreen(): Boolean = fullScreen
}
