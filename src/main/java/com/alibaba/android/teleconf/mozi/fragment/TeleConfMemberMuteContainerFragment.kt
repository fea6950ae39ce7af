/*
 * Hosts a new TeleConfMemberMuteFragment in a bottom-sheet dialog and acts as its listener.
 */
package com.alibaba.android.teleconf.mozi.fragment

import androidx.fragment.app.Fragment

class TeleConfMemberMuteContainerFragment : AbstractBottomSheetDialogContainerFragment(), TeleConfMemberMuteFragment.TeleConfMemberMuteFragmentListener {
    override fun getContentFragment() : Fragment {
        return TeleConfMemberMuteFragment().setListener(this);
    }

    override fun getContainerStyle() : Int {
        return 2;
    }

    override fun isSkipCollapsed() : Boolean {
        return false;
    }

    override fun isCanceledOnTouchOutside() : Boolean {
        return true
    }

    /**
     * Called when the close button in the content fragment is tapped; it dismisses the whole sheet
     * even after state is saved.
     */
    override fun teleConfMemberMuteFragmentDidClickClose() {
        dismissAllowingStateLoss();
    }
}
