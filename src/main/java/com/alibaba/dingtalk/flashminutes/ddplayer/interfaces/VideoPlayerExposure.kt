package com.alibaba.dingtalk.flashminutes.ddplayer.interfaces

/** Exposes the minutes player that is on screen now to the controls outside its page. */
object VideoPlayerExposure {
    /** A player that can switch between its window and full screen. */
    interface IToggleScreenProvider {
        fun toggleScreenByVideoExposure()
    }

    private var videoPlayerProvider: IToggleScreenProvider? = null

    @JvmStatic
    fun getVideoPlayerProvider(): IToggleScreenProvider? = videoPlayerProvider

    @JvmStatic
    fun register(provider: IToggleScreenProvider) {
        videoPlayerProvider = provider
    }

    @JvmStatic
    fun release() {
        videoPlayerProvider = null
    }
}
