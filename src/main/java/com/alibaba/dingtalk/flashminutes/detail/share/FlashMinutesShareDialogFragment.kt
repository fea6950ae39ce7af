/*
 * Opens a share bottom sheet only after the permission panel data has been loaded. showShareDialog
 * stores the minutes and builds a MinutesEamPermissionModel from the minutes' unique info and the
 * current user id. It then requests the panel data asynchronously. A non-null response is stored,
 * the dialog is shown and success is reported. An exception or a null response shows a toast
 * instead and leaves the dialog closed. The stored minutes and panel data are exposed through
 * IFlashMinutesProvider and IPermissionPanelInfoProvider.
 */
package com.alibaba.dingtalk.flashminutes.detail.share

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType

import unnamed.FlashMinutesAnalytics
import unnamed.AppLogger5
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesStatistics
import unnamed.ActivityUtils
import unnamed.LoadCallback
import unnamed.Logger7
import unnamed.StringRes2

class FlashMinutesShareDialogFragment : AbstractBottomSheetDialogContainerFragment(),
        IFlashMinutesProvider, IPermissionPanelInfoProvider {

    companion object {

        private const val TAG = "FlashMinutesShareDialogFragment"

    }

    private var flashMinutes: IFlashMinutes? = null

    private var permissionPanelInfo: MinutesPermissionPanelResponseModel? = null

    fun showShareDialog(manager: FragmentManager?, tag: String?, flashMinutes: IFlashMinutes?) {
        // Any null argument returns before the click is tracked or any request is sent.
        if (manager == null || tag == null || flashMinutes == null) return
        // Set before the request, so getFlashMinutes returns these minutes even if the request
        // later fails.
        this.flashMinutes = flashMinutes
        FlashMinutesAnalytics.track("clickShare")
        val flashMinutesApi = FlashMinutesApi()
        val model = MinutesEamPermissionModel()
        model.orgId = flashMinutes.uniqueInfo.orgId
        model.memberId = UserEngineInterface.getInterfaceImpl().getCurrentUid()
        model.taskId = flashMinutes.uniqueInfo.taskId
        model.taskCreator = flashMinutes.uniqueInfo.creatorUid
        model.bizType = flashMinutes.uniqueInfo.bizType?.type
        // show is called only inside this callback, so the dialog never opens before the panel
        // data has arrived.
        flashMinutesApi.getPermissionInfo(model, object : LoadCallback<MinutesPermissionPanelResponseModel?>() {
            override fun onLoadSuccess(model: MinutesPermissionPanelResponseModel?) {
                // A null success result is handled like a failure: it is logged and a toast is
                // shown, but nothing is reported to statistics.
                if (model == null) {
                    Logger7.log(TAG, "[getPermissionInfo]: MinutesPermissionPanelResponseModel is null")
                    ActivityUtils.showToast(StringRes2.dt_flash_minutes_request_fail)
                    return
                }
                // Stored before show, so getPermissionPanelInfo already returns it when the dialog
                // opens.
                permissionPanelInfo = model
                show(manager, tag)
                FlashMinutesStatistics.report(FuntionType.SHARE.name, true)
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                AppLogger5.log(TAG, "loadFlashMinutesDetail.onException: code = [$code], reason = [$reason], cause = [$cause]")
                ActivityUtils.showErrorToast(code, reason)
                // flashMinutes here is the non-null method parameter captured by the callback, not
                // the property.
                FlashMinutesStatistics.report(FuntionType.SHARE.name, false, code, flashMinutes.uniqueInfo?.uuid)
            }
        })
    }

    override fun createContentFragment(): Fragment {
        return mContentFragment
    }

    override fun getFlashMinutes(): IFlashMinutes? {
        return flashMinutes
    }

    override fun getPermissionPanelInfo(): MinutesPermissionPanelResponseModel? {
        return permissionPanelInfo
    }

    /**
     * Lazy, so the same content fragment instance is returned on every createContentFragment call.
     */
    private val mContentFragment: Fragment by lazy { FlashMinutesShareFragment() }
}
