/*
 * Sets up the shared detail title bar for the attendee page: back finishes the host activity, the
 * more button is hidden, and the title shows the attendee count.
 */
package com.alibaba.dingtalk.flashminutes.detail.attendee

import android.widget.TextView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.StringRes2

/** The attendee page's title bar: back, and how many attended. */
class FlashMinutesMemberListTitleFragment : BaseFragment() {
    override fun getLayoutId(): Int = LayoutRes3.fragment_flash_minutes_detail_title

    override fun initViews() {
        rootView.findViewById<TextView>(IdRes3.back_button)?.setOnClickListener { activity?.finish() }
        rootView.findViewById<TextView>(IdRes3.more_button)?.visibility = android.view.View.GONE
        // No loaded minutes or no attendee list counts as 0, so the title still formats.
        val count = FlashMinutesEngine.holder.engine.flashMinutes?.attendee?.size ?: 0
        rootView.findViewById<TextView>(IdRes3.title)?.text = getString(StringRes2.dt_minutes_detail_conf_member_count, count)
    }
}
