/*
 * Defines the bottom sheet that holds the live-title editor. Each override first reads the shared
 * patch redirect. When a redirect is set and supports that method's key, the call goes to it and
 * its result is returned. Otherwise the override gives the base class a fixed default. The
 * companion's show is the entry point: it builds the sheet and shows it.
 */
package com.alibaba.android.teleconf.mozi.panel.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.teleconf.mozi.fragment.AbstractBottomSheetDialogContainerFragment
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.CommonColorResources

class MoziVideoConfRunningLiveTitleContainerFragment : AbstractBottomSheetDialogContainerFragment() {

    override fun getBackgroundColorRes(): Int {
        val patchRedirect = `$ipChange`
        // A redirect applies only if it is non-null and supports this exact key. Otherwise the
        // black background resource is used.
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "1252341501")) {
            patchRedirect.`ipc$dispatch`("1252341501", this) as Int
        } else CommonColorResources.ui_common_black1_color
    }

    /**
     * Builds a new title fragment on each call and passes it no arguments, unlike the
     * more-settings container.
     */
    override fun createContentFragment(): Fragment {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "-1330782567")) {
            patchRedirect.`ipc$dispatch`("-1330782567", this) as Fragment
        } else MoziVideoConfRunningLiveTitleFragment()
    }

    override fun getContentStyle(): Int {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "370274279")) {
            patchRedirect.`ipc$dispatch`("370274279", this) as Int
        } else 2

    }

    /**
     * With these two defaults the sheet opens not expanded but can still be dragged.
     */
    override fun isExpandedByDefault(): Boolean {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "1294175277")) {
            patchRedirect.`ipc$dispatch`("1294175277", this) as Boolean
        } else false
    }

    override fun isDraggable(): Boolean {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "1285590192")) {
            patchRedirect.`ipc$dispatch`("1285590192", this) as Boolean
        } else true
    }

    companion object {

        /**
         * Stored in the companion, so one value serves every instance. While it is null, every
         * method falls through to its default.
         */
        @Transient
        private var `$ipChange`: IpChange? = null

        fun show(manager: FragmentManager?) {
            val patchRedirect = `$ipChange`
            if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "1674068808")) {
                patchRedirect.`ipc$dispatch`("1674068808", this, manager)
                return
            }
            // A null manager makes show a silent no-op.
            if (manager == null) {
                return
            }

            // The class name serves as the fragment tag.
            MoziVideoConfRunningLiveTitleContainerFragment().show(manager, "MoziVideoConfRunningLiveTitleContainerFragment")
        }

    }

}
