/*
 * Supplies the export-to-document options dialog, hosting a new FlashMinutesExportDocFragment as
 * its content and reporting the anchor as hidden. Each override first checks
 * AndroidInstantRuntime.support with its key. If the check passes, the method returns the static
 * dispatch object's result instead.
 */
package com.alibaba.dingtalk.flashminutes.detail.export

import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class FlashMinutesExportDocDialogFragment : AbstractBottomSheetDialogContainerFragment() {
    override fun isAnchorVisible(): Boolean {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "1898514695")) {
            return ipChange!!.`ipc$dispatch`("1898514695", arrayOf(this)) as Boolean
        }
        return false
    }

    override fun createContentFragment(): Fragment? {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "695825267")) {
            return ipChange!!.`ipc$dispatch`("695825267", arrayOf(this)) as Fragment?
        }
        // A fresh instance on each call. That fragment casts its parentFragment back to this class
        // in order to dismiss it, so it must be hosted here.
        return FlashMinutesExportDocFragment()
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
