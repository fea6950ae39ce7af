/*
 * Shows a share panel inside a parent fragment that must implement both IFlashMinutesProvider and
 * IPermissionPanelInfoProvider. In onActivityCreated it reads the minutes object and the
 * permission panel data from that parent. The permission data becomes a one-line summary that
 * shows or hides the permission row. The share service's current info is bound to a four-column
 * grid whose cells come from a lazily built, cached list of share functions. The fragment
 * registers as a share-info listener in onActivityCreated, unregisters in onDestroy, and rebinds
 * the grid on every change.
 */
package com.alibaba.dingtalk.flashminutes.detail.share

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.dingtalk.flashminutes.detail.share.function.ShareFunctionWithPermissionCheckDingtalkInner
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesProvider
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesShareInfo
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesShareService
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel
import unnamed.AppLogger
import unnamed.ExtensionMapHelper
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.ResourceUtils
import unnamed.ShareActivityCallback
import unnamed.ShareFunctionInitializer
import unnamed.StringRes2
import unnamed.ToastUtils

class FlashMinutesShareFragment : DingtalkBaseFragment(), IFlashMinutesShareService.OnShareInfoChangedListener {

    private var flashMinutes: IFlashMinutes? = null

    private var permissionPanelInfo: MinutesPermissionPanelResponseModel? = null

    /**
     * Filled on the first getShareFunctions call and reused by every later adapter rebind; it is
     * never cleared.
     */
    private var shareFunctions: List<IShareFunction>? = null

    private var titleView: TextView? = null

    private var recyclerView: RecyclerView? = null

    private var permissionHintView: TextView? = null

    private var permissionLayout: View? = null

    override fun getLayoutId(): Int {
        return LayoutRes3.fragment_flash_minutes_share_dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is a hard cast, so a parent lacking this interface, or lacking
        // IPermissionPanelInfoProvider two lines below, throws ClassCastException.
        val provider = parentFragment as IFlashMinutesProvider
        flashMinutes = provider.flashMinutes
        val permissionInfoProvider = parentFragment as IPermissionPanelInfoProvider
        permissionPanelInfo = permissionInfoProvider.permissionPanelInfo
        // The views were looked up in onViewCreated, which runs before this callback, so the hint
        // text and visibility can be written now.
        updatePermissionHint(permissionPanelInfo)

        flashMinutes?.let {
            // The listener is registered before the current info is read, so a later change still
            // reaches onShareInfoChanged. The removal in onDestroy is the matching step.
            it.shareService?.addOnShareInfoChangedListener(this)
            it.shareService?.shareInfo?.let { shareInfo ->
                bindShareAdapter(shareInfo)
            }
            titleView?.let { view ->
                val title = it.infoService?.info?.title ?: ResourceUtils.getString(StringRes2.dt_flash_minutes_detail)
                view.text = title
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onActivityCreated, so the service stops holding this
        // fragment as a listener.
        flashMinutes?.shareService?.removeOnShareInfoChangedListener(this)
    }

    /**
     * When the service currently has no share info, only a log line is written and the existing
     * adapter stays in place.
     */
    override fun onShareInfoChanged(old: IFlashMinutesShareInfo?, new: IFlashMinutesShareInfo?) {
        // Always rebinds from the service's current share info rather than the callback arguments
        flashMinutes?.shareService?.shareInfo?.let {
            bindShareAdapter(it)
        } ?: AppLogger.log(TAG, "onShareInfoChanged: new = [null]")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(IdRes3.title)
        permissionHintView = view.findViewById(IdRes3.permission_hint)
        permissionLayout = view.findViewById(IdRes3.permission_layout)
        // Tapping anywhere in the permission row only shows a toast saying permissions cannot be
        // changed on mobile.
        view.findViewById<View>(IdRes3.permission_layout).setOnClickListener(PermissionHintClickListener)
        recyclerView = view.findViewById(IdRes3.recycler_view)
        recyclerView?.let {
            // Four share targets per row.
            it.layoutManager = GridLayoutManager(activity, 4)
        }
    }

    /**
     * A stateless singleton shared by every instance of this fragment.
     */
    private object PermissionHintClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtils.showToastRes(StringRes2.dt_flash_minutes_cannot_operate_permission_on_mobile_hint)
        }
    }

    /**
     * Joins the non-zero counts in the fixed order org, group, person, then adds the access
     * suffix. For example, 2 org users, 0 groups and 3 normal users give "2<org unit>, 3<person
     * unit><suffix>". A null list counts as zero, and all-zero input returns an empty string.
     */
    private fun buildPermissionSummary(permissionPanelInfo: MinutesPermissionPanelResponseModel): String {
        var noOneHasPermission = true
        val sb = StringBuilder()
        val permissionOrgUserSize: Int = permissionPanelInfo.orgUsers?.size ?: 0
        val permissionGroupUserSize: Int = permissionPanelInfo.conversationUsers?.size ?: 0
        val permissionUserSize: Int = permissionPanelInfo.normalUsers?.size ?: 0
        if (permissionOrgUserSize > 0) {
            sb.append(permissionOrgUserSize.toString() + ResourceUtils.getString(StringRes2.dt_circle_scope_orgnazation))
            noOneHasPermission = false
        }
        if (permissionGroupUserSize > 0) {
            // A separator is added only when an earlier part was appended, so the text never
            // starts with a comma.
            if (permissionOrgUserSize > 0) {
                sb.append(", ")
            }
            sb.append(permissionGroupUserSize.toString() + ResourceUtils.getString(StringRes2.dt_space_unit_group))
            noOneHasPermission = false
        }
        if (permissionUserSize > 0) {
            if (permissionOrgUserSize > 0 || permissionGroupUserSize > 0) {
                sb.append(", ")
            }
            sb.append(permissionUserSize.toString() + ResourceUtils.getString(StringRes2.dt_circle_person_count))
            noOneHasPermission = false
        }

        // The empty result is the signal updatePermissionHint uses to hide the whole row.
        if (noOneHasPermission) {
            sb.clear()
        } else {
            sb.append(ResourceUtils.getString(StringRes2.dt_flash_minutes_has_access_permission))
        }
        return sb.toString()
    }

    private fun updatePermissionHint(permissionPanelInfo: MinutesPermissionPanelResponseModel?) {
        // Missing panel info is treated the same as having no permitted users.
        val permissionSummary = permissionPanelInfo?.let { buildPermissionSummary(it) } ?: ""
        if (permissionSummary.isEmpty()) {
            AppLogger.log(TAG, "onPermissionLoadDone: no one has permission.")
            permissionHintView?.text = ""
            permissionLayout?.visibility = View.GONE
        } else {
            permissionHintView?.text = permissionSummary
            permissionLayout?.visibility = View.VISIBLE
        }
    }

    private fun bindShareAdapter(shareInfo: IFlashMinutesShareInfo) {
        // Each call installs a fresh adapter, so every view holder is recreated. The share params
        // capture this shareInfo, but getNormalUsers reads the permissionPanelInfo field at the
        // moment it is called.
        recyclerView?.adapter = object : RecyclerView.Adapter<ShareItemViewHolder>() {
            override fun onViewDetachedFromWindow(holder: ShareItemViewHolder) {
                super.onViewDetachedFromWindow(holder)
                // Lets the holder destroy its share function once the cell leaves the window.
                holder.release()
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder =
                object : ShareItemViewHolder(activity, parent,
                        object : IShareParams {
                            override fun getShareUrl(): String? = shareInfo.shareUrl

                            override fun getShareMsg(): String = shareInfo.shareMsg

                            override fun getShareTitle(): String = shareInfo.shareTitle

                            override fun getShareThumbUrl(): String = shareInfo.shareThumbUrl

                            override fun getExtension(): Map<String, Any?>? {
                                // The extension map is built anew on each getExtension call from
                                // the captured shareInfo.
                                return ExtensionMapHelper.buildExtension(object : IFlashMinutesShareParams {
                                    override fun getCreatorUid(): String? = shareInfo.creatorUid

                                    override fun getBizType(): Int? = shareInfo.bizType

                                    override fun getOrgId(): Long? = shareInfo.orgId

                                    override fun getTaskId(): Long? = shareInfo.taskId
                                })
                            }

                            override fun getNormalUsers(): List<MinutesEamUserModel>? =
                                permissionPanelInfo?.normalUsers
                        }) {

                    // Closes the enclosing dialog after a share. The as? cast leaves the dialog
                    // open when the parent is not a DialogFragment.
                    override fun onShareFinished() {
                        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
                    }
                }

            override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
                // Without an attached activity the function is null, and ShareItemViewHolder.bind
                // ignores a null argument.
                val function = activity?.let { getShareFunctions(it)[position] }
                holder.bind(function)
            }

            // Reports zero items while the fragment is detached from its activity.
            override fun getItemCount(): Int = activity?.let { getShareFunctions(it).size } ?: 0
        }
    }

    /**
     * The first call builds the list with the in-app share function first.
     * ShareFunctionInitializer then receives the same list, with the share permission defaulting
     * to false when no panel info is loaded. The activity passed on that first call is the one the
     * cached functions keep.
     */
    private fun getShareFunctions(activityContext: Activity): List<IShareFunction> {
        if (shareFunctions == null) {
            shareFunctions = mutableListOf<IShareFunction>().apply {
                add(ShareFunctionWithPermissionCheckDingtalkInner(activityContext))
                ShareFunctionInitializer(
                        flashMinutes,
                        this,
                        ShareActivityCallback(activityContext),
                        permissionPanelInfo?.sharePermission ?: false
                ).initialize()
            }
        }
        // Falls back to an empty list if the field is still null.
        return shareFunctions ?: ArrayList()
    }

    companion object {

        private const val TAG = "FlashMinutesShareFragment"
    }
}
