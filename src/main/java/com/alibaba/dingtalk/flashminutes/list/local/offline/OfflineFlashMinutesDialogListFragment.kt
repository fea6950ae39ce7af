/*
 * Adapts OfflineFlashMinutesListFragment to a fixed-height dialog. After the parent builds its
 * views, the root and the inflated empty layout are both stretched to 83% of screen height. In the
 * empty state the title bar is hidden and a dialog-specific background is applied. The close icon
 * asks the bottom-sheet container parent to dismiss.
 */
package com.alibaba.dingtalk.flashminutes.list.local.offline

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.list.base.AbstractFixedThemeBottomSheetDialogContainerFragment
import unnamed.AvsdkVideoDrawables
import unnamed.ActivityUtils
import unnamed.LayoutRes3
import unnamed.IdRes3

class OfflineFlashMinutesDialogListFragment : OfflineFlashMinutesListFragment() {
    /**
     * Called by the parent's showEmptyView after the empty content has been added and made
     * visible.
     */
    override fun setEmptyBackground() {
        val titleLayout= rootView.findViewById<ConstraintLayout>(IdRes3.title_layout)
        // Only hidden here, because the parent's showListView makes title_layout visible again
        // once a list arrives.
        titleLayout?.visibility = View.GONE
        emptyLayout?.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_offline_dialog_list_empty_bg)
    }
    override fun initViews() {
        super.initViews()
        // The dialog takes 83% of the screen height.
        val layoutParams= rootView?.layoutParams
        // Multiplying before dividing keeps integer precision. For example, a 2400-pixel screen
        // gives 2400 * 83 / 100 = 1992.
        layoutParams?.height = ActivityUtils.getScreenHeight(context) * 83 / 100
        val ivClose= rootView.findViewById<IconFontTextView>(IdRes3.iv_close)
        ivClose?.setOnClickListener {
            val parentFragment= parentFragment
            if (parentFragment is AbstractFixedThemeBottomSheetDialogContainerFragment) {
                parentFragment.dismissDialogFragment()
            }
        }
    }
    override fun showEmptyView() {
        // The parent inflates the empty content and calls setEmptyBackground. The height is
        // stretched only after that, so the empty state matches the root's 83% height.
        super.showEmptyView()
        val emptyLayout= this.emptyLayout
        val layoutParams= emptyLayout?.layoutParams
        layoutParams?.height = ActivityUtils.getScreenHeight(context) * 83 / 100
    }
    override fun getLayoutId(): Int {
        return LayoutRes3.offline_flash_minutes_dialog_list_layout
    }
}
