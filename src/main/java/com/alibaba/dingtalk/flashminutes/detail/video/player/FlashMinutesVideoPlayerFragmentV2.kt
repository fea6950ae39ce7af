/*
 * V2 player that follows the engine's selected video. onActivityCreated subscribes to the video
 * bundle service and calls onVideoChanged once for the current selection. Each change then either
 * rebuilds the player config for the new video or removes the child player fragment.
 * createPlayerConfig picks an audio or video media type from a feature flag and the minutes'
 * unique info.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.os.Bundle
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.FlashMinutesFeatureFlags
import unnamed.PlayerConfig

open class FlashMinutesVideoPlayerFragmentV2 : FlashMinutesBaseVideoPlayerFragmentV2() {
    override fun onVideoChanged() {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-53023151")) {
            change!!.`ipc$dispatch`(
                "-53023151",
                *arrayOf<Any?>(this)
            )
            return
        }
        // Overwritten on each call; null when the service is missing or nothing is selected.
        pendingVideo = videoBundleService?.selectedVideo
        // Always runs first. A true result with no video keeps the child fragment in place; a
        // non-null video is reinitialised either way.
        val isHandled = checkExpired()
        if (null == pendingVideo) {
            if (!isHandled) {
                removeChildFragment()
            }
        } else {
            reinitVideoConfig()
        }
    }

    override fun createPlayerConfig(): PlayerConfig {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-221836996")) {
            return change!!.`ipc$dispatch`("-221836996", *arrayOf<Any?>(this)) as PlayerConfig
        }
        // Audio needs all of these: the flag on, unique info present, bizType Upload and mediaType
        // "audio". Example: with the flag on, an Upload with mediaType "video" still gets "video".
        if (FlashMinutesFeatureFlags.isAudioModeEnabled()) {
            val bizInfo = getFlashMinutes()?.uniqueInfo
            if (null != bizInfo){
                return PlayerConfig().apply {
                    setFullScreen(false)
                    setMediaType(if (bizInfo.bizType == FlashMinutesBizType.Upload && bizInfo.mediaType == "audio") "audio" else "video")
                }
            }
            // Flag on but no unique info falls back to video.
            return PlayerConfig().apply {
                setFullScreen(false)
                setMediaType("video")
            }
        } else {
            // With the flag off the media type is always "video", whatever the unique info holds.
            return PlayerConfig().apply {
                setFullScreen(false)
                setMediaType("video")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "1566782086")) {
            change!!.`ipc$dispatch`("1566782086", *arrayOf<Any?>(this, savedInstanceState))
            return
        }
        super.onActivityCreated(savedInstanceState)
        val minutes = FlashMinutesEngine.get().flashMinutes
        videoBundleService = minutes?.videoBundleService
        val bundleService = videoBundleService
        // Register first, then apply the current selection once, so both the initial video and
        // later changes reach onVideoChanged.
        bundleService?.addOnSelectedVideoChangedListener(this)
        onVideoChanged()
    }

    companion object {
        // 运行时补丁分发入口
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
