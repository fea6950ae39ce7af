/*
 * Shows the live-broadcast panel of a running video conference, where the host can start, pause or
 * continue a live stream and change its settings. onCreate captures the current session.
 * onViewCreated resolves the LiveManager for that session, or dismisses the panel if the session
 * or manager is missing. setupViews then builds the upgrade guide and five settings items, and
 * wires the control button and the agreement checkbox. The fragment registers as a live-status
 * observer in setupViews and unregisters in onDestroy, and status events relabel the control
 * button. The settings items are paused and resumed along with the fragment.
 */
package com.alibaba.android.teleconf.mozi.panel.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.dingtalkui.widget.checkbox.DtIconfontCheckbox
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.live.LiveStatusChangeObserver
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction
import com.alibaba.android.teleconf.mozi.fragment.AbstractFixedThemeBottomSheetDialogContainerFragment
import com.alibaba.android.teleconf.mozi.live.LiveManager
import com.alibaba.android.teleconf.mozi.panel.PrivilegeGuideView
import com.alibaba.android.teleconf.mozi.statistics.ITrackFragment
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import unnamed.ClipboardUtils
import unnamed.CommonColorResources
import unnamed.ConfLimitStringResources
import unnamed.ConfNotifier
import unnamed.ConfirmDialogs
import unnamed.DDError
import unnamed.DimenConst
import unnamed.LayoutResources
import unnamed.LiveControlDialogs
import unnamed.LiveRecordSettingsItem
import unnamed.LiveSettingsHelper
import unnamed.LiveStartSettingsItem
import unnamed.LiveAudienceSettingsItem
import unnamed.LiveLayoutSettingsItem
import unnamed.LiveSecuritySettingsItem
import unnamed.LiveStatusChangeEvent
import unnamed.PageTracker
import unnamed.R_drawable
import unnamed.R_id
import unnamed.ResourceUtils
import unnamed.RpcClient
import unnamed.SettingsItem

/**
 * @Description: 直播设置
 */
class MoziVideoConfRunningLiveSettingsFragment : AbstractMoziVideoConfRunningSettingFragment(), View.OnClickListener, LiveStatusChangeObserver, ITrackFragment {
    /**
     * Taken from ConfEngine in onCreate and may be null; in that case onViewCreated dismisses the
     * panel before any lateinit field below is assigned.
     */
    private var session: IConfSession? = null
    /**
     * Assigned only in onViewCreated after its null checks pass, so onDestroy must test
     * isInitialized before using it.
     */
    private lateinit var liveManager: LiveManager
    /**
     * Starts empty, so onPause and onResume loop over nothing when setupViews never ran;
     * setupViews replaces it with the five items.
     */
    private var settingsList: MutableList<SettingsItem> = ArrayList()
    private lateinit var settingsContainer: LinearLayout;
    private lateinit var backBtn: View
    private lateinit var liveCtlBtn: Button
    private lateinit var userAgreementCheckBox: DtIconfontCheckbox
    private lateinit var copyLink: TextView

    override fun getLayoutId(): Int {
        return LayoutResources.teleconf_fragment_mozi_video_conf_running_live
    }

    /**
     * Dispatches by comparing the clicked view with the stored view fields; a null view is only
     * logged.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            DDLog.e(TAG, "onClick view is null")
            return
        }
        when (v) {
            backBtn -> {
                dismiss()
            }

            liveCtlBtn -> {
                onLiveControlClick(context)
            }

            copyLink -> {
                copyLiveLink(context)
            }
        }
    }

    /**
     * Records page enter in onResume and page leave in onPause, using the name, spm and args
     * returned below.
     */
    private val pageTracker = PageTracker(this)
    override fun getPageName(): String {
        return "Meetings_Room_MeetingLive";
    }

    override fun getPageSpmCnt(): String {
        return "a21hs.b63869427"
    }

    override fun getPageArgs(): MutableMap<String, String>? {
        return null
    }

    /**********************Activity&Fragment生命周期********************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here; every later call in this fragment uses this captured session instead of
        // asking the engine again.
        session = ConfEngine.getInstance().getCurrentSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the early-dismiss path in onViewCreated, where the manager was never set and the
        // observer was never added.
        if (::liveManager.isInitialized) liveManager.removeLiveStatusChangeObserver(this)
    }

    override fun onPause() {
        super.onPause()
        pageTracker.trackPageLeave()
        // Forwards the fragment's pause to every settings item; onResume mirrors this with resume.
        for (settingsItem in settingsList) {
            settingsItem.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        pageTracker.trackPageEnter()
        for (settingsItem in settingsList) {
            settingsItem.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the session and the manager must exist; if either is missing the panel closes and
        // no view setup happens.
        val _liveManager = LiveManager.getInstance(session)
        if ((session == null) || (_liveManager == null)) {
            DDLog.e(TAG, "onViewCreated $session $view $_liveManager")
            dismiss()
            return
        }
        liveManager = _liveManager
        (view as? ViewGroup)?.let { setupViews(it) }
    }

    override fun getAttachedActivity(): Activity? {
        return activity;
    }

    /**
     * If the agreement is already checked, the live start is announced and the panel closes.
     * Otherwise the agreement dialog is shown, and accepting it checks the box and marks the
     * manager as started, but this callback does not call notifyLiveStart itself.
     */
    private fun startLive() {
        LiveSettingsHelper.trackAction("StartLive")
        if (userAgreementCheckBox.isCheckboxChecked()) {
            liveManager.notifyLiveStart();
            dismiss()
        } else {
            LiveControlDialogs.showAgreement(context, session, object : DDCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    userAgreementCheckBox.setChecked(true)
                    liveManager.setStarted(true)
                }

                override fun onFail(error: DDError?) {}
            })
        }
    }

    /**
     * Three-way choice: an idle live goes to startLive, and an active live asks for pause
     * confirmation and closes on success. Any other state, such as an ended live, also goes to
     * startLive.
     */
    private fun onLiveControlClick(context: Context?) {
        if (liveManager.isLiveIdle()) {
            startLive();
        } else if (liveManager.isLiveActive()) {
            LiveSettingsHelper.trackAction("PauseLive")
            LiveControlDialogs.showPause(context, session, object : DDCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    dismiss()
                }

                override fun onFail(error: DDError?) {}
            })
        } else {
            startLive();
        }
    }

    private fun setupViews(root: ViewGroup) {
        // Only a parent that is a bottom-sheet container is told which child view scrolls.
        val parentFragment: Fragment? = parentFragment
        if (parentFragment is AbstractFixedThemeBottomSheetDialogContainerFragment) {
            parentFragment.setScrollableView(root.findViewById<View>(R_id.scroll_view))
        }
        // The upgrade guide appears only when a plan exists, its message for the current upgrade
        // eligibility is non-empty, and the layout contains the guide view; the upgrade target is
        // set only when canUpgrade returned true.
        var plan = RpcClient.getPrivilegeGuide(session, ConfBizFunction.ConfLive)
        if (plan != null) {
            val p4confRun = ConfirmDialogs.canUpgrade(session, true)
            val note = plan.getFunctionUpgradeMessage(p4confRun)
            if (!note.isNullOrEmpty()) {
                val guideView = root.findViewById<PrivilegeGuideView>(R_id.conf_live_settings_privilege_guide)
                if (guideView != null) {
                    guideView.setVisibility(View.VISIBLE)
                    RpcClient.onPrivilegeGuideShown()
                    guideView.setGuideContent(note, plan.getButtonName())
                    if (p4confRun == true) {
                        val bi = RpcClient.getUpgradeTarget(session)
                        guideView.setUpgradeTarget(bi, ConfBizFunction.ConfLive.getChannel())
                    }
                }
            }
        }
        // The matching removal is in onDestroy, so events keep arriving for as long as this
        // fragment lives.
        liveManager.addLiveStatusChangeObserver(this)
        // The add order sets the on-screen order: start, record, layout, security, audience.
        settingsList = ArrayList<SettingsItem>()
        settingsContainer = root.findViewById(R_id.conf_live_settings_container)
        settingsList.add(LiveStartSettingsItem())
        settingsList.add(LiveRecordSettingsItem())
        settingsList.add(LiveLayoutSettingsItem())
        settingsList.add(LiveSecuritySettingsItem())
        settingsList.add(LiveAudienceSettingsItem())

        // This is null when the fragment has no context; the items are then not attached, but any
        // views they already have are still added.
        val initContext = context?.let { AbstractTeleConfView.InitContext(it, this, root, childFragmentManager, session) }

        for (item in settingsList) {
            if (initContext != null) {
                item.attach(initContext);
            }
            val view = item.view
            if (view != null) {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Each item spans the full width, wraps its height and gets a top margin of
                // DimenConst.itemSpacing.
                params.setMargins(0, DimenConst.itemSpacing, 0, 0)

                settingsContainer.addView(view, params)
            }
        }

        backBtn = root.findViewById(R_id.conf_back_btn);
        backBtn.setOnClickListener(this);

        val desc = root.findViewById<TextView>(R_id.tele_conf_live_user_agreement_description)
        liveCtlBtn = root.findViewById(R_id.tele_conf_live_control)
        userAgreementCheckBox = root.findViewById(R_id.tele_conf_live_user_agreement_checkbox)

        // When the live function is locked, the controls are hidden and a mask covers the
        // settings.
        if (RpcClient.isFunctionLocked(session, ConfBizFunction.ConfLive)) {
            liveCtlBtn.visibility = View.GONE;
            userAgreementCheckBox.visibility = View.GONE;
            desc.visibility = View.GONE;
            val mask = root.findViewById<View>(R_id.conf_live_setting_mask);
            mask.visibility = View.VISIBLE
            // Swallow all touches so the locked settings can't be changed
            mask.setOnTouchListener { v, event -> true }
        } else {
            liveCtlBtn.setOnClickListener(this);
            // The first label comes from the manager's current state; later changes arrive through
            // onLiveStatusChange.
            val isActive = liveManager.isLiveActive()
            updateLiveButton(isActive);
            val u = ResourceUtils.getColor(CommonColorResources.conf_blue1_color)
            userAgreementCheckBox.setCheckedIcon(ResourceUtils.getString(ConfLimitStringResources.icon_checkbox_fill), u, u)
            userAgreementCheckBox.setUncheckedIcon(ResourceUtils.getString(ConfLimitStringResources.icon_checkbox), u, u)
            // The checkbox state is mirrored into the manager's started flag, using a manager
            // fetched again from the session.
            userAgreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
                val liveManager = LiveManager.getInstance(session)
                liveManager?.setStarted(isChecked)
            }
            // Restores the stored started flag; the checkbox is then disabled while a live is
            // active, so its value cannot change mid-broadcast.
            userAgreementCheckBox.setChecked(liveManager.isStarted())
            if (isActive)
                userAgreementCheckBox.isEnabled = false
            LiveSettingsHelper.bindDescription(context, session, desc);
        }
    }

    /**
     * Null events are ignored; the status is mapped to on or off by the helper.
     */
    override fun onLiveStatusChange(event: LiveStatusChangeEvent?) {
        if (event == null)
            return
        updateLiveButton(LiveSettingsHelper.isLiveStatusOn(event.status));
    }

    /**
     * The label reads stop when the live is on, continue when it is off and isLiveEnded is true,
     * and start otherwise. The background is orange only when the live is on. For example, an off
     * status with an ended live gives continue on blue.
     */
    private fun updateLiveButton(isStart: Boolean) {
        val textRes =
            if (isStart) {
                ConfLimitStringResources.dt_conf_live_cmd_stop
            } else if (liveManager.isLiveEnded() == true) {
                ConfLimitStringResources.dt_conf_live_continue
            } else {
                ConfLimitStringResources.dt_conf_live_start
            }
        liveCtlBtn.text = ResourceUtils.getString(textRes)
        liveCtlBtn.background = ResourceUtils.getDrawable(
            if (isStart) R_drawable.conf_live_btn_bg_orange else R_drawable.conf_live_btn_bg_blue
        )
    }

    /**
     * A null URL is logged; an empty URL or a missing context returns silently. Otherwise the link
     * is copied and a copied notice is shown.
     */
    private fun copyLiveLink(context: Context?) {
        val liveLink = liveManager.getPlayUrl()
        if (liveLink == null) {
            DDLog.e(TAG, "copyLink liveLink is null")
            return
        }
        if (context == null || TextUtils.isEmpty(liveLink)) {
            return
        }
        ClipboardUtils.copyText(context, liveLink, null)
        ConfNotifier.getInstance().commonStringNotify(context.getString(ConfLimitStringResources.dt_conf_live_link_copied))
    }

    companion object {
        /**
         * Tag used for every error log in this fragment.
         */
        private const val TAG = "MoziVideoConfRunningLiveFragment"
    }
}
