/*
 * Picks the sheet background by whether ThemeHelper reports dark mode, keeps the default anchor
 * visible, and returns sheet mode 1 (styled by the helper) when isExpandedMode is true for the
 * host activity, else mode 0 (content height).
 */
package com.alibaba.dingtalk.flashminutes.list.base

import com.alibaba.android.dingtalkui.dark.ThemeHelper
import unnamed.AvsdkVideoDrawables

abstract class AbstractBottomSheetDialogContainerFragment : AbstractFixedThemeBottomSheetDialogContainerFragment() {
    override fun getBackgroundRes(): Int {
        return if (ThemeHelper.isDarkMode()) {
            AvsdkVideoDrawables.flash_minutes_bg_running_controller_top_corner_drawable_v2
        } else {
            AvsdkVideoDrawables.flash_minutes_bg_bottom_sheet_top_corner_white
        }

    }

    override fun getSheetMode(): Int {
        return if (isExpandedMode(activity)) 1 else 0
    }

    override fun isAnchorVisible(): Boolean {
        return true
    }
}
