/*
 * Shows offline recordings in a bottom sheet. New data makes only the list visible and binds it,
 * and the empty state is left blank. The close icon dismisses the surrounding sheet.
 */
package com.alibaba.dingtalk.flashminutes.list.local.offline

import android.view.View
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2
import com.alibaba.dingtalk.flashminutes.list.base.AbstractFixedThemeBottomSheetDialogContainerFragment
import unnamed.LayoutRes3
import unnamed.IdRes3

class OfflineFlashMinutesBottomListFragment : OfflineFlashMinutesBaseListFragment() {
    /**
     * Unlike OfflineFlashMinutesListFragment.showListView, this only reveals the recycler before
     * binding. No title bar, create bar, running-recording query or cleanup follows.
     */
    override fun showListView(list: List<FlashTaskDetailV2>) {
        recyclerView?.visibility = View.VISIBLE
        updateDetails(list)
    }
    override fun initViews() {
        super.initViews()
        val ivClose= rootView.findViewById<IconFontTextView>(IdRes3.iv_close)
        // The lookup and listener are null-safe, so a layout without iv_close simply has no close
        // action.
        ivClose?.setOnClickListener {
            val parentFragment= parentFragment
            // Dismissal happens only when the parent is the bottom-sheet container. Hosted
            // anywhere else, the click does nothing.
            if (parentFragment is AbstractFixedThemeBottomSheetDialogContainerFragment) {
                parentFragment.dismissDialogFragment()
            }
        }
    }
    override fun getLayoutId(): Int {
        return LayoutRes3.offline_flash_minutes_bottom_list_layout
    }
    override fun showEmptyView() {
        // The bottom list shows no empty view.
    }
}
