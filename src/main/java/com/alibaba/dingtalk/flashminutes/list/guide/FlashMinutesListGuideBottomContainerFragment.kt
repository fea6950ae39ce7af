/*
 * Hosts the Flash Minutes guide in a bottom sheet by overriding the base container's hooks: sheet
 * mode, anchor visibility, background drawable and content fragment. The content is always a new
 * FlashMinutesListGuideFragment. Building that content also makes the dialog non-cancelable, so
 * back presses and outside taps no longer close the sheet. The guide fragment closes it instead,
 * by calling dismissDialogFragment on this container.
 */
package com.alibaba.dingtalk.flashminutes.list.guide

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.AvsdkVideoDrawables

class FlashMinutesListGuideBottomContainerFragment : AbstractBottomSheetDialogContainerFragment() {
    companion object {
        // Hot-patch hook, checked at the start of each method.
        @Transient
        private var `$ipChange`: IpChange? = null
    }

    override fun getSheetMode(): Int {
        if (AndroidInstantRuntime.support(`$ipChange`, "1256291652")) {
            return `$ipChange`!!.`ipc$dispatch`("1256291652", arrayOf<Any?>(this)) as Int
        }
        // Mode 0 is passed to the base class unchanged; its meaning is defined there.
        return 0
    }

    override fun isAnchorVisible(): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "-231266896")) {
            return `$ipChange`!!.`ipc$dispatch`("-231266896", arrayOf<Any?>(this)) as Boolean
        }
        return false
    }

    override fun createContentFragment(): Fragment {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1635603428")) {
            return `$ipChange`!!.`ipc$dispatch`("-1635603428", arrayOf<Any?>(this)) as Fragment
        }
        // getDialog() can still be null when the content is built before the dialog exists. Both
        // calls are null-safe, so in that case the sheet simply stays cancelable.
        val dialog: Dialog? = getDialog()
        dialog?.setCancelable(false)
        getDialog()?.setCanceledOnTouchOutside(false)
        return FlashMinutesListGuideFragment()
    }

    override fun getBackgroundRes(): Int {
        if (AndroidInstantRuntime.support(`$ipChange`, "373126170")) {
            return `$ipChange`!!.`ipc$dispatch`("373126170", arrayOf<Any?>(this)) as Int
        }
        return AvsdkVideoDrawables.flash_minutes_bg_running_controller_top_corner_drawable_v2
    }
}
