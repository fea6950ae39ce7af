/*
 * Drives the running screen of a one-to-one audio call within the current conference session. It
 * binds the header, timer, status and reminder views and swaps a bottom control bar into a stub.
 * It then turns the contract's view calls into updates of those views, including two end-of-call
 * layouts. initViews must run before any other view method, because it assigns the lateinit fields
 * they touch. For to-tele sessions it listens to the session's local extension to show or hide a
 * dial pad, and stops listening in onDestroyView.
 */
package com.alibaba.android.teleconf.mozi.v3.audio

import android.app.Activity
import android.graphics.PixelFormat
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.alibaba.android.dingtalkbase.mvp.core.BaseMvpFragment
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.framework.extension.ValueExtension
import com.alibaba.android.teleconf.data.TeleRemindItem
import com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity
import com.alibaba.android.teleconf.mozi.`object`.McsUserInfo
import com.alibaba.android.teleconf.mozi.operation.ConfInviteMemberOperation
import com.alibaba.android.teleconf.mozi.v3.conf.running.dial.TeleCloudCallDialPadFragment
import com.alibaba.android.teleconf.mozi.v3.widget.AudioCallBottomControlBar
import com.alibaba.android.teleconf.mozi.v3.widget.CommonBottomControlBar
import com.alibaba.android.teleconf.widget.McsUserInfoLayout
import com.alibaba.android.teleconf.widget.TeleReminderViewV2
import unnamed.ActionGuard
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.CallControlBarFactory
import unnamed.ConfirmDialogs
import unnamed.ConfFeatureFlags
import unnamed.LayoutResources
import unnamed.R_id
import unnamed.R_string
import unnamed.SpeakerStateSync
import unnamed.TeleAudioTalkRunningPresenterV3
import unnamed.TeleExtensionViewFactory
import unnamed.ViewStubHelper

/**
 * Acts as the contract's view and as a value-change listener, but is registered as a listener only
 * when the session is a to-tele conference.
 */
class TeleAudioTalkRunningFragmentV3 : BaseMvpFragment<TeleAudioTalkRunningPresenterV3>(), TeleAudioTalkRunningContractV3.View, ValueExtension.ValueChangeListener {

    /**
     * This and the other lateinit views below are assigned in initViews; calling a view method
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var addPeopleView: View

    private lateinit var minifyWindowView: View

    private lateinit var userInfoLayout: McsUserInfoLayout

    private lateinit var callTimerView: TextView

    private lateinit var reminderView: TeleReminderViewV2

    private lateinit var callStatusView: TextView

    /**
     * Stays null when the layout has no control-bar stub, so every use goes through a safe call.
     */
    private var bottomControlBar: AudioCallBottomControlBar? = null

    /**
     * Read once in initViews after presenter init; it stays false when there is no presenter, and
     * later only decides whether showEndPageRemain offers the biz-call option.
     */
    private var bizCallValid: Boolean = false

    /**
     * Set from the float-window result on a minify click; when true, the next onStop finishes the
     * host activity.
     */
    private var finishOnStop: Boolean = false

    /**
     * Set only in initViews, so getPageName and getPageSpmCnt return the non-to-tele values until
     * then.
     */
    private var isToTele = false

    override fun getLayoutId(): Int = LayoutResources.fragment_tele_audio_running_v4

    override fun initViews() {
        if (ConfFeatureFlags.isOpaqueWindowEnabled()) {
            activity?.window?.setFormat(PixelFormat.OPAQUE)
        }

        addPeopleView = mFragmentView.findViewById(R_id.btn_add_people)
        addPeopleView.setOnClickListener(this::onAddPeopleClick)

        minifyWindowView = mFragmentView.findViewById(R_id.btn_minify_window)
        minifyWindowView.setOnClickListener(this::onMinifyWindowClick)

        userInfoLayout = mFragmentView.findViewById(R_id.lyt_user_info)
        callTimerView = mFragmentView.findViewById(R_id.txt_call_timer)
        reminderView = mFragmentView.findViewById(R_id.reminder_view_v2)
        callStatusView = mFragmentView.findViewById(R_id.txt_call_status)

        // If the stub is absent, no bar is created and every later bar call is skipped.
        val mControlBarStub = mFragmentView.findViewById<ViewStub>(R_id.lyt_control_view)

        if (mControlBarStub != null) {
            bottomControlBar = CallControlBarFactory.create(mControlBarStub.getContext(), ConfEngine.getInstance().getCurrentSession()).apply {
                ViewStubHelper.replaceStub(mControlBarStub, this)
            }
        }
        // The host hands the bar the activity, this fragment's child fragment manager and the
        // current page spm; getActivity casts without a null check, so it throws if the bar calls
        // it while the fragment is detached.
        bottomControlBar?.setHost(object : CommonBottomControlBar.Host {
            override fun getActivity(): Activity = this@TeleAudioTalkRunningFragmentV3.activity as Activity

            override fun getFragmentManager(): FragmentManager = this@TeleAudioTalkRunningFragmentV3.childFragmentManager

            override fun getSpm(): String = pageSpmCnt
        })

        // isBizCallValid is read after init; with a null presenter the flag falls back to false.
        presenter?.init()

        bizCallValid = presenter?.isBizCallValid() ?: false

        val session = ConfEngine.getInstance().getCurrentSession()
        val confInfo = session?.confInfo

        // A biz call renames the title, hides the title icon and hides the add-people button, and
        // that hidden button later changes where the extension title view is anchored.
        if (session != null && confInfo != null && confInfo.isBizCall()) {
            mFragmentView.findViewById<View>(R_id.iv_audio_title).visibility = View.GONE
            mFragmentView.findViewById<TextView>(R_id.tv_audio_title).setText(R_string.dt_conference_bizcall_name)
            addPeopleView.visibility = View.GONE
        }

        // Invite is also hidden when either the disabled or the restricted check holds, whatever
        // the call type.
        if (ConfirmDialogs.isInviteDisabled(ConfEngine.getInstance().getCurrentSession()) || ConfirmDialogs.isInviteRestricted(ConfEngine.getInstance().getCurrentSession())) {
            addPeopleView.visibility = View.GONE
        }

        // The matching removal in onDestroyView re-runs this check on the current session rather
        // than reading isToTele.
        if (ConfirmDialogs.isToTeleConf(ConfEngine.getInstance().getCurrentSession())) {
            isToTele = true

            ConfEngine.getInstance().getCurrentSession()?.localExtension?.addValueChangeListener(this)
        }
        // Both the feature flag and session support are required; otherwise extraView stays null
        // and the end pages skip hiding it.
        if (ConfFeatureFlags.isExtensionViewEnabled() && ConfirmDialogs.isExtensionViewSupported(ConfEngine.getInstance().getCurrentSession())) {
            val factory = TeleExtensionViewFactory()

            extraView = factory.createTitleView(
                    activity,
                    this,
                    mFragmentView.findViewById<View>(R_id.conf_running_title) as ViewGroup,
                    fragmentManager,
                    ConfEngine.getInstance().getCurrentSession(),
                    true)
            // The title view gets a 5dp right margin and vertical centering; passing 0 as a rule's
            // subject clears it, so exactly one of the right-edge and left-of-button anchors stays
            // active.
            if (extraView != null) {
                (extraView?.layoutParams as RelativeLayout.LayoutParams).rightMargin = ActivityUtils.dp2px(context, 5f)
                (extraView?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL)

                // Sit at the right edge when the add-people button is hidden, otherwise left of it
                if (addPeopleView.visibility == View.GONE) {
                    (extraView?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.LEFT_OF, 0)
                    (extraView?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                } else {
                    (extraView?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
                    (extraView?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.LEFT_OF, R_id.btn_add_people)
                }
            }

            // The content view is created against the fragment root and pushed below the title
            // only when its params are RelativeLayout params.
            val contentView = factory.createContentView(
                    activity,
                    view as ViewGroup?)

            if (contentView?.layoutParams is RelativeLayout.LayoutParams) {
                (contentView?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW,
                        R_id.conf_running_title)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (ConfirmDialogs.isToTeleConf(ConfEngine.getInstance().getCurrentSession())) {
            ConfEngine.getInstance().getCurrentSession()?.localExtension?.removeValueChangeListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        bottomControlBar?.onResume()
    }

    /**
     * Finishing here, after the bar has stopped, lets the floating window take over once the
     * screen leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        bottomControlBar?.onStop()

        if (finishOnStop && activity != null) {
            requireActivity().finish()
        }
    }

    /**
     * Only the dial-pad key is handled; any value other than exactly "true", including null,
     * dismisses the pad from the audio container.
     */
    override fun onValueChange(name: String?, oldValue: String?, newValue: String?) {
        if (name == "audio_dial_pad_show") {
            if (newValue == "true") {
                TeleCloudCallDialPadFragment.show(childFragmentManager, R_id.fl_audio_running_container)
            } else {
                TeleCloudCallDialPadFragment.dismiss(childFragmentManager)
            }
        }
    }

    /**
     * The short end state clears the timer and hides the header actions, but keeps the bottom bar
     * visible in its end state.
     */
    override fun showEndPage(endMsg: String) {
        showReminderAction(TeleRemindItem.Builder()
                .setMessage(endMsg)
                .setLevel(TeleRemindItem.Level.ERROR)
                .build())

        callTimerView.text = ""

        minifyWindowView.visibility = View.GONE
        addPeopleView.visibility = View.GONE
        extraView?.visibility = View.GONE

        bottomControlBar?.showEndState()
    }

    /**
     * The fuller end state also clears the status, hides the whole bottom bar and shows a close
     * button, plus recall options when allowed.
     */
    override fun showEndPageRemain(endMsg: String, isRecallEnable: Boolean) {
        Analytics.trackEvent("show_end_page")

        updateCallStatus("")

        showReminderAction(TeleRemindItem.Builder()
                .setMessage(endMsg)
                .setLevel(TeleRemindItem.Level.ERROR)
                .build())

        callTimerView.text = ""

        minifyWindowView.visibility = View.GONE
        addPeopleView.visibility = View.GONE
        extraView?.visibility = View.GONE

        bottomControlBar?.visibility = View.GONE

        val closeBtn = mFragmentView.findViewById<View>(R_id.btn_close)
        closeBtn?.visibility = View.VISIBLE
        closeBtn?.setOnClickListener(this@TeleAudioTalkRunningFragmentV3::onCloseClick)

        // With recall enabled the normal-call option always appears, and the biz-call option only
        // when bizCallValid; for example, true and false shows just the normal-call row.
        if (isRecallEnable) {
            if (bizCallValid) {
                showBizCall()
            }
            showNormalCall()
        }
    }

    override fun updateTalkerInfo(user: McsUserInfo?) {
        userInfoLayout.setUser(user)
    }

    override fun updateCallStatus(status: String) {
        callStatusView.text = status
    }

    override fun updateCallTimer(time: String) {
        callTimerView.text = time
    }

    override fun showReminderAction(item: TeleRemindItem?) {
        reminderView.show(item)
    }

    override fun dismissReminderAction(item: TeleRemindItem?) {
        reminderView.dismiss(item)
    }

    override fun updateControlView() {
        bottomControlBar?.refresh()
    }

    override fun switchToRunning() {
        if (activity is TeleVideoConfActivity) {
            (activity as TeleVideoConfActivity).showRunning()
        }
    }

    override fun switchAudioConfOrVideoTalkFragment() {
        if (activity is TeleVideoConfActivity) {
            (activity as TeleVideoConfActivity).switchAudioConfOrVideoTalkFragment()
        }
    }

    /**
     * Chosen by isToTele, so the name follows the to-tele check made in initViews.
     */
    override fun getPageName(): String = if (isToTele) {
        "VoiceCall_ToTele_Conf"
    } else {
        "VoiceCall_Conf"
    }

    /**
     * This spm feeds the control-bar host and the spm-tagged click events below.
     */
    override fun getPageSpmCnt(): String = if (isToTele) {
        "a21hs.b57527568"
    } else {
        "a21hs.b61690635"
    }

    private fun onAddPeopleClick(view: View) {
        Analytics.trackEvent("add_people")

        // The invite runs through ActionGuard with the current activity; invitePeople itself does
        // nothing when the fragment has no activity.
        ActionGuard.runGuarded(activity) { invitePeople() }
    }

    private fun invitePeople() {
        if (activity != null) {
            ConfInviteMemberOperation(activity, ConfEngine.getInstance().getCurrentSession())
                    .invite(null)
        }
    }

    private fun onMinifyWindowClick(view: View) {
        Analytics.trackSpmEvent(pageSpmCnt, "minify_window")
        // Only a true result from showFloatWindow arms the finish in onStop; a false result clears
        // any earlier arming.
        finishOnStop = SpeakerStateSync.showFloatWindow(activity)
    }

    private fun onCloseClick(view: View) {
        Analytics.trackEvent("close_end_page")
        activity?.finish()
    }

    private fun showNormalCall() {
        Analytics.trackEvent("show_normal_call")
        mFragmentView.findViewById<View>(R_id.lyt_normal_call).apply {
            visibility = View.VISIBLE
            setOnClickListener(this@TeleAudioTalkRunningFragmentV3::onNormalCallClick)
        }
    }

    private fun onNormalCallClick(view: View) {
        Analytics.trackSpmEvent(pageSpmCnt, "click_normal_call")
        presenter?.createNormalCall()
    }

    private fun showBizCall() {
        Analytics.trackEvent("show_biz_call")

        mFragmentView.findViewById<View>(R_id.lyt_biz_call).apply {
            visibility = View.VISIBLE
            setOnClickListener(this@TeleAudioTalkRunningFragmentV3::onBizCallClick)
        }
    }

    /**
     * Unlike the normal-call path, starting a biz call also closes the host activity right away.
     */
    private fun onBizCallClick(view: View) {
        Analytics.trackSpmEvent(pageSpmCnt, "click_biz_call")

        presenter?.createBizCall()
        activity?.finish()
    }

    /**
     * Non-null only when the extension title view was created in initViews.
     */
    private var extraView: View? = null

    private var navToDingDetailView: View? = null

    /**
     * The view is looked up and given its listener only on the first call that finds it; later
     * calls just make it visible again.
     */
    override fun showNavToDingDetailButton() {
        if (navToDingDetailView == null) {
            navToDingDetailView = mFragmentView.findViewById(R_id.nav_to_ding_detail)

            navToDingDetailView?.setOnClickListener(::onNavToDingDetailClick)
        }


        navToDingDetailView?.visibility = View.VISIBLE
    }

    /**
     * Each call looks the recall row up again and rebinds its listener, so repeated calls only
     * refresh visibility and handler.
     */
    override fun showRecallBtn() {
        mFragmentView.findViewById<View>(R_id.lyt_recall).apply {
            visibility = View.VISIBLE
            setOnClickListener(this@TeleAudioTalkRunningFragmentV3::onRecallClick)
        }
    }

    private fun onNavToDingDetailClick(view: View){
        presenter?.navToDingDetail()
    }

    private fun onRecallClick(view: View?) {
        presenter?.recall()
    }
}
