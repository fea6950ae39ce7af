/*
 * Keeps one shared playback model per record: progress, play state, speed, fullscreen flag and a
 * list of listeners. Commands reach only listeners that are also IVideoPlayerController, while
 * every listener hears of the change. Reports from the player update the model and are then
 * broadcast.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesRecordModel

/**
 * One recorded file of a minutes record as the players and behaviours see it: where it plays now,
 * its state and speed. A seek, pause or speed change is handed to its listeners (the player that
 * shows it), which move the video kit.
 */
class FlashMinutesVideo(private val record: MinutesRecordModel) : IFlashMinutesVideo {
    private val listeners = mutableListOf<OnVideoPlayerListener>()
    /**
     * The record gives its duration in seconds, so 12 s becomes a total of 12000 ms; a null
     * duration starts the total at 0 until the player reports one.
     */
    private val progress = VideoProgress(0, ((record.duration ?: 0L) * 1000).toInt())
    private var state = OnVideoPlayerListener.VideoPlayState.Init
    private var speedRate: IVideoPlayerController.SpeedRate? = null

    override fun getUrl(): String? = record.fileUrl ?: record.mp4FileUrl

    override fun getDuration(): Int? = record.duration?.let { (it * 1000).toInt() }

    override fun onProgressChange(progress: VideoProgress) {
        this.progress.setCurrentMs(progress.currentMs())
        // A report with no total (0 or less) keeps the known total, so an early progress tick
        // cannot erase the duration.
        if (progress.totalMs() > 0) this.progress.setTotalMs(progress.totalMs())
        // Iterates over a copy, so a listener may remove itself while it is being notified.
        listeners.toList().forEach { it.onProgressChange(this.progress) }
    }

    override fun onVideoPlaySpeedRateChanged(speedRate: IVideoPlayerController.SpeedRate) {
        this.speedRate = speedRate
        listeners.toList().forEach { it.onVideoPlaySpeedRateChanged(speedRate) }
    }

    override fun getVideoState(): OnVideoPlayerListener.VideoPlayState = state

    override fun getProgress(): VideoProgress = progress

    override fun seekTo(positionMs: Int) {
        // Clamped to the known total: with a total of 60000, seekTo(75000) lands on 60000 and
        // seekTo(-5) lands on 0.
        progress.setCurrentMs(positionMs.coerceIn(0, maxOf(progress.totalMs(), 0)))
        val players = listeners.filterIsInstance<IVideoPlayerController>()
        players.forEach { it.seekTo(progress.currentMs()) }
        listeners.toList().forEach { it.onProgressChange(progress) }
    }

    override fun start() {
        state = OnVideoPlayerListener.VideoPlayState.Playing
        listeners.toList().forEach { it.onVideoPlayStateChange(state) }
    }

    override fun pause() {
        state = OnVideoPlayerListener.VideoPlayState.Paused
        listeners.filterIsInstance<IVideoPlayerController>().forEach { it.pause() }
        listeners.toList().forEach { it.onVideoPlayStateChange(state) }
    }

    override fun addVideoPlayListener(listener: OnVideoPlayerListener) {
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun removeVideoPlayListener(listener: OnVideoPlayerListener) {
        listeners -= listener
    }

    override fun setPlaySpeedRate(speedRate: IVideoPlayerController.SpeedRate) {
        val players = listeners.filterIsInstance<IVideoPlayerController>()
        // With no player attached, the speed is stored and broadcast here directly, as if a player
        // had confirmed it.
        if (players.isEmpty()) onVideoPlaySpeedRateChanged(speedRate) else players.forEach { it.setPlaySpeedRate(speedRate) }
    }

    override fun getSpeedRate(): IVideoPlayerController.SpeedRate? = speedRate

    override fun getSize(): Long? = record.size

    override fun getMeta(): VideoMeta = VideoMeta(progress.totalMs())

    private var fullscreen = false

    override fun isFullscreen(): Boolean = fullscreen

    override fun setFullScreen(fullScreen: Boolean) {
        fullscreen = fullScreen
        listeners.toList().forEach { it.onVideoPlayFullscreenChanged(fullScreen) }
    }
}
