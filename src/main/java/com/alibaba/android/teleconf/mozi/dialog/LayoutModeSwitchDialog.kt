/*
 * Bottom-sheet container dialog that supplies a fresh LayoutModeSwitchContentFragment as its
 * content and reports content mode 1.
 */
package com.alibaba.android.teleconf.mozi.dialog

import androidx.fragment.app.Fragment
import com.alibaba.android.teleconf.mozi.fragment.AbstractBottomSheetDialogContainerFragment

class LayoutModeSwitchDialog : AbstractBottomSheetDialogContainerFragment() {
    override fun createContentFragment(): Fragment = LayoutModeSwitchContentFragment()

    companion object

    override fun getContentMode(): Int {
        return 1
    }
}
