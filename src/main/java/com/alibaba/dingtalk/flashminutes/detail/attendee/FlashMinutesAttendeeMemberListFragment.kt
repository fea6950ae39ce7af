/*
 * Fills a vertical list with every attendee of the minutes the engine holds, using the list-row
 * layout and no cap.
 */
package com.alibaba.dingtalk.flashminutes.detail.attendee

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import unnamed.IdRes3
import unnamed.LayoutRes3

/** Every attendee of the loaded minutes, one under another. */
class FlashMinutesAttendeeMemberListFragment : BaseFragment() {
    override fun getLayoutId(): Int = LayoutRes3.flash_minutes_attendee_member_list_fragment_layout

    override fun initViews() {
        // If the layout has no list view, setup stops here and the page stays empty.
        val list = rootView.findViewById<RecyclerView>(IdRes3.list_members) ?: return
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = FlashMinutesAttendeeMemberListAdapter(requireActivity()).apply {
            setItemLayoutId(LayoutRes3.flash_minutes_member_list_item_layout)
            setShowAll(true)
            // The engine is read once, at setup. With no minutes loaded, the list gets null and
            // shows nothing.
            setList(FlashMinutesEngine.holder.engine.flashMinutes?.attendee)
        }
    }
}
