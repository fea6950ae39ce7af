/*
 * Fills a layout with a fixed title, the paragraph from the "key_origin_paragraph" argument, and a
 * back arrow. The arrow closes the enclosing bottom sheet through its parent fragment.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.translate

import android.widget.TextView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractFixedThemeBottomSheetDialogContainerFragment
import unnamed.ActivityUtils
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.StringRes2

class FlashMinutesOriginLanguageFragment : BaseFragment(){

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityActive(activity)
    }

    override fun getLayoutId(): Int {
        return LayoutRes3.flash_minutes_fragment_language_layout
    }

    override fun initViews() {
        contentView.findViewById<TextView>(IdRes3.title).text =
            getString(StringRes2.dt_flash_minutes_origin_language_title)
        contentView.findViewById<IconFontTextView>(IdRes3.iv_arrow).setOnClickListener {
            dismiss()
        }
        // A missing key gives an empty string. Null arguments give a null text, which leaves the
        // view empty.
        contentView.findViewById<TextView>(IdRes3.tv_paragraph).text =
            arguments?.getString("key_origin_paragraph", "")
    }

    private fun dismiss() {
        val parent = parentFragment
        // The arrow does nothing unless this fragment is hosted by the bottom-sheet container,
        // because only the parent fragment is asked to close.
        if (parent is AbstractFixedThemeBottomSheetDialogContainerFragment) {
            parent.dismissDialogFragment()
        }
    }
}
