/*
 * Chooses the player configuration and refreshes the player area of a minutes detail screen.
 * createPlayerConfig picks audio or video mode. refreshUi takes the selected video from
 * videoBundleService and asks showExpiredState whether the expired icon applies. It then either
 * removes the embedded player and shows the empty view, or refreshes the controller's presenter.
 * isAudioOnly and showExpiredState read the engine's global holder rather than getFlashMinutes(),
 * so their answers follow shared engine state.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.view.View
import android.widget.Toast
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import unnamed.FlashMinutesFeatureFlags
import unnamed.PlayerConfig
import unnamed.StringRes2
import unnamed.ViewUtils

class FlashMinutesVideoPlayerFragmentV3 : FlashMinutesBaseVideoPlayerFragmentV3() {
    override fun createPlayerConfig(): PlayerConfig {
        // Audio mode is possible only when the feature flag is on and unique info exists; every
        // other path falls through to the plain video config at 33.
        if (FlashMinutesFeatureFlags.isAudioPlayerEnabled()) {
            val info = getFlashMinutes()
            val uniqueInfo = info?.uniqueInfo
            if (uniqueInfo != null) {
                val config = PlayerConfig()
                config.setAutoPlay(false)
                // Only an uploaded item whose media type is exactly "audio" gets audio mode; an
                // Upload item with "video", or a non-Upload item with "audio", both get "video".
                config.setMediaType(
                    if (uniqueInfo.getBizType() == FlashMinutesBizType.Upload && "audio" == uniqueInfo.getMediaType()) {
                        "audio"
                    } else {
                        "video"
                    }
                )
                return config
            }
        }
        // Fallback when the flag is off, getFlashMinutes() returns null, or uniqueInfo is null.
        val config = PlayerConfig()
        config.setAutoPlay(false)
        config.setMediaType("video")
        return config
    }

    override fun refreshUi() {
        val videoBundleService = videoBundleService
        setVideo(videoBundleService?.selectedVideo)
        // Runs before the null check, so the expired icon is set up whether or not a video is
        // selected; the result then decides whether the empty view may replace the player.
        val expired = showExpiredState()
        if (video == null) {
            // When expired, removeVideoFragment is skipped, so its empty view does not replace the
            // expired icon and hidden loading view that showExpiredState set.
            if (!expired) {
                removeVideoFragment()
            }
        } else {
            val controller = videoController
            val videoKitPresenter = controller?.videoKitPresenter
            videoKitPresenter?.refresh()
        }
    }

    /**
     * True for uploaded audio, or for any item whose origin biz type
     * OfflineFlashMinutesBizType.isOffline accepts, even when it is not an upload.
     */
    fun isAudioOnly(): Boolean {
        val info = FlashMinutesEngine.holder.engine.flashMinutes
        val uniqueInfo = info?.uniqueInfo
        return (uniqueInfo != null
                && uniqueInfo.getBizType() == FlashMinutesBizType.Upload
                && "audio" == uniqueInfo.getMediaType()) || OfflineFlashMinutesBizType.isOffline(uniqueInfo?.getOriginBizType())
    }

    // Shows the expired hint instead of the player when the minutes can no longer be played.
    fun showExpiredState(): Boolean {
        // Audio-only and offline items never enter the expired state, so refreshUi treats them as
        // playable.
        if (isAudioOnly()) {
            return false
        }
        // A null anywhere in this chain counts as not expired, and the method returns false at 76.
        val hasExpired = FlashMinutesEngine.holder.engine.flashMinutes?.infoService?.info?.hasExpired()
        if (hasExpired != null && hasExpired) {
            // Tapping the icon only shows a short toast saying playback is not supported; it does
            // not retry.
            expiredIcon?.setOnClickListener {
                DtToastTool.showToast(getString(StringRes2.dt_flash_minutes_not_support_play), Toast.LENGTH_SHORT)
            }
            ViewUtils.setVisibility(expiredIcon, View.VISIBLE)
            ViewUtils.setVisibility(loadingView, View.GONE)
            return true
        }
        return false
    }

    fun removeVideoFragment() {
        val existFragment =
            childFragmentManager.findFragmentByTag("FlashMinutesBaseVideoPlayerFragmentV2")
        if (existFragment != null) {
            childFragmentManager
                .beginTransaction()
                .remove(existFragment)
                .commitAllowingStateLoss()
        }
        ViewUtils.setVisibility(emptyView, View.VISIBLE)
        ViewUtils.setVisibility(videoContentContainer, View.GONE)
    }
}
