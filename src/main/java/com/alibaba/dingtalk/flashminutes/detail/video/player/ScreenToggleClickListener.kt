/*
 * Routes a click to the toggle-screen provider from VideoPlayerExposure, doing nothing when no
 * provider is returned.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.view.View

import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.VideoPlayerExposure

/**
 * 切换窗口和全屏
 */
object ScreenToggleClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val videoPlayerProvider: VideoPlayerExposure.IToggleScreenProvider? =
            VideoPlayerExposure.getVideoPlayerProvider()
        videoPlayerProvider?.toggleScreenByVideoExposure()
    }
}
