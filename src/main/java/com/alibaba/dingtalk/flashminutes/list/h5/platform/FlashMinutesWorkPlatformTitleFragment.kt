/*
 * Runs a list page's title bar: the back button goes back, and the more button opens a drop-down
 * whose single import-live entry either opens a select-live page with a URL-encoded user, org and
 * corp query or shows a dialog. For org users it also shows the current org name or a
 * create-or-join link. FloatWindowFeatureFlags picks the branch in several places, and corpId is
 * shared between refreshOrgInfo, which may set it, and the import-live click, which reads it. A
 * local broadcast, registered while the menu is built, shows a guide on the more button, and
 * onDestroy unregisters it and dismisses the org tooltip. Two stored flags stop the org tooltip
 * and the live guide from reappearing once they have been handled.
 */
package com.alibaba.dingtalk.flashminutes.list.h5.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView
import com.alibaba.android.dingtalkbase.widgets.guide.GuidePosition
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment
import com.alibaba.android.dingtalkui.popuplist.DtDropMenuAdapter
import com.alibaba.android.dingtalkui.popuplist.DtListPopupWindow
import com.alibaba.android.dingtalkui.tooltip.DtToolTipPopup
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService
import com.alibaba.dingtalk.flutterinterface.FlutterInterface
import com.alibaba.dingtalk.launcherbase.MainModuleInterface
import com.alibaba.doraemon.utils.CommonUtils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.ColorRes3
import unnamed.FloatWindowFeatureFlags
import unnamed.FlashMinutesFeatureFlags
import unnamed.GuideTipModel
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.LegacyDropMenuAdapter
import unnamed.Logger7
import unnamed.KeyValueStore
import unnamed.PreferenceStore
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.StringUtils4
import unnamed.ViewUtils

/**
 * Every view field is nullable and is filled only in initView, so all later access uses safe calls
 * and silently does nothing before then.
 */
class FlashMinutesWorkPlatformTitleFragment : DingtalkBaseFragment() {
    private var backButton: IconFontTextView? = null
    private var moreButton: IconFontTextView? = null
    private var limitSymbolView: TextView? = null
    private var orgNameView: TextView? = null
    private var orgTipPopup: DtToolTipPopup? = null
    private var createJoinLayout: LinearLayout? = null
    private var createJoinView: TextView? = null
    private var orgNameLayout: View? = null
    /**
     * Starts at -1 and is replaced with the current org id only when refreshOrgInfo runs with
     * FloatWindowFeatureFlags enabled; the import-live query reads it for org users.
     */
    private var corpId: Long? = -1L
    private var guideView: CommonGuideView? = null
    /**
     * Kept so that unregisterLiveGuideReceiver removes the same instance that was registered; it
     * stays null if showLiveMenu never ran.
     */
    private var liveGuideReceiver: BroadcastReceiver? = null

    override fun getLayoutId(): Int {
        return LayoutRes3.flash_minutes_work_platform_title_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroy() {
        // If activity is already null here, unregisterLiveGuideReceiver returns without
        // unregistering anything.
        unregisterLiveGuideReceiver()
        orgTipPopup?.dismiss()
        orgTipPopup = null
        super.onDestroy()
    }

    private fun initView(view: View) {
        backButton = view.findViewById(IdRes3.back_button)
        moreButton = view.findViewById(IdRes3.more_button)
        limitSymbolView = view.findViewById(IdRes3.tv_limit_symbol)
        orgNameView = view.findViewById(IdRes3.tv_org_name)
        createJoinLayout = view.findViewById(IdRes3.immediate_create_join_org)
        createJoinView = view.findViewById(IdRes3.tv_create_join)
        orgNameLayout = view.findViewById(IdRes3.org_name_layout)
        // Without an attached activity there is no popup: the more button click only logs
        // analytics, and showLiveMenu is skipped, so neither the menu nor the guide receiver is
        // set up.
        val dropPopupWindow =
            if (activity != null) DtListPopupWindow(requireActivity()) else null
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        moreButton?.setOnClickListener { v ->
            FlashMinutesAnalytics.clickMore()
            dropPopupWindow?.show()
        }
        ViewUtils.setVisibility(limitSymbolView, View.VISIBLE)
        // showLiveMenu also registers the live guide receiver, so registration happens once for
        // each initView call that has a popup.
        dropPopupWindow?.also { showLiveMenu(it, moreButton) }
        // Non-org users never reach refreshOrgInfo, so the org row keeps its layout visibility and
        // corpId stays -1.
        if (ContactInterface.getInterfaceImpl().isOrgUser()) {
            refreshOrgInfo()
        }
        // Content descriptions are set only when FlashMinutesFeatureFlags is on; otherwise the layout's
        // values stay.
        if (FlashMinutesFeatureFlags.isEnabled()) {
            backButton?.contentDescription =
                ResourceUtils.getString(StringRes2.at_back)
            moreButton?.contentDescription =
                ResourceUtils.getString(StringRes2.dt_flash_minutes_list_more_action)
        }
    }

    private fun registerLiveGuideReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.flash.minutes.show.live.guide")
        liveGuideReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                // The guide appears only for this action and only while pref_key_live_tip_guide is
                // false; showLiveGuide's dismiss callback is what sets the flag to true.
                if (
                    "com.flash.minutes.show.live.guide" == action
                    && !PreferenceStore.getBoolean("pref_key_live_tip_guide", false)
                ) {
                    showLiveGuide()
                }
            }
        }
        // The receiver object is assigned before this check, so liveGuideReceiver can be non-null
        // even when it was never registered.
        val activity = activity ?: return
        val localBroadcastManager = LocalBroadcastManager.getInstance(activity)
        localBroadcastManager.registerReceiver(liveGuideReceiver as BroadcastReceiver, filter)
    }

    private fun unregisterLiveGuideReceiver() {
        val receiver = liveGuideReceiver ?: return
        val activity = activity ?: return
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
    }

    private fun refreshOrgInfo() {
        ViewUtils.setVisibility(orgNameLayout, View.VISIBLE)
        // With FloatWindowFeatureFlags off, the org name is replaced by a create-or-join link, and corpId
        // and the portal service's corp id are left untouched.
        if (!FloatWindowFeatureFlags.isEnabled()) {
            ViewUtils.setVisibility(orgNameView, View.GONE)
            ViewUtils.setVisibility(createJoinLayout, View.VISIBLE)
            createJoinView?.setOnClickListener {
                // Opens a fixed deep link with the current activity; the link carries no user or
                // org values.
                MainModuleInterface.getInstance().openDeepLink(
                    activity,
                    Uri.parse("dingtalk://dingtalkclient/action/open_mini_app?miniAppId=YOUR_MINI_APP_ID&page=pages%2Findex%2Findex%3Ffrom%3D631&ddMode=push&mainTask=true&keepAlive=false"),
                    null
                )
            }
        } else {
            ViewUtils.setVisibility(orgNameView, View.VISIBLE)
            ViewUtils.setVisibility(createJoinLayout, View.GONE)
            // Example: with current org id 123, corpId becomes 123, the name of org 123 is shown,
            // and the portal service receives getCorpId(123).
            corpId = ContactInterface.getInterfaceImpl().getCurrentOrgId()
            val org = corpId?.let { ContactInterface.getInterfaceImpl().getOrgInfo(it) }
            orgNameView?.text = org?.orgName
            // A missing org or an empty name leaves the text empty, and then the one-time org
            // tooltip is not attempted.
            if (orgNameView?.text?.isNotEmpty() == true) {
                showOrgGuide()
            }
            FlashMinutesPortalDataService.getInstance().apply {
                // A null corpId maps to an empty string, so setCorpId always receives a non-null
                // value.
                setCorpId(corpId?.let { ContactInterface.getInterfaceImpl().getCorpId(it) } ?: "")
            }
        }
    }

    private fun showLiveMenu(dropPopupWindow: DtListPopupWindow, anchorView: View?) {
        val menuList = mutableListOf<DtDropMenuAdapter.MenuItem>()
        val importLiveMenu = DtDropMenuAdapter.MenuItem(
            StringRes2.dt_flash_minutes_import_live,
            getString(StringRes2.dt_flash_minutes_import_live),
            0,
            getString(StringRes2.icon_live)
        )
        menuList.add(importLiveMenu)
        registerLiveGuideReceiver()
        // Only the adapter class depends on the flag; both adapters get the same one-item list.
        val adapter = if (FloatWindowFeatureFlags.isEnabled()) {
            DtDropMenuAdapter(activity, menuList)
        } else {
            LegacyDropMenuAdapter(activity, menuList)
        }
        dropPopupWindow.setAdapter(adapter)
        dropPopupWindow.setOnItemClickListener { _, _, position, _ ->
            when (menuList[position].titleRes) {
                StringRes2.dt_flash_minutes_import_live -> {
                    // With FloatWindowFeatureFlags off, importing is replaced by a dialog explaining that
                    // live import is disabled.
                    if (!FloatWindowFeatureFlags.isEnabled()) {
                        showDisableAddLiveDialog()
                    } else {
                        FlashMinutesAnalytics.clickImportLive()
                        // If encoding throws, this base URI is opened unchanged, without any
                        // f_query parameter.
                        var openUri = Uri.parse("dingtalk://dingtalkclient/page/flutter?f_page=flash_minutes_select_live")
                        try {
                            val builder = openUri.buildUpon()
                            // Org users send a corp id derived from the field corpId, and other
                            // users send the portal service's stored corp id. Example: uid 7, org
                            // 9 and corp id C give user_id=7&org_id=9&corp_id=C, which is encoded
                            // as a whole and appended as the single f_query value.
                            val query = if (ContactInterface.getInterfaceImpl().isOrgUser())
                                StringUtils4.concat(*arrayOf<Any?>(
                                    "user_id=", UserEngineInterface.getInterfaceImpl().getCurrentUid(),
                                    "&org_id=", UserEngineInterface.getInterfaceImpl().getCurrentOrgId(),
                                    "&corp_id=", corpId?.let { ContactInterface.getInterfaceImpl().getCorpId(it) } ?: ""))
                            else
                                StringUtils4.concat(*arrayOf<Any?>(
                                    "user_id=", UserEngineInterface.getInterfaceImpl().getCurrentUid(),
                                    "&org_id=", UserEngineInterface.getInterfaceImpl().getCurrentOrgId(),
                                    "&corp_id=", FlashMinutesPortalDataService.getInstance().getCorpId()))
                            builder.appendQueryParameter("f_query", URLEncoder.encode(query, "UTF-8"))
                            openUri = builder.build()
                        } catch (e: UnsupportedEncodingException) {
                            Logger7.log(TAG, CommonUtils.getStackMsg(e))
                        }
                        // The callback only logs the error code and message; the user sees no
                        // feedback from this class when the page fails to open.
                        FlutterInterface.getInterfaceImpl().openPage(context, openUri) { errorCode, errorMsg ->
                            Logger7.log(TAG, "open select live page failed: $errorCode, $errorMsg")
                        }
                    }
                }
            }
            // Runs after either branch, so the popup always closes on a click.
            dropPopupWindow.dismiss()
        }
        dropPopupWindow.setAnchorView(anchorView)
        // menuList always holds the import-live item at this point, so this always makes the more
        // button visible.
        if (menuList.isEmpty()) {
            anchorView?.visibility = View.GONE
        } else {
            anchorView?.visibility = View.VISIBLE
        }
    }

    private fun showOrgGuide() {
        // The flag is written before the tooltip is posted, so the tooltip is tried at most once,
        // even if the posted block never runs.
        if (!KeyValueStore.getBoolean(
                "pref_key_flash_minutes_org_guide",
                false)
        ) {
            KeyValueStore.putBoolean(
                "pref_key_flash_minutes_org_guide",
                true)
            // Deferred with post so it runs after the current call stack, and kept in orgTipPopup
            // so that onDestroy can dismiss it.
            orgNameView?.post {
                orgTipPopup = DtToolTipPopup.create(context)
                    .setContent(
                        ResourceUtils.getString(StringRes2.dt_flash_minutes_list_show_current_org_tips))
                    .setMaxWidth((ActivityUtils.dp2px(ResourceUtils.getAppContext(), 202.0f)))
                    .setBgColor(ResourceUtils.getColor(ColorRes3.ui_common_tips_bg_color))
                    .setAnchorView(orgNameView)
                    .setPosition(6)
                    .build()
                // Lets a touch outside the tooltip reach the popup window instead of being blocked
                // by it.
                orgTipPopup?.getPopupWindow()?.isOutsideTouchable = true
                orgTipPopup?.show()
            }
        }
    }

    /**
     * Called from the broadcast receiver; it returns without showing anything when the activity is
     * not alive or the fragment is not added.
     */
    fun showLiveGuide() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        if (!isAdded) {
            return
        }
        val tipModel = GuideTipModel(
            ResourceUtils.getString(StringRes2.dt_flash_minutes_import_live),
            ResourceUtils.getString(StringRes2.dt_flash_minutes_live_guide_tip),
            "",
            ResourceUtils.getString(StringRes2.dt_i_know))
        // A new guide view is created on every call and replaces the previous reference in
        // guideView.
        guideView = CommonGuideView(activity)
        guideView?.show(
            moreButton,
            tipModel,
            GuidePosition.DOWN,
            null) {
            // The flag is set only from this callback, so repeated broadcasts can show the guide
            // again until it has been dismissed once.
            PreferenceStore.putBoolean("pref_key_live_tip_guide", true)
        }
    }

    private fun showDisableAddLiveDialog() {
        // With no attached activity the builder is null, and every later step is skipped through
        // safe calls.
        val dialogBuilder = if (activity != null)
            DtAlertDialogFragment.Builder(
                requireActivity(),
                requireActivity().supportFragmentManager
            )
        else null
        dialogBuilder?.setTitle(
            ResourceUtils.getString(StringRes2.dt_flash_minutes_portal_disable_add_live))
            ?.setMessage(
                ResourceUtils.getString(StringRes2.dt_flash_minutes_portal_disable_add_live_msg))
            ?.setPositiveText(
                ResourceUtils.getString(StringRes2.dt_i_know))
        // only show the dialog when it is not already showing
        if (dialogBuilder?.isShowing() == false) {
            dialogBuilder.show()
        }
    }

    companion object {
        /**
         * Tag for the Logger7 calls in the import-live click handler.
         */
        private const val TAG = "FlashMinutesWorkPlatformTitleFragment"
    }
}
