/*
 * Title bar for the live-list screen. It inflates its layout, then turns the back button into a
 * Cancel button whose tap goes to the host activity's back handling. initView runs from
 * onViewCreated after super, so the view it receives is the inflated root.
 */
package com.alibaba.dingtalk.flashminutes.list.h5.livelist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.StringRes2

class FlashMinutesLiveListTitleFragment : DingtalkBaseFragment() {
    companion object {
        // Hot-patch hook, checked at the start of each method.
        @Transient
        private var `$ipChange`: IpChange? = null
    }

    override fun getLayoutId(): Int {
        if (AndroidInstantRuntime.support(`$ipChange`, "-838044172")) {
            return `$ipChange`!!.`ipc$dispatch`("-838044172", arrayOf<Any?>(this)) as Int
        }
        return LayoutRes3.fragment_flash_minutes_live_list_title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1699687782")) {
            `$ipChange`!!.`ipc$dispatch`("-1699687782", arrayOf<Any?>(this, view, savedInstanceState))
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun initView(view: View?) {
        if (AndroidInstantRuntime.support(`$ipChange`, "1306530585")) {
            `$ipChange`!!.`ipc$dispatch`("1306530585", arrayOf<Any?>(this, view))
            return
        }
        (view?.findViewById<View>(IdRes3.back_button) as TextView).also {
            it.text = getString(StringRes2.dt_common_cancel)
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "1420867237")) {
                        `$ipChange`!!.`ipc$dispatch`("1420867237", arrayOf<Any?>(this, v))
                        return
                    }
                    // Passing the tap to onBackPressed lets the activity apply its normal back
                    // behaviour instead of finishing directly. Nothing happens once the fragment
                    // is detached.
                    getActivity()?.onBackPressed()
                }
            })
        }
    }
}
