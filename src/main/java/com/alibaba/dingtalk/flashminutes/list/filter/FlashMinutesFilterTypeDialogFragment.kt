/*
 * Hosts FlashMinutesFilterTypeFragment on the same background in both themes, hides the anchor,
 * and uses mode 0 so fixSheetHeight wraps the sheet to its content height.
 */
package com.alibaba.dingtalk.flashminutes.list.filter

import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import unnamed.AvsdkVideoDrawables

class FlashMinutesFilterTypeDialogFragment : AbstractBottomSheetDialogContainerFragment() {

    override fun getBackgroundRes(): Int {
        return AvsdkVideoDrawables.flash_minutes_bg_running_controller_top_corner_drawable_v2
    }

    override fun createContentFragment(): Fragment? {
        return FlashMinutesFilterTypeFragment()
    }

    override fun getSheetMode(): Int {
        return 0
    }

    override fun isAnchorVisible(): Boolean {
        return false
    }
}
