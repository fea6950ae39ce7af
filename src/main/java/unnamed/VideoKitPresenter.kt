package unnamed

import androidx.fragment.app.Fragment
import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.AbstractFlashMinutesVideoInterface
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesVideoKitListener
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/**
 * Drives the player's video kit from the play buttons: the state it is asked for starts or pauses
 * the kit, and the listener shows that state. When the player refreshes, the kit (made here when
 * none was handed in) takes the selected video, whose plays, pauses, seeks and speeds then move it.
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

    /** The selected video's player: what the video is asked to do, the kit does. */
    private val kitPlayer = object : IVideoPlayerController, OnVideoPlayerListener {
        override fun start() = play()

        override fun pause() {
            videoKit?.pause()
        }

        override fun getProgress(): VideoProgress? = video?.progress

        override fun getVideoState(): OnVideoPlayerListener.VideoPlayState? = video?.videoState

        override fun seekTo(positionMs: Int) {
            videoKit?.seekTo(positionMs)
        }

        override fun setPlaySpeedRate(speedRate: IVideoPlayerController.SpeedRate) {
            videoKit?.setPropertyFloat(10003, speedRate.rateFloat)
            video?.onVideoPlaySpeedRateChanged(speedRate)
        }

        override fun setDuration(duration: Int) {}

        override fun getDuration(): Int? = videoKit?.duration

        override fun onVideoPlayStateChange(videoPlayState: OnVideoPlayerListener.VideoPlayState) {
            if (videoPlayState == OnVideoPlayerListener.VideoPlayState.Playing) play() else if (videoPlayState == OnVideoPlayerListener.VideoPlayState.Paused) pause()
        }

        override fun onProgressChange(progress: VideoProgress) {}

        override fun onVideoPlayClick() {}

        override fun onVideoPlayFullscreenChanged(fullscreen: Boolean) {}

        override fun onVideoPlaySpeedRateChanged(speedRate: IVideoPlayerController.SpeedRate) {}
    }

    /** The video that the kit made here plays. */
    private var video: IFlashMinutesVideo? = null

    /** Puts the kit's view into the player again, and shows where the selected video stands. */
    fun refresh() {
        val selected = flashMinutes.videoBundleService?.selectedVideo
        if (selected != null && selected !== video) {
            if (videoKit == null) {
                videoKit = VideoKitFactory.create((listener as? Fragment)?.context, "dingtalk_flash_minutes_video_play")
            }
            videoKit?.let { kit ->
                video?.removeVideoPlayListener(kitPlayer)
                kit.setVideoPath(selected.url)
                kit.seekTo(selected.progress.currentMs())
                kit.setup()
                video = selected.apply { addVideoPlayListener(kitPlayer) }
            }
        }
        listener.setVideoKit(videoKit)
        listener.initVideoView()
        flashMinutes.videoBundleService?.selectedVideo?.progress?.let { listener.setProgressChangedView(it) }
    }

    override fun onDestroy() {
        video?.removeVideoPlayListener(kitPlayer)
        video = null
        videoKit?.pause()
        videoKit = null
    }
}
