/*
 * Hosts TeleConfEnhanceNoiseFragment in a non-draggable bottom sheet that cancels on outside
 * touch, and registers itself as that fragment's listener so its close click dismisses the sheet.
 */
package com.alibaba.android.teleconf.mozi.fragment

import androidx.fragment.app.Fragment

class TeleConfEnhanceNoiseContainerFragment : AbstractBottomSheetDialogContainerFragment(),
    TeleConfEnhanceNoiseFragment.TeleConfEnhanceNoiseFragmentListener {

    override fun createContentFragment(): Fragment {
        return TeleConfEnhanceNoiseFragment().setListener(this)
    }

    override fun getPeekHeightMode(): Int {
        return 2
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun shouldCancelOnTouchOutside(): Boolean {
        return true
    }

    override fun teleConfEnhanceNoiseFragmentClickClose() {
        // Allowing state loss lets the close click dismiss the sheet even after state has been
        // saved.
        dismissAllowingStateLoss()
    }
}
