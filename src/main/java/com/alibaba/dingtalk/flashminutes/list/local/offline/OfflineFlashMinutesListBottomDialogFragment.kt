/*
 * Provides the bottom-sheet container for the offline list dialog. createContentFragment builds an
 * OfflineFlashMinutesDialogListFragment and hands it this fragment's arguments with a list config
 * added. The other overrides supply the sheet background, sheet mode 0 and a hidden anchor.
 */
package com.alibaba.dingtalk.flashminutes.list.local.offline

import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractFixedThemeBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.flashminutes.list.local.FlashMinutesListParams
import unnamed.AvsdkVideoDrawables

class OfflineFlashMinutesListBottomDialogFragment : AbstractFixedThemeBottomSheetDialogContainerFragment() {
    override fun createContentFragment(): Fragment {
        val result= OfflineFlashMinutesDialogListFragment()
        // The config goes into this fragment's own Bundle, and that same Bundle is then given to
        // the child. With no arguments set, nothing is added and the child receives null.
        arguments?.putSerializable("config", FlashMinutesListParams(true, true, true))
        result.setArguments(arguments)
        return result
    }
    override fun getBackgroundRes(): Int {
        return AvsdkVideoDrawables.flash_minutes_offline_dialog_list_bg
    }
    override fun getSheetMode(): Int {
        return 0
    }
    override fun isAnchorVisible(): Boolean {
        return false
    }
    companion object
}
