package com.alibaba.dingtalk.flashminutes.ddplayer.interfaces

/** Exposes the minutes player that is on screen now to the controls outside its page. */
object VideoPlayerExposure {
    /** A player that can switch between its window and full screen. */
    interface IToggleScreenProvider {
        fun toggleScreenByVideoExposure()
    }

    private var videoPlayerProvider: Any? = null

    /** The player on screen, when it can switch to full screen from outside its page. */
    @JvmStatic
    fun getVideoPlayerProvider(): IToggleScreenProvider? = videoPlayerProvider as? IToggleScreenProvider

    @JvmStatic
    fun register(provider: Any) {
        videoPlayerProvider = provider
    }

    @JvmStatic
    fun release() {
        videoPlayerProvider = null
    }

    /** The state of the player on screen, as it last reported it. */
    @JvmStatic
    var playState: OnVideoPlayerListener.VideoPlayState? = null
        private set

    @JvmStatic
    fun notifyStateChanged(state: OnVideoPlayerListener.VideoPlayState) {
        playState = state
    }

    /** Tells the player on screen of a state found outside it, such as a lost network. */
    @JvmStatic
    fun dispatchVideoPlayState(state: OnVideoPlayerListener.VideoPlayState) {
        playState = state
        (videoPlayerProvider as? OnVideoPlayerListener)?.onVideoPlayStateChange(state)
    }

    private var videoKit: com.alibaba.android.dingtalk.videokit.base.IVideoKit? = null

    /** The video kit of the player on screen, for the views drawn over it. */
    @JvmStatic
    fun current(): com.alibaba.android.dingtalk.videokit.base.IVideoKit? = videoKit

    @JvmStatic
    fun setVideoKit(videoKit: com.alibaba.android.dingtalk.videokit.base.IVideoKit?) {
        this.videoKit = videoKit
    }

    @JvmStatic
    fun setVideoPlayControllerState(state: OnVideoPlayerListener.VideoPlayState) = dispatchVideoPlayState(state)

    /** The hub itself, as the V1 player and its host reach it. */
    @JvmStatic
    val instance: VideoPlayerExposure
        get() = this

    private var controllerCreator: IVideoPlayerControllerCreator? = null

    /** Makes the control bar of the next V1 player; its host sets it before adding the player. */
    fun setControllerCreator(creator: IVideoPlayerControllerCreator?) {
        controllerCreator = creator
    }

    fun getControllerCreator(): IVideoPlayerControllerCreator? = controllerCreator

    private var contentProvider: com.alibaba.dingtalk.flashminutes.ddplayer.VideoPlayerFragment.IVideoContentProvider? = null

    fun setContentProvider(provider: com.alibaba.dingtalk.flashminutes.ddplayer.VideoPlayerFragment.IVideoContentProvider?) {
        contentProvider = provider
    }

    private fun selectedVideo(): com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo? =
        com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine.get().flashMinutes?.videoBundleService?.selectedVideo

    /** What the player plays: the provider set, else the minutes' selected video. */
    fun getContentProvider(): com.alibaba.dingtalk.flashminutes.ddplayer.VideoPlayerFragment.IVideoContentProvider? =
        contentProvider ?: selectedVideo()?.url?.let { url ->
            object : com.alibaba.dingtalk.flashminutes.ddplayer.VideoPlayerFragment.IVideoContentProvider {
                override fun getUrl(): String = url
            }
        }

    private var controller: IVideoPlayerController? = null

    /** The V1 player on screen; the selected video hands it its seeks, speeds and plays. */
    fun setController(controller: IVideoPlayerController?) {
        val video = selectedVideo()
        (this.controller as? OnVideoPlayerListener)?.let { video?.removeVideoPlayListener(it) }
        this.controller = controller
        (controller as? OnVideoPlayerListener)?.let { video?.addVideoPlayListener(it) }
    }

    fun getController(): IVideoPlayerController? = controller

    /** The selected video's length, in milliseconds. */
    fun getDuration(): Int? = selectedVideo()?.duration

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<OnVideoPlayerListener>()

    fun addListener(listener: OnVideoPlayerListener) {
        if (!listeners.contains(listener)) listeners += listener
    }

    fun removeListener(listener: OnVideoPlayerListener) {
        listeners -= listener
    }

    private fun others(): List<OnVideoPlayerListener> = listeners.filter { it !== controller }

    /** The player's progress, to the selected video and the listeners. */
    fun onProgressChange(progress: unnamed.VideoProgress) {
        selectedVideo()?.onProgressChange(progress)
        others().forEach { it.onProgressChange(progress) }
    }

    fun onVideoPlayStateChange(state: OnVideoPlayerListener.VideoPlayState) {
        playState = state
        others().forEach { it.onVideoPlayStateChange(state) }
    }

    fun onVideoPlayClick() {
        listeners.forEach { it.onVideoPlayClick() }
    }

    fun onVideoPlaySpeedRateChanged(rate: IVideoPlayerController.SpeedRate) {
        selectedVideo()?.onVideoPlaySpeedRateChanged(rate)
        others().forEach { it.onVideoPlaySpeedRateChanged(rate) }
    }

    /** The state the player reports in exposure mode; a change is told to the listeners. */
    fun setVideoState(state: OnVideoPlayerListener.VideoPlayState) {
        if (playState == state) return
        onVideoPlayStateChange(state)
    }

    fun getVideoState(): OnVideoPlayerListener.VideoPlayState = playState ?: OnVideoPlayerListener.VideoPlayState.Init

    /** The player is gone: its controller, kit and state are dropped. */
    fun clear() {
        setController(null)
        videoKit = null
        playState = null
    }
}
