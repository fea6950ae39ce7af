/*
 * Bottom-sheet container that supplies FlashMinutesFilterSpeakerFragmentV2 as its content, uses
 * sheet mode 0, hides the anchor and sets its background drawable.
 */
package com.alibaba.dingtalk.flashminutes.detail.speaker

import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import unnamed.AvsdkVideoDrawables

class FlashMinutesFliterSpeakerDialogFragment : AbstractBottomSheetDialogContainerFragment() {
    override fun createContentFragment(): Fragment? {
        return FlashMinutesFilterSpeakerFragmentV2()
    }

    override fun getSheetMode(): Int {
        return 0
    }

    override fun isAnchorVisible(): Boolean {
        return false
    }

    override fun getBackgroundRes(): Int {
        return AvsdkVideoDrawables.flash_minutes_bg_running_controller_top_corner_drawable_v2
    }
}
