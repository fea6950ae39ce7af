/*
 * Shows the current conference's participant list as a bottom-sheet dialog, with invite, mute-all,
 * unmute-all, share and search controls. It reads the session once in onCreate. In onCreateView it
 * registers itself with the session, the conference info, the waiting-room manager and the share
 * controller, and onDestroyView removes each of those registrations. Member events are queued as
 * MemberChange items in an EventIntervalController, which hands them back as lists to
 * onMemberChanges; that path and the direct paths all end in refreshMembers, which updates the
 * SectionController and recomputes which controls are visible. Search opens as a child fragment on
 * a back stack, and the dialog's key handler pops it.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkui.button.DtSearchButton
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.ConfInfo
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.tools.EventIntervalController
import com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction
import com.alibaba.android.teleconf.mozi.fragment.BottomSheetDialogFragmentCompat
import com.alibaba.android.teleconf.mozi.operation.ConfInviteMemberOperation
import com.alibaba.android.teleconf.mozi.v3.conf.running.member.search.TeleConfMemberSearchFragment
import com.alibaba.android.teleconf.widget.HeaderItemDecoration
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue
import unnamed.Analytics
import unnamed.ClickGuard
import unnamed.CommonStringResources
import unnamed.ConfirmDialogs
import unnamed.DialogCompat
import unnamed.ConfFeatureFlags
import unnamed.LayoutResIds
import unnamed.ManagePermissions
import unnamed.MeetingIdShare
import unnamed.MemberSnapshot
import unnamed.PageTracker
import unnamed.RawConfigManager
import unnamed.ResourceColors
import unnamed.RoleChecker
import unnamed.RpcClient
import unnamed.SheetHelper
import unnamed.ShareController
import unnamed.SlotDefaults
import unnamed.SpeakerStateSync
import unnamed.ActivityUtils
import unnamed.ViewIdResIds

/**
 * Implements the session, conference-info, collaborative and value listener interfaces itself, so
 * the same instance is passed to each add and remove call.
 */
@com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterContainer(value = "tele_conf_manage_dialog_fragment")
class TeleConfManageDialogFragmentV4 : com.alibaba.android.teleconf.mozi.fragment.BottomSheetDialogFragmentCompat(), com.alibaba.android.teleconf.mozi.fragment.IFragmentProxy, com.alibaba.android.teleconf.mozi.statistics.ITrackFragment, com.alibaba.android.mozisdk.conf.IConfSession.MemberListener, android.view.View.OnClickListener, com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfMemberListAdapterV4.ExpandStateChangeListener, com.alibaba.android.mozisdk.conf.IConfSession.ConfStateListener, com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager.CollaborativeChangedListener, com.alibaba.android.mozisdk.framework.extension.ValueExtension.ValueChangeListener, com.alibaba.android.mozisdk.conf.ConfInfo.StateChangeListener, com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder {


    /**
     * One queued event for the change controller; member is null for EXPAND entries and for
     * speak-request value changes.
     */
    class MemberChange(val op: com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfManageDialogFragmentV4.OP, val member: ConfMember?) {
    }
    /**
     * Only CHANGE and EXPAND affect what onMemberChanges passes on; ADD and REMOVE entries only
     * make the batch trigger a refresh.
     */
    enum class OP {
        ADD, REMOVE, CHANGE, EXPAND
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun showDialog(fragmentManager: FragmentManager?, tag: String?, args: Bundle? = null) {

            if (fragmentManager == null) {
                return
            }
            if (fragmentManager.isStateSaved) {
                return
            }
            val fragment = TeleConfManageDialogFragmentV4()
            fragment.arguments = args
            fragment.show(fragmentManager, tag)
        }
    }

    private var sectionController: com.alibaba.android.teleconf.mozi.v3.conf.running.member.SectionController? = null
    private var session: com.alibaba.android.mozisdk.conf.IConfSession? = null
    private var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    private var adapter: com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfMemberListAdapterV4? = null
    private var contentView: View? = null
    private var closeIcon: com.alibaba.android.dingtalkbase.iconfont.IconFontTextView? = null
    private var inviteView: TextView? = null
    private var muteAllView: View? = null
    private var unmuteAllView: View? = null

    /**
     * Stays null when initView returns early; every listener checks for that and falls back to
     * refreshAll.
     */
    private var changeController: com.alibaba.android.mozisdk.tools.EventIntervalController<com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfManageDialogFragmentV4.MemberChange>? = null
    /**
     * Loaded under the same key as the RegisterContainer name; setRawConfig can replace it later,
     * and shareToChatEnable reads whichever value is current.
     */
    private var rawConfig : RawConfig? = RawConfigManager.getInstance()?.getConfig("tele_conf_manage_dialog_fragment")

    override fun getRawConfig(): RawConfig? = rawConfig

    override fun setRawConfig(rawConfig: RawConfig?) {
        this.rawConfig = rawConfig
    }

    private val pageTracker: PageTracker = PageTracker(this)
    /**
     * Registered recursively for child fragments in onCreateView and unregistered in
     * onDestroyView.
     */
    private val lifecycleCallback: FragmentManager.FragmentLifecycleCallbacks = BottomSheetDialogFragmentCompat.LifecycleCallback()
    /**
     * Computed once when the fragment is constructed; it decides both how the dialog is created
     * and the extra setup done in onStart.
     */
    private val magicWindow = com.alibaba.android.teleconf.saascore.mozi.utils.DeviceUtils.supportsMagicWindow()

    /**
     * Collects only CHANGE entries that carry a member, and sets the expand flag if any EXPAND
     * entry is present. For example, [ADD a, CHANGE b, EXPAND, CHANGE null] gives members [b] with
     * expand true. The refresh runs even when the list ends up empty, so a batch made only of ADD
     * or REMOVE still updates the view.
     */
    private fun onMemberChanges(changes: List<com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfManageDialogFragmentV4.MemberChange>) {
        val members = java.util.LinkedList<com.alibaba.android.mozisdk.conf.ConfMember>()
        var expand = false
        for (change: com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfManageDialogFragmentV4.MemberChange in changes) {
            if (change.op == com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfManageDialogFragmentV4.OP.CHANGE && change.member != null) {
                members.add(change.member)
            } else if (change.op == com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfManageDialogFragmentV4.OP.EXPAND) {
                expand = true
            }
        }
        refreshMembers(members, expand)
    }

    /**
     * Back or Escape pops the search fragment when one is on the child back stack, and returning
     * true stops the dialog from being dismissed. Only the key release is acted on. With an empty
     * back stack it returns false, so the default dismiss behaviour applies.
     */
    private fun onDialogKey(dialog: android.content.DialogInterface, keyCode: Int, event: android.view.KeyEvent): Boolean {
        if ((keyCode == android.view.KeyEvent.KEYCODE_BACK || keyCode == android.view.KeyEvent.KEYCODE_ESCAPE)
                && event.action == android.view.KeyEvent.ACTION_UP && childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * Runs from root.post in onCreateView, after layout, so the grandparent's height is known.
     * That height becomes both the sheet's peek height and this view's height, which makes the
     * sheet open fully expanded.
     */
    private fun adjustSheetHeight(view: View?) {

        if (view == null || view.parent == null) {
            return
        }
        val sheet = SheetHelper.findSheetView(this, view)
        val height = (view.parent.parent as View).height
        if (sheet != null) {
            sheet.setBackgroundResource(android.R.color.transparent)
            val behavior = SheetHelper.getBehavior(sheet)
            behavior?.setPeekHeight(height)
        }
        view.layoutParams.height = height
    }

    /**
     * Returns before any setup unless the session exists and is Running or Calling. In that case
     * the controller, adapter and views stay null, refreshControls changes nothing, and member
     * events go to refreshAll.
     */
    private fun initView(view: android.view.ViewGroup, session: com.alibaba.android.mozisdk.conf.IConfSession?) {

        if (session == null || session.state != com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running && session.state != com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Calling) {
            return
        }

        // Member events queue into this controller, which delivers them to onMemberChanges as a
        // list.
        changeController = EventIntervalController("MemberManager", 50, 1000) { list -> this@TeleConfManageDialogFragmentV4.onMemberChanges(list) }

        // The adapter stays null when there is no context.
        adapter = context?.let {
            com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfMemberListAdapterV4(it, session, this@TeleConfManageDialogFragmentV4, onItemClickListener)
        }
        val recyclerView = view.findViewById<RecyclerView>(ViewIdResIds.conf_member_list)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {}
        // rows of view type 2 are drawn as sticky headers
        recyclerView.addItemDecoration(HeaderItemDecoration(recyclerView, position = { adapter?.getItemViewType(it) == 2 }))
        recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // Each scroll is reported to the section controller.
                this@TeleConfManageDialogFragmentV4.sectionController?.onListScrolled()
            }
        })
        this.recyclerView = recyclerView

        // Must be built after the adapter and recycler view exist, because it takes both.
        sectionController = com.alibaba.android.teleconf.mozi.v3.conf.running.member.SectionController(view.context, this, session, view, recyclerView, adapter!!, this)

        inviteView = view.findViewById(ViewIdResIds.conf_manage_invite)
        inviteView!!.setOnClickListener(this)
        muteAllView = view.findViewById(ViewIdResIds.conf_manage_mute_all)
        muteAllView!!.setOnClickListener(this)
        unmuteAllView = view.findViewById(ViewIdResIds.conf_manage_unmute_all)
        unmuteAllView!!.setOnClickListener(this)
        closeIcon = view.findViewById(ViewIdResIds.conf_manage_close)
        closeIcon?.setOnClickListener(this)

        if (ConfFeatureFlags.isShareEntryConfigurable()) {
            val shareView = view.findViewById<View>(ViewIdResIds.conf_manage_share)
            // A null result, which includes having no raw config, counts as enabled; only an
            // explicit false hides the share entry.
            shareView.visibility = if (shareToChatEnable() != false) View.VISIBLE else View.GONE
            shareView.setOnClickListener(this)
        } else {
            view.findViewById<View>(ViewIdResIds.conf_manage_share).setOnClickListener(this)
        }

        view.findViewById<View>(ViewIdResIds.conf_member_search_host).visibility = View.VISIBLE
        val searchBtn = view.findViewById<DtSearchButton>(ViewIdResIds.conf_member_search_btn)
        searchBtn.visibility = View.VISIBLE
        if (ResourceColors.isDarkMode(searchBtn.context)) {
            ClickGuard.applyDarkStyle(searchBtn)
        } else {
            ClickGuard.applyLightStyle(searchBtn)
        }
        searchBtn.setOnClickListener(this)
    }

    override fun onClick(v: android.view.View?) {

        // Every button goes through the fast-click check first, so a quick repeated tap is
        // ignored.
        if (ClickGuard.isFastClick()) {
            return
        }
        when (v?.id) {
            ViewIdResIds.conf_manage_close -> {
                this.dismissAllowingStateLoss()
            }
            ViewIdResIds.conf_manage_share -> {
                Analytics.trackClick(getPageSpmCnt(), "shareMeetingId")
                // Shares with the stored session; nothing happens when the fragment is detached.
                activity?.let { MeetingIdShare.share(it, session) }
            }
            ViewIdResIds.conf_manage_invite -> {
                Analytics.trackClick(getPageSpmCnt(), "invite")

                // Invite is blocked with a tip instead of opening the invite flow when the session
                // is restricted.
                if (ConfirmDialogs.isInviteRestricted(session)) {
                    ConfirmDialogs.showInviteRestrictedTip()
                    return
                }
                ConfInviteMemberOperation(activity, session).invite(null)
            }
            ViewIdResIds.conf_manage_mute_all -> {
                Analytics.trackClick(getPageSpmCnt(), "muteAll")
                // 2 mutes everyone
                SpeakerStateSync.setMuteAll(context, session, 2)
            }
            ViewIdResIds.conf_manage_unmute_all -> {
                Analytics.trackClick(getPageSpmCnt(), "unmuteAll")
                // 3 unmutes everyone
                SpeakerStateSync.setMuteAll(context, session, 3)
            }
            ViewIdResIds.conf_member_search_btn -> {
                // Adds a search fragment only if none is already attached in the host container.
                // It goes on the back stack, so onDialogKey can pop it with Back. The commit
                // allows state loss so a tap made during a state save does not throw.
                val fragmentManager = childFragmentManager
                var fragment = fragmentManager.findFragmentById(ViewIdResIds.conf_member_search_host)
                if (fragment == null || !fragment.isAdded) {
                    fragment = TeleConfMemberSearchFragment.newInstance(session)
                    fragmentManager.beginTransaction()
                            .add(ViewIdResIds.conf_member_search_host, fragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Queues the member from before and the member from after. When both are the same member, only
     * one change is queued.
     */
    override fun onColChanged(before: MemberSnapshot?, after: MemberSnapshot?) {

        val beforeMember = before?.getMember()
        if (beforeMember != null) {
            changeController?.add(MemberChange(OP.CHANGE, beforeMember))
        }
        val afterMember = after?.getMember()
        if (afterMember != null && afterMember != before?.getMember()) {
            changeController?.add(MemberChange(OP.CHANGE, afterMember))
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {

        super.onCreate(savedInstanceState)
        // Taken once; all later listener registration and refresh logic use this session.
        session = ConfEngine.getInstance().getCurrentSession()
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {

        // Falls back to the standard dialog when the magic-window variant returns null.
        val dialog = if (magicWindow) {
            DialogCompat.createMagicWindowDialog(context) ?: super.onCreateDialog(savedInstanceState)
        } else {
            super.onCreateDialog(savedInstanceState)
        }
        // Routes key events through onDialogKey so Back closes search before the dialog.
        dialog.setOnKeyListener { d, keyCode, event -> onDialogKey(d, keyCode, event) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        // These registrations mirror the removals in onDestroyView, using the same session and the
        // same waiting-room condition.
        session?.let {
            it.addMemberListener(this)
            it.addConfStateListener(this)
            it.localExtension.addValueChangeListener(this)
        }

        // The lazy listener gives the same instance to both add and remove.
        WaitingRoomManager.getInstance(session)?.addListener(waitingRoomListener)
        if (RoleChecker.isWaitingRoomSupported() && RpcClient.isFunctionEnabled(session, ConfBizFunction.WaitingRoom)) {
            session?.confInfo?.addStateChangeListener(this)
        }
        ShareController.getInstance(session)?.addChangedListener(this)

        val root = LayoutInflater.from(context).inflate(LayoutResIds.fragment_conf_manage_mozi_v5, container, false)

        if (root != null) {
            this.initView(view = root as android.view.ViewGroup, session = session)
            // Deferred until after layout so adjustSheetHeight sees real parent heights; skipped
            // when the context is no longer valid.
            root.post {
                if (ActivityUtils.isContextValid((root as android.view.ViewGroup).context)) {
                    this.adjustSheetHeight(view = root)
                }
            }

            fragmentManager?.registerFragmentLifecycleCallbacks(lifecycleCallback, true)
            contentView = root.findViewById(ViewIdResIds.rl_conf_manage_content)
            activity?.let { SheetHelper.adaptContentView(it, contentView, it.resources.configuration) }
        }

        return root
    }

    /**
     * Removes every registration made in onCreateView and marks the member-tab red dot as hidden
     * in the local extension. The change controller is released before the view goes away.
     */
    override fun onDestroyView() {

        session?.let {
            it.removeMemberListener(this)
            it.removeConfStateListener(this)
            it.localExtension.removeValueChangeListener(this)
            it.localExtension.putString("k_member_tab_hide_reddot", "true")
        }
        WaitingRoomManager.getInstance(session)?.removeListener(waitingRoomListener)
        if (RoleChecker.isWaitingRoomSupported() && RpcClient.isFunctionEnabled(session, ConfBizFunction.WaitingRoom)) {
            session?.confInfo?.removeStateChangeListener(this)
        }
        ShareController.getInstance(session)?.removeChangedListener(this)

        changeController?.release()
        fragmentManager?.unregisterFragmentLifecycleCallbacks(lifecycleCallback)
        super.onDestroyView()
    }

    override fun getPageName(): String {
        return "Meetings_Room_PtcpsList"
    }

    override fun getPageArgs(): Map<String, String>? {
        return null
    }

    /**
     * Used as the page value for every click tracked in onClick.
     */
    override fun getPageSpmCnt(): String {
        return "a21hs.b88969478"
    }

    override fun getSourcePageSpm(): String {
        return getPageSpmCnt()
    }

    override fun getAttachedActivity(): android.app.Activity? {
        return activity
    }

    override fun getHostFragmentManager(): androidx.fragment.app.FragmentManager? {
        return fragmentManager
    }

    /**
     * With a controller, the expand event is queued and flushed straight away. Without one, a full
     * refresh runs with expand false.
     */
    override fun onListExpandStateChange() {
        changeController?.let {
            it.add(MemberChange(OP.EXPAND, null))
            it.flush()
        } ?: run {
            refreshAll()
        }
    }

    /**
     * Queues the addition when the controller and member exist; otherwise refreshes everything.
     */
    override fun onMemberAdd(member: ConfMember?) {

        val controller = changeController
        if (controller != null && member != null) {
            controller.add(MemberChange(OP.ADD, member))
        } else {
            refreshAll()
        }
    }

    override fun onMemberRemove(member: ConfMember?) {

        val controller = changeController
        if (controller != null && member != null) {
            controller.add(MemberChange(OP.REMOVE, member))
        } else {
            refreshAll()
        }
    }

    /**
     * A role change refreshes right away with the full member list and skips the queue. Other
     * changes that carry a member are queued. Anything else, including a null event, triggers a
     * full refresh.
     */
    override fun onMemberStateChange(change: ConfMember.StateChangeEvent?) {

        if (change != null && change.getStateType() == com.alibaba.android.mozisdk.conf.ConfMember.StateType.Role) {
            refreshMembers(session?.getMemberList(null), false)
        } else if (change != null && changeController != null && change.getMember() != null) {
            changeController?.add(MemberChange(OP.CHANGE, change.getMember()))
        } else {
            refreshAll()
        }
    }

    override fun onPause() {
        super.onPause()
        pageTracker.trackPageLeave()
    }

    override fun onResume() {
        super.onResume()
        pageTracker.trackPageEnter()
    }

    override fun onStart() {
        super.onStart()
        if (magicWindow) {
            DialogCompat.setupMagicWindowDialog(dialog)
            closeIcon?.setText(CommonStringResources.icon_close)
        }
    }

    /**
     * Only the move to Running recomputes the controls; the member list itself is not refreshed
     * here.
     */
    override fun onStateChange(oldState: com.alibaba.android.mozisdk.conf.IConfSession.ConfState?, newState: com.alibaba.android.mozisdk.conf.IConfSession.ConfState?) {

        if (newState == com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running) {
            this.refreshControls()
        }
    }

    /**
     * A waiting-room state change reloads the full member list straight away.
     */
    override fun onStateChange(stateChange: ConfInfo.StateChangeEvent) {

        if (stateChange.getStateType() == com.alibaba.android.mozisdk.conf.ConfInfo.StateType.WaitingRoom) {
            this.refreshMembers(session?.getMemberList(null), false)
        }
    }

    /**
     * A speak-request change queues a CHANGE with no member, so the batch refreshes the view
     * without naming a member.
     */
    override fun onValueChange(key: String?, fromValue: String?, toValue: String?) {

        if ("k_apply_speak_msg" == key) {
            changeController?.add(MemberChange(OP.CHANGE, null))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Every member refresh also recomputes the controls, so visibility follows role and volume
     * changes.
     */
    private fun refreshMembers(members: List<com.alibaba.android.mozisdk.conf.ConfMember>?, expand: Boolean) {

        sectionController?.updateMembers(members, expand)

        this.refreshControls()
    }

    /**
     * Mute-all appears only for users who can manage and only while the volume is open. Unmute-all
     * also needs the hide flag to be off. Invite uses 14sp text when the mute buttons can show and
     * 17sp when they cannot. For example, a manager with the volume closed sees only invite, at
     * 17sp.
     */
    private fun refreshControls() {

        val isVolumeOpen = ConfirmDialogs.isVolumeOpen(session, true)
        val role = ManagePermissions.canManage(session)

        muteAllView?.visibility = if (role && isVolumeOpen) View.VISIBLE else View.GONE

        unmuteAllView?.visibility = if (role && isVolumeOpen && !ConfFeatureFlags.isUnmuteAllHidden()) View.VISIBLE else View.GONE

        inviteView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isVolumeOpen) 14f else 17f)
        inviteView?.visibility = if (role && !ConfirmDialogs.isInviteHidden(session)) View.VISIBLE else View.GONE

    }

    @Slot(defaultValue = SlotDefaultValue.EMPTY, description = "", value = "shareToChatEnable")
    fun shareToChatEnable(): Boolean? {
        // Returns null when there is no raw config; otherwise it reads the key with the slot's
        // default.
        return rawConfig?.getBoolean("shareToChatEnable", SlotDefaults.defaultValue(this))
    }

    /**
     * Passes null members and expand false; this is the fallback path for all listeners.
     */
    fun refreshAll() {
        refreshMembers(null,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Fills the list once the view exists.
        refreshAll()
    }

    /**
     * Lazy, so it is first created when initView builds the adapter. It reads sectionController at
     * click time, which has been assigned by then.
     */
    private val onItemClickListener by lazy { android.view.View.OnClickListener { sectionController?.onClick(it) } }


    /**
     * Lazy and kept in a val, so onCreateView and onDestroyView add and remove the same instance.
     */
    private val waitingRoomListener by lazy { WaitingRoomListChangeListener(this) }
}
