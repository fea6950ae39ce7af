/*
 * Shows the apply-rights content fragment inside a bottom sheet with its anchor hidden, and hands
 * this dialog's arguments to that fragment. It also answers the permission-check provider
 * interface with an out-of-org flag, which showDialog stores just before the sheet is shown, and a
 * permission model held in a nullable field.
 */
package com.alibaba.dingtalk.flashminutes.detail.rights

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.dingtalk.flashminutes.detail.share.IPermissionCheckInfoProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment

class FlashMinutesApplyRightsDialogFragment : AbstractBottomSheetDialogContainerFragment(),
    IPermissionCheckInfoProvider {
  private var outOrg = false
  private var permissionInfo: MinutesEamPermissionModel? = null
  private val contentFragment: Fragment by lazy { FlashMinutesApplyRightsFragment() }


  /**
   * The lazy delegate means every call returns the same fragment instance, and that instance is
   * given this dialog's current arguments bundle each time.
   */
  override fun createContentFragment() = contentFragment.also {
    it.arguments = arguments
  }

  override fun isAnchorVisible() = false

  /**
   * Nothing is shown when either the manager or the tag is null. Otherwise the flag is stored
   * before show, so isOutOrg already reports it when the sheet appears.
   */
  fun showDialog(fragmentManager: FragmentManager?, tag: String?, orgFlag: Boolean) {
    if (fragmentManager == null || tag == null) {
      return
    }
    outOrg = orgFlag
    show(fragmentManager, tag)
  }

  override fun isOutOrg(): Boolean? {
    return this.outOrg
  }

  override fun setOutOrg(outOrg: Boolean) {
    this.outOrg = outOrg
  }

  override fun getPermissionCheckInfo(): MinutesEamPermissionModel? {
    return this.permissionInfo
  }
}
