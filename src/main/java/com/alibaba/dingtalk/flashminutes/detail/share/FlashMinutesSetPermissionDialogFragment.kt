/*
 * Shows a bottom sheet whose content is a lazily created FlashMinutesSetPermissionFragment.
 * Through IPermissionCheckInfoProvider it exposes a permission model and an out-of-org flag.
 * showWithPermission stores both before calling show, so they are already set when the dialog
 * opens.
 */
package com.alibaba.dingtalk.flashminutes.detail.share

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment

class FlashMinutesSetPermissionDialogFragment : AbstractBottomSheetDialogContainerFragment(),IPermissionCheckInfoProvider {

    private var permissionModel: MinutesEamPermissionModel? = null
    private var outOrg: Boolean = false


    fun showWithPermission(manager: FragmentManager?, tag: String?, targetIdlModel: MinutesEamPermissionModel, outOrg: Boolean) {
        // A null manager or tag returns without showing, and the previously stored model and flag
        // stay as they were.
        if (manager == null || tag == null) return
        this.permissionModel = targetIdlModel
        this.outOrg = outOrg
        show(manager, tag)
    }

    override fun createContentFragment(): Fragment {
        return mContentFragment
    }

    override fun getPermissionCheckInfo(): MinutesEamPermissionModel? {
        return permissionModel
    }

    override fun isOutOrg(): Boolean? {
        return outOrg
    }

    /**
     * Lets a caller holding the provider change the flag after the dialog has opened, and isOutOrg
     * then returns the new value.
     */
    override fun setOutOrg(outOrg: Boolean) {
        this.outOrg = outOrg
    }

    /**
     * Lazy, so createContentFragment returns the same instance on every call.
     */
    private val mContentFragment: Fragment by lazy { FlashMinutesSetPermissionFragment() }
}
