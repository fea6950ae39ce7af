/*
 * Full-screen attendee list opened from the info fragment's attendee row. It inflates its layout,
 * then fills the title container and the list container with fresh fragments, each in its own
 * transaction that allows state loss.
 */
package com.alibaba.dingtalk.flashminutes.detail.attendee

import android.os.Bundle
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import unnamed.IdRes3
import unnamed.LayoutRes3

class FlashMinutesAttendeeMemberListActivity : DingtalkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes3.flash_minutes_attendee_member_list_layout)
        // replace keeps one fragment per container even when a recreated activity has already
        // restored fragments there.
        supportFragmentManager.beginTransaction()
                .replace(IdRes3.title_container, FlashMinutesMemberListTitleFragment())
                .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
                .replace(IdRes3.container, FlashMinutesAttendeeMemberListFragment())
                .commitAllowingStateLoss()
    }
}
