/*
 * Hosts FlashMinutesFeedBackFragment in a bottom sheet dialog with a fixed theme. It hands its own
 * arguments to the child so that the "score" value reaches the feedback page, and it sets the
 * sheet mode, a rounded-top background and a hidden anchor.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.feedback

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractFixedThemeBottomSheetDialogContainerFragment
import unnamed.AvsdkVideoDrawables

class FlashMinutesFeedBackContainerFragment : AbstractFixedThemeBottomSheetDialogContainerFragment() {

    companion object {

    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createContentFragment(): Fragment? {
        val fragment = FlashMinutesFeedBackFragment()
        // The same Bundle is shared, so the child reads "score" from it.
        fragment.arguments = arguments
        return fragment
    }

    override fun getSheetMode(): Int {
        return 0
    }

    override fun getBackgroundRes(): Int {
        return AvsdkVideoDrawables.flash_minutes_bg_running_controller_top_corner_drawable_v2
    }

    override fun isAnchorVisible(): Boolean {
        return false
    }

}
