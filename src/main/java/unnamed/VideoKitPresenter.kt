package unnamed

import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.AbstractFlashMinutesVideoInterface
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesVideoKitListener
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/**
 * Drives the player's video kit from the play buttons: the state it is asked for starts or pauses
 * the kit, and the listener shows that state.
 */
class VideoKitPresenter(
    private val flashMinutes: IFlashMinutes,
    private val listener: IFlashMinutesVideoKitListener,
    private var videoKit: IVideoKit?,
) : AbstractFlashMinutesVideoInterface {
    private var playState: OnVideoPlayerListener.VideoPlayState? = null

    fun getPlayState(): OnVideoPlayerListener.VideoPlayState? = playState

    fun setPlayState(state: OnVideoPlayerListener.VideoPlayState) {
        playState = state
        if (state == OnVideoPlayerListener.VideoPlayState.Playing) {
            play()
        } else {
            videoKit?.pause()
            listener.setElseView()
        }
    }

    fun play() {
        val kit = videoKit ?: return
        if (!kit.isPlaying) kit.start()
        playState = OnVideoPlayerListener.VideoPlayState.Playing
        listener.setPlayingView()
    }

    /** Puts the kit's view into the player again, and shows where the selected video stands. */
    fun refresh() {
        listener.setVideoKit(videoKit)
        listener.initVideoView()
        flashMinutes.videoBundleService?.selectedVideo?.progress?.let { listener.setProgressChangedView(it) }
    }

    override fun onDestroy() {
        videoKit?.pause()
        videoKit = null
    }
}
