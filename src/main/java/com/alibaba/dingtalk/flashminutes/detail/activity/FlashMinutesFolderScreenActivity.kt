/*
 * Changes the video container's size when entering or leaving full screen, on top of the base
 * detail activity's behaviour. Each override runs the parent's version first, then resizes the
 * container's layout params, then hands the window to ActivityUiHelper.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity

import android.view.ViewGroup.MarginLayoutParams

import unnamed.ActivityUiHelper
import unnamed.ActivityUtils

class FlashMinutesFolderScreenActivity : FlashMinutesDetailActivity() {

    override fun enterFullScreen() {
        super.enterFullScreen()
        val params = getVideoContainer()?.layoutParams as MarginLayoutParams
        params.height = MarginLayoutParams.MATCH_PARENT
        params.width = MarginLayoutParams.MATCH_PARENT
        ActivityUiHelper.enterFullScreen(this)
    }

    override fun exitFullScreen() {
        super.exitFullScreen()
        val params = getVideoContainer()?.layoutParams as MarginLayoutParams
        // The height 208 is converted from dp to pixels, so the collapsed player keeps the same
        // physical height on any screen density.
        params.height = ActivityUtils.dp2px(this, 208f)
        params.width = MarginLayoutParams.MATCH_PARENT
        ActivityUiHelper.exitFullScreen(this)
    }

    override fun enterFullScreenLive() {
        // Live playback reuses the overridden enterFullScreen, so it gets the same resizing.
        enterFullScreen()
    }

}
