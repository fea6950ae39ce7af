/*
 * Shows the engine's selected video in an embedded player and refreshes it whenever the selection
 * changes. It creates a non-fullscreen video player fragment and subscribes to the video bundle
 * service in onActivityCreated. It then calls updatePlayerView once, so the current selection is
 * shown without waiting for a change event.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.os.Bundle
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.dingtalk.flashminutes.ddplayer.VideoPlayerFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.PlayerConfig

/**
 * 基于 FlashMinutesBaseVideoPlayerFragment 的播放器实现
 *
 *
 * 定制：
 * 1.createPlayerFragment 创建DD播放器
 * 2.updatePlayerView(订阅videoBundleService更改事件来更新video)
 */
open class FlashMinutesVideoPlayerFragment :
    FlashMinutesBaseVideoPlayerFragment() {
    override fun createPlayerFragment(): DingtalkBaseFragment {
        val change = `$ipChange`
        val fragment: DingtalkBaseFragment = if (AndroidInstantRuntime.support(change, "-973512579")) {
            change!!.`ipc$dispatch`(
                "-973512579",
                *arrayOf<Any?>(this)
            ) as DingtalkBaseFragment
        } else {
            VideoPlayerFragment.newInstance(
                PlayerConfig().apply {
                    // Fullscreen off and media type fixed to "video"; this player has no audio
                    // mode.
                    setFullScreen(false)
                    setMediaType("video")
                }
            )
        }
        return fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "82986018")) {
            change!!.`ipc$dispatch`("82986018", *arrayOf<Any?>(this, savedInstanceState))
            return
        }
        super.onActivityCreated(savedInstanceState)
        val minutes = FlashMinutesEngine.get().flashMinutes
        videoBundleService = minutes?.videoBundleService
        val bundleService = videoBundleService
        // Registering before the first update keeps later selections flowing in. If the service is
        // null, updatePlayerView sees no video and shows the empty view unless the expired check
        // handled it.
        bundleService?.addOnSelectedVideoChangedListener(this)
        updatePlayerView()
    }

    override fun updatePlayerView() {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-1129610955")) {
            change!!.`ipc$dispatch`("-1129610955", *arrayOf<Any?>(this))
            return
        }
        currentVideo = videoBundleService?.selectedVideo
        // Runs on every update, even when there is no video. Its result only decides whether the
        // empty view is skipped; a non-null video is set up either way.
        val isHandled = handleExpiredVideo()
        if (null == currentVideo) {
            if (!isHandled) {
                showEmptyView()
            }
        } else {
            setupVideoPlayer()
        }
    }

    companion object {
        // 运行时补丁分发入口
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
