/*
 * Shows the user's organization in the flash minutes portal header and lets them choose which
 * organization the portal works in. The number of organizations in the contact profile selects one
 * of three states: a create-or-join entry when there are none, a plain name when there is one, and
 * a name with an arrow that opens a selection dialog when there are more. Choosing an organization
 * stores its corpId in FlashMinutesPortalDataService and sends a local broadcast carrying that
 * corpId. The single-org and multi-org cases use different broadcast actions. A switch away from
 * the organization of a running recording first asks for confirmation and then ends the minutes.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.widgets.dialog.DDBigTextDialog
import com.alibaba.android.dingtalkui.tooltip.DtToolTipPopup
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService
import com.alibaba.dingtalk.launcherbase.MainModuleInterface
import com.alibaba.dingtalk.oabase.OAInterface
import unnamed.ColorRes3
import unnamed.DensityUtils
import unnamed.FlashMinutesManager
import unnamed.IdRes3
import unnamed.KeyValueStore
import unnamed.LayoutRes3
import unnamed.Logger7
import unnamed.OrgSelectDialogBuilder
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.ViewUtils

class FlashMinutesWorkOrgInfoFragment : DingtalkBaseFragment() {
    /**
     * Read once when the fragment is constructed. The selector, its click listeners and switchOrg
     * index into this snapshot, whereas showOrgName reads orgEmployeeList again.
     */
    private val orgEmployees = orgEmployeeList
    private var tooltipPopup: DtToolTipPopup? = null
    private var orgNameView: TextView? = null
    private var createJoinLayout: LinearLayout? = null
    private var createJoinView: TextView? = null
    private var arrowIcon: IconFontTextView? = null
    private var orgChangeReceiver: BroadcastReceiver? = null
    /**
     * Holds the last intent broadcast by showOrgName or switchOrg.
     */
    private var pendingIntent : Intent? = null
    /**
     * Kept so onDestroy can dismiss a switch confirmation that is still open. Both dialog buttons
     * clear it.
     */
    private var orgDialog: DDBigTextDialog? = null

    override fun getLayoutId(): Int {
        return LayoutRes3.flash_minutes_work_org_info_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    /**
     * Dismisses the confirmation dialog and the tooltip so they do not outlive the fragment. It
     * unregisters orgChangeReceiver only when a context is still attached and the receiver was
     * set.
     */
    override fun onDestroy() {
        super.onDestroy()
        orgDialog?.dismiss()
        orgDialog = null
        if (tooltipPopup?.isShowing() == true) tooltipPopup?.dismiss()
        tooltipPopup = null
        context?.let { ctx ->
            orgChangeReceiver?.let {
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(it)
            }
        }
    }

    private fun initView(view: View?) {
        orgNameView = view?.findViewById(IdRes3.tv_org_name)
        createJoinLayout = view?.findViewById(IdRes3.immediate_create_join_org)
        createJoinView = view?.findViewById(IdRes3.tv_create_join)
        arrowIcon = view?.findViewById(IdRes3.icon_arrow_down)
        updateViewState()
    }

    /**
     * Chooses the view state from the profile's organization count. For example, a count of 3
     * falls to the else branch and shows the selector.
     */
    private fun updateViewState() {
        when (orgCount) {
            0 -> showCreateOrJoin()
            1 -> showOrgName()
            else -> showOrgSelector()
        }
    }

    private fun showOrgName() {
        ViewUtils.setVisibility(orgNameView, View.VISIBLE)
        ViewUtils.setVisibility(createJoinLayout, View.GONE)
        ViewUtils.setVisibility(arrowIcon, View.GONE)
        val orgDetail = orgEmployeeList?.get(0)?.orgDetail
        // Falls back to the create-or-join state when the list is missing or the first entry has
        // no corpId, so no broadcast goes out without an organization id.
        if (orgEmployeeList.isNullOrEmpty() || orgDetail?.corpId == null) {
            showCreateOrJoin()
            return
        }
        orgNameView?.text = orgEmployeeList?.get(0)?.orgDetail?.orgName
        // The intent uses the same string as both its action and its extra key, and the corpId
        // travels under that key.
        pendingIntent = Intent("com.flash.minuttes.one.org")
        pendingIntent!!.putExtra("com.flash.minuttes.one.org", orgDetail.corpId)
        // The broadcast is skipped when the fragment has no context.
        context?.let {
            pendingIntent?.let { intent ->
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }
        }
    }

    /**
     * Dismisses the one-time tooltip, then opens the organization selection dialog over the
     * fragment's snapshot list. Each row click goes to OrgItemClickListener, which reaches back to
     * the fragment through this listener.
     */
    internal class OrgNameClickListener(private val fragment: FlashMinutesWorkOrgInfoFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            val tooltipPopup = fragment.tooltipPopup
            if (tooltipPopup?.isShowing() == true) {
                tooltipPopup.dismiss()
            }
            Logger7.info("FlashMinutesWorkOrgInfoFragment", "mOrgName onClick")
            val orgList = fragment.orgEmployees
            val builder = OrgSelectDialogBuilder(fragment.context, fragment.fragmentManager)
            builder.show(OrgItemClickListener(orgList, this), orgList)
        }

        internal class OrgItemClickListener(private val list: List<OrgEmployeeExtensionObject>?, private val listener: OrgNameClickListener) : AdapterView.OnItemClickListener {
            /**
             * Suppose a recording runs for corpId A and the user picks an entry with corpId B: the
             * confirmation dialog opens. Picking A, or picking any entry while idle, switches
             * directly. The position indexes the same list the dialog was shown with.
             */
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Switching away from the organization of a running recording needs confirmation
                if (FlashMinutesManager.getRecorder().isRecording() && FlashMinutesManager.getInstance().corpId != list!![position].orgDetail.corpId) {
                    listener.fragment.showSwitchOrgDialog(position)
                } else {
                    listener.fragment.switchOrg(position)
                }
            }
        }
    }

    /**
     * Builds a two-button confirmation in which only the positive button acts. That button
     * switches first and then ends the running minutes through FlashMinutesManager.
     */
    private fun showSwitchOrgDialog(position: Int) {
        val dialog = DDBigTextDialog(activity)
        val bundle = Bundle()
        bundle.putString("content", ResourceUtils.getString(StringRes2.dt_flash_minutes_switch_org_content))
        dialog.setContentBundle(bundle)
        dialog.setPositiveButtonText(ResourceUtils.getString(StringRes2.dt_flash_minutes_switch_org_action))
        dialog.setPositiveButtonClickListener { v ->
            dialog.dismiss()
            orgDialog = null
            switchOrg(position)
            FlashMinutesManager.getInstance().endMinutesWhenLogOut()
        }
        dialog.setNegativeButtonText(ResourceUtils.getString(StringRes2.dt_common_cancel))
        dialog.setNegativeButtonClickListener { v ->
            dialog.dismiss()
            orgDialog = null
        }
        dialog.show()
        orgDialog = dialog
    }

    /**
     * Applies the choice in three places: the portal data service's current corpId, the displayed
     * name, and a local broadcast with the multi-org action. A null snapshot puts a null corpId
     * into both the extra and the service.
     */
    private fun switchOrg(position: Int) {
        val intent = Intent("com.flash.minuttes.multy.org")
        pendingIntent = intent
        intent.putExtra("com.flash.minuttes.multy.org", orgEmployees?.get(position)?.orgDetail?.corpId)
        FlashMinutesPortalDataService.getInstance().setCurrentCorpId(orgEmployees?.get(position)?.orgDetail?.corpId)
        orgNameView?.text = orgEmployees?.get(position)?.orgDetail?.orgName
        context?.let {
            pendingIntent?.let { intent ->
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }
        }
    }

    private fun showOrgSelector() {
        ViewUtils.setVisibility(orgNameView, View.VISIBLE)
        ViewUtils.setVisibility(createJoinLayout, View.GONE)
        ViewUtils.setVisibility(arrowIcon, View.VISIBLE)
        // Falls back to create-or-join when the snapshot list is missing or empty.
        if (orgEmployees == null || orgEmployees.isEmpty()) {
            showCreateOrJoin()
            return
        }
        // The current organization comes from OAInterface as an org id. It is mapped to a corpId
        // and made current in the portal data service before the user picks anything.
        val yunOrg: Long = OAInterface.getInterfaceImpl().getCurrentOrgId(ResourceUtils.getApplicationContext())
        val oaOrgId = OAInterface.getInterfaceImpl().getCorpIdByOrgId(yunOrg)
        FlashMinutesPortalDataService.getInstance().setCurrentCorpId(oaOrgId)
        // Shows the name of the entry whose corpId matches. If none matches, the name view keeps
        // the text it had.
        for (i in orgEmployees.indices) {
            if (orgEmployees[i].orgDetail.corpId != oaOrgId) {
                continue
            }
            orgNameView?.text = orgEmployees[i].orgDetail.orgName
            break
        }
        // The org selection tooltip is shown only once
        if (!KeyValueStore.getBoolean(FLASH_MINUTES_ORG_NAME_GUIDE, false)) {
            // The flag is written before the tooltip is posted, so it stays set even if the posted
            // code never runs.
            KeyValueStore.putBoolean(FLASH_MINUTES_ORG_NAME_GUIDE, true)
            // Posting to the name view runs the tooltip code later on the UI thread. The tooltip
            // anchors to the name view and is 132 dp wide.
            orgNameView?.post {
                tooltipPopup = DtToolTipPopup.builder(context)
                    .setText(ResourceUtils.getString(StringRes2.dt_flash_minutes_select_org_tips))
                    .setWidth(DensityUtils.dp2px(ResourceUtils.getApplicationContext(), 132f))
                    .setBackgroundColor(ResourceUtils.getColor(ColorRes3.ui_common_tips_bg_color))
                    .setAnchorView(orgNameView)
                    .setGravity(7)
                    .build()
                tooltipPopup?.show()
            }
        }
        // Only the multi-org state makes the name clickable.
        orgNameView?.setOnClickListener(OrgNameClickListener(this))
    }

    private fun showCreateOrJoin() {
        ViewUtils.setVisibility(orgNameView, View.GONE)
        ViewUtils.setVisibility(createJoinLayout, View.VISIBLE)
        ViewUtils.setVisibility(arrowIcon, View.GONE)
        // The link opens through MainModuleInterface with the hosting activity.
        createJoinView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val command: String = "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=MINI_APP_ID_PLACEHOLDER&page=pages%2Findex%2Findex%3Ffrom%3D631&ddMode=push&mainTask=true&keepAlive=false"
                MainModuleInterface.getInterfaceImpl().openUri(activity, Uri.parse(command), null)
            }
        })
    }

    /**
     * Returns 0 when the profile or its organization list is null, which sends updateViewState to
     * create-or-join.
     */
    private val orgCount: Int
        private get() {
            val contactInterface: ContactInterface = ContactInterface.getInterfaceImpl()
            val userProfileExtensionObject: UserProfileExtensionObject? = contactInterface.getUserProfileExtension()
            return userProfileExtensionObject?.orgEmployees?.size ?: 0
        }

    /**
     * Has no backing field, so every access reads ContactInterface again.
     */
    private val orgEmployeeList: List<OrgEmployeeExtensionObject>?
        private get() {
            val contactInterface: ContactInterface = ContactInterface.getInterfaceImpl()
            val userProfileExtensionObject: UserProfileExtensionObject? = contactInterface.getUserProfileExtension()
            return userProfileExtensionObject?.orgEmployees
        }

    companion object {
        /**
         * KeyValueStore key that records that the selection tooltip has been shown.
         */
        private const val FLASH_MINUTES_ORG_NAME_GUIDE = "pref_key_flash_minutes_org_guide"
    }
}
