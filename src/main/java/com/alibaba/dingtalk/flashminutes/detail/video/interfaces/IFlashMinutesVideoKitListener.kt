/*
 * Callbacks a video view implements so player states such as loading, network error, progress,
 * completion, playing or other become view updates, plus view setup, attaching a possibly null
 * video kit and seeking to a progress value.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.interfaces

import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import unnamed.VideoProgress

interface IFlashMinutesVideoKitListener {
    fun setLoadingView()
    fun setNetworkErrorView()
    fun setProgressChangedView(progress: VideoProgress)
    fun setCompletedView()
    fun setPlayingView()
    fun setElseView()
    fun setProgressBarVisibility(visibility: Int)
    fun setPlayButtonVisibility(visibility: Int)
    fun updateProgressTextWithMsec(progress: VideoProgress)

    fun initVideoView()

    /**
     * 设置影音套件
     */
    fun setVideoKit(videoKit: IVideoKit?)

    /**
     * 影音套件跳转到指定进度
     */
    fun seekTo(progress: Int)
}
