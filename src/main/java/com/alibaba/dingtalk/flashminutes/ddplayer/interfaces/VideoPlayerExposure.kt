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
}
