/*
 * Defines the bottom sheet for the in-conference more-settings panel and lets callers ask it to
 * scroll to a given settings view. showWithScrollTarget puts the target class into a new arguments
 * Bundle under "video_conf_setting_scroll" and then shows the sheet. createContentFragment later
 * copies those arguments into the MoziVideoConfRunningMoreSettingFragment it builds, which is how
 * the target reaches the inner fragment. As in the other containers, each override goes to a
 * supporting patch redirect when one is set and otherwise returns a fixed default.
 */
package com.alibaba.android.teleconf.mozi.panel.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.teleconf.mozi.fragment.AbstractBottomSheetDialogContainerFragment
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.R_drawable

class MoziVideoConfRunningMoreSettingContainerFragment : AbstractBottomSheetDialogContainerFragment() {

    override fun createContentFragment(): Fragment {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "1291845002")) {
            patchRedirect.`ipc$dispatch`("1291845002", this) as Fragment
        } else MoziVideoConfRunningMoreSettingFragment().apply {

            // Builds a separate Bundle from the container's arguments, so the two fragments do not
            // share one arguments object while the scroll target is still passed on.
            arguments = Bundle(this@MoziVideoConfRunningMoreSettingContainerFragment.arguments)
        }
    }

    /**
     * Unlike the live-title container, this one gives a drawable resource as its background.
     */
    override fun getBackgroundColorRes(): Int {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "-367783188")) {
            patchRedirect.`ipc$dispatch`("-367783188", this) as Int
        } else R_drawable.tele_ui_bg_bottom_sheet_settings

    }

    override fun getContentStyle(): Int {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "-367584618")) {
            patchRedirect.`ipc$dispatch`("-367584618", this) as Int
        } else 2

    }

    /**
     * The sheet starts collapsed but stays draggable, the same as the live-title sheet.
     */
    override fun isExpandedByDefault(): Boolean {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "1382395678")) {
            patchRedirect.`ipc$dispatch`("1382395678", this) as Boolean
        } else false
    }

    override fun isDraggable(): Boolean {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "-349177759")) {
            patchRedirect.`ipc$dispatch`("-349177759", this) as Boolean
        } else true
    }

    companion object {

        @Transient
        private var `$ipChange`: IpChange? = null

        fun show(manager: FragmentManager?) {
            val patchRedirect = `$ipChange`
            if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "991920569")) {
                patchRedirect.`ipc$dispatch`("991920569", this, manager)
                return
            }
            // Delegates with a null target, so the sheet opens with no scroll request, though the
            // key is still written with a null value.
            showWithScrollTarget(manager, null)
        }

        @JvmOverloads
        fun showWithScrollTarget(manager: FragmentManager?, scrollTo: Class<out AbstractTeleConfView>? = null) {
            val patchRedirect = `$ipChange`
            if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "-782475612")) {
                patchRedirect.`ipc$dispatch`("-782475612", this, manager, scrollTo)
                return
            }
            if (manager == null) {
                return
            }
            MoziVideoConfRunningMoreSettingContainerFragment().apply {
                arguments = Bundle().apply {
                    // A Class is Serializable, so it can be stored directly. A null target is
                    // stored as null under the same key.
                    putSerializable("video_conf_setting_scroll", scrollTo)
                }
                // show runs inside apply after the arguments are assigned, so they are in place
                // before the fragment is added.
                show(manager, "MoziVideoConfRunningMoreSettingContainerFragment")

            }

        }
    }

}
