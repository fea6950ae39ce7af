/*
 * Hosts the share tab in a bottom-sheet container with exactly one tab, and forwards init-context
 * requests up to its parent fragment.
 */
package com.alibaba.android.teleconf.mozi.panel.control

import com.alibaba.android.teleconf.mozi.fragment.AbstractBottomSheetDialogContainerFragment
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

class MoziVideoConfShareTabContainerFragment : AbstractBottomSheetDialogContainerFragment(),
        AbstractTeleConfView.InitContextProvider {

    override fun getTabCount(): Int {
        return 1
    }

    override fun createTabFragment(): MoziVideoConfShareTabFragment {
        return MoziVideoConfShareTabFragment()
    }

    override fun getInitContext(): AbstractTeleConfView.InitContext? {
        // With no parent this returns null; a parent that is not an InitContextProvider makes the
        // cast throw.
        val delegate = parentFragment as AbstractTeleConfView.InitContextProvider?
        return delegate?.getInitContext()
    }

}
