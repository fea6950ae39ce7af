/*
 * Activity for picking a live session on a web page. It sets its layout, puts the title fragment
 * into IdRes3.title and puts the web list fragment into IdRes3.content. getPageName and
 * getPageSpmCnt return fixed strings that identify this page to the base activity.
 */
package com.alibaba.dingtalk.flashminutes.list.h5.livelist

import android.os.Bundle
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.IdRes3
import unnamed.LayoutRes3

class FlashMinutesSelectLiveListActivity : DingtalkBaseActivity() {
    companion object {
        // Hot-patch hook, checked at the start of each method.
        @Transient
        private var `$ipChange`: IpChange? = null
    }

    override fun getPageName(): String {
        if (AndroidInstantRuntime.support(`$ipChange`, "2138051181")) {
            return `$ipChange`!!.`ipc$dispatch`("2138051181", arrayOf<Any?>(this)) as String
        }
        return "FlashMinutes_List_ReplayList"
    }

    override fun getPageSpmCnt(): String {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1955288901")) {
            return `$ipChange`!!.`ipc$dispatch`("-1955288901", arrayOf<Any?>(this)) as String
        }
        return "a21hs.b2091213"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-909030136")) {
            `$ipChange`!!.`ipc$dispatch`("-909030136", arrayOf<Any?>(this, savedInstanceState))
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes3.flash_minutes_activity_select_live_list_layout)
        // Each replace runs in its own transaction. commitAllowingStateLoss lets the commit go
        // through even after state was saved, but then the change is not kept in the saved state.
        // On recreation, replace swaps any restored fragment in these containers for a new one.
        getSupportFragmentManager().beginTransaction().replace(IdRes3.title, FlashMinutesLiveListTitleFragment()).commitAllowingStateLoss()
        getSupportFragmentManager().beginTransaction().replace(IdRes3.content, FlashMinutesSelectLiveListFragment()).commitAllowingStateLoss()
    }
}
