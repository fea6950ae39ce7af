/*
 * Shows a pulsing recording badge while any conference member or the cloud recording is recording,
 * and a short-lived tooltip for users who can control cloud recording. Conference member events,
 * cloud-record status changes and resume all funnel into update(), which adds or shows the badge,
 * starts or cancels the pulse, and then shows or hides the tooltip. There are two modes. attach()
 * builds the badge inside a container the manager owns. setSession() alone expects recordingView
 * to be set from outside, and in that mode the tooltip and the tap-to-stop dialog are used.
 * resume() and pause() register and unregister the listeners, and destroy() clears the view-state
 * listener, pending tasks and the tooltip.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.record.RecordService
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.mozi.cloudrecord.CloudRecordManager
import com.alibaba.android.teleconf.mozi.manager.MCSViewState
import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import unnamed.R_attr.tele_ui_attr_common_level2_base
import unnamed.R_attr.tele_ui_attr_common_level4_base
import unnamed.R_color.conf_cloud_record_tip_background_color
import unnamed.R_color.ui_common_level2_white_text_color
import unnamed.R_color.ui_common_level4_base_color
import unnamed.R_id.cloud_record_tip_text
import unnamed.R_id.cloud_record_tip_title
import unnamed.R_layout.cloud_record_tip_pop_view_layout
import unnamed.R_string.conf_txt_timeout_warn_network_error
import unnamed.R_string.dt_conf_cloud_record_abort_message
import unnamed.R_string.dt_mozi_host_recording_screen_tip

class RecordingViewManager : IConfSession.MemberListener, ISuspendable,
    RecordService.OnCloudRecordStatusChangeListener {

    /**
     * Set by setSession(); stays null until then, so every check that needs it reports "not
     * recording".
     */
    private var session: IConfSession? = null
    /**
     * Assigned by buildLayout() in attached mode; in the other mode it must be assigned before
     * setSession(), which reads its context.
     */
    lateinit var recordingView: View
    private lateinit var context: Context
    private lateinit var containerView: ViewGroup
    /**
     * True once attach() ran. It switches update() between managing the container and toggling
     * visibility, and it turns hideRecordingView() and showIfNeeded() into no-ops.
     */
    private var attached = false
    private var compact = false
    private lateinit var animatorView: View
    private var animator: ObjectAnimator? = null
    private var textBuilder: CloudRecordController? = null
    private var tipTextView: TextView? = null
    private var tipTitleView: TextView? = null
    private var tooltip: TeleToolTipPopup? = null
    private var closeListener: TeleToolTipPopup.OnCloseListener? = null
    var recordService: RecordService? = null
        private set
    /**
     * Lets the tooltip show. It is set when a Recording status arrives or when this user becomes
     * host, and cleared by hideRecordingView().
     */
    private var recordingStarted = false

    private val stateListener = MCSViewState.ViewStateListener { hideRecordingView() }
    private val hideTask = Runnable { hideRecordingView() }
    /**
     * Read once at construction. It decides whether prepareContent() runs before every show (true)
     * or only once when the popup is created (false).
     */
    private val tipEnabled = ConfFeatureFlags.isCloudRecordTipEnabled()
    private val showTask = Runnable {
        if (tipEnabled) {
            tooltip?.prepareContent()
        }
        tooltip?.show()
    }

    /**
     * Any single member flagged as recording is enough. If no member is, the result falls back to
     * the cloud status, so cloud recording alone also shows the badge. A missing session or member
     * list gives false.
     */
    private fun isAnyMemberRecording(): Boolean {
        val session = this.session ?: return false
        val list = session.getMemberList(null) ?: return false
        for (member in list) {
            if (member != null && member.isRecording) {
                return true
            }
        }
        return isCloudRecording
    }

    /**
     * The host check uses the engine's current session rather than this.session. A non-host
     * qualifies only if the cloud status uid equals this session's own uid, and a null uid always
     * gives false.
     */
    private fun canControlRecording(): Boolean {
        val confSession = ConfEngine.getInstance().getCurrentSession()
        val status = recordService?.cloudRecordStatus
        val startedUid = status?.uid
        if (confSession?.self?.isHost(true) == true) {
            return true
        }
        return if (startedUid == null) {
            false
        } else startedUid == session?.self?.uid
    }

    /**
     * Removing the pending task first restarts the 4000 ms countdown, so repeated calls keep the
     * tooltip visible for four seconds after the last call.
     */
    private fun scheduleHide() {
        MainHandler2.getInstance().removeCallbacks(hideTask)
        MainHandler2.getInstance().postDelayed(hideTask, 4000)
    }

    private fun showAbortDialog() {
        val abortMsg =
            StringResolver.getString(dt_conf_cloud_record_abort_message)
        // context must be an Activity, or the cast throws. Confirming restarts cloud recording
        // through whichever path RoleChecker picks; declining does nothing.
        ConfirmDialogs.showConfirm(context as Activity, abortMsg, object : DDCallback<Any?> {
            override fun onSuccess(t: Any?) {
                if (RoleChecker.shouldUseCloudRecordManager(session)) {
                    val cloudRecordManager =
                        CloudRecordManager.getInstance(session)
                    cloudRecordManager?.startCloudRecord(null)
                } else {
                    recordService?.startCloudRecord()
                }
            }

            override fun onFail(ddError: DDError?) {}
        })
    }

    fun showIfNeeded() {
        if (attached) {
            return
        }
        try {
            // The tooltip only appears after a fresh Recording transition or a host role change,
            // not on every update().
            if (!recordingStarted) {
                return
            }
            createTooltip()
            val uid = recordService?.cloudRecordStatus?.uid
            // Without the uid of whoever started the recording there is nothing to describe, so no
            // timer is set and nothing is shown.
            if (StringUtils2.isEmpty(uid)) {
                return
            }
            tipTextView?.text = textBuilder?.getRecordingText(recordService, session)
            tipTitleView?.text = textBuilder?.getTitleText(session)
            // Texts and the hide timer are refreshed even when the popup is already visible; only
            // the show itself is skipped in that case.
            scheduleHide()
            if (tooltip?.isShowing() == true) {
                return
            }
            // The show is posted 100 ms later instead of running at once.
            MainHandler2.getInstance().postDelayed(showTask, 100)
        } catch (err: Throwable) {
            DDLog.warn("RecordingViewManager", "[showIfNeed] error:$err")
        }
    }

    private fun hideRecordingView() {
        if (attached) {
            return
        }
        // Clearing the flag here means a later update() cannot bring the tooltip back until the
        // next Recording status or host role change.
        recordingStarted = false
        tooltip?.dismiss()
    }

    override fun onCloudRecordStatusChange(oldStatus: RecordService.CloudRecordStatus, newStatus: RecordService.CloudRecordStatus) {
        if (newStatus.state === RecordService.CloudRecordState.Recording) {
            recordingStarted = true
            update()
        }
        // Both the Recording and the Stopped branch run before the Stopping check. So a
        // Stopping→Recording change still refreshes the badge and then shows the network notice.
        if (newStatus.state === RecordService.CloudRecordState.Stopped) {
            update()
        }
        // Leaving Stopping for any state except Stopped is reported as a network timeout. The
        // return means Stopping→Aborted shows the notice but not the abort dialog.
        if (oldStatus.state === RecordService.CloudRecordState.Stopping && newStatus.state !== RecordService.CloudRecordState.Stopped) {
            ConfNotifier.getInstance()
                .commonNotify(conf_txt_timeout_warn_network_error)
            return
        }
        if (newStatus.state === RecordService.CloudRecordState.Aborted) {
            showAbortDialog()
        }
    }

    override fun onMemberAdd(member: ConfMember?) {}
    override fun onMemberRemove(member: ConfMember?) {}

    //监听成员角色变化
    override fun onMemberStateChange(memberStateChange: ConfMember.StateChangeEvent?) {
        // Only role changes matter. Any role change refreshes the badge, and becoming host
        // yourself also allows the tooltip again.
        if (memberStateChange != null && memberStateChange.getType() === ConfMember.StateType.Role) {
            val host =
                memberStateChange.getMember() != null && memberStateChange.getMember().isSelf && memberStateChange.getMember()
                    .isHost
            if (host) {
                recordingStarted = true
            }
            update()
        }
    }

    /**
     * Pairs with resume(); without it a paused screen would still receive member and record
     * callbacks.
     */
    override fun pause(iPauseContext: IPauseContext?) {
        animator?.cancel()
        session?.removeMemberListener(this)
        recordService?.unregisterOnCloudRecordStatusChangeListener(this)
    }

    /**
     * The order matters. attached, compact and context must be set before buildLayout() reads
     * them, and attached must be true before setSession() so the click-listener path is skipped.
     */
    fun attach(containerView: ViewGroup, session: IConfSession?, compact: Boolean = false) {
        context = containerView.context
        this.compact = compact
        this.containerView = containerView
        attached = true
        buildLayout()
        setSession(session)
    }

    fun setSession(session: IConfSession?) {
        this.session = session
        recordService = session?.getAPI(RecordService::class.java)
        // A fresh text builder is created on every call, including a repeated setSession().
        textBuilder = CloudRecordController()
        if (!attached) {
            context = recordingView.context
            setupClickListener()
        }
        val state = MCSViewState.of(this.session)
        // Any view-state change of the session hides the tooltip through stateListener.
        state?.addListener(stateListener)
    }

    override fun resume(iResumeContext: IResumeContext?) {
        session?.addMemberListener(this)
        recordService?.registerOnCloudRecordStatusChangeListener(this)
        // Refreshes at once so the badge matches the state that changed while paused.
        update()
    }

    private fun initAnimator() {
        // In attached mode buildLayout() already points this at the icon, so only the dot pulses.
        // Otherwise the whole external recordingView pulses.
        if (!this::animatorView.isInitialized) {
            animatorView = recordingView
        }
        val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
            animatorView.alpha = animation.animatedValue as Float
        }
        // Alpha runs from 0.4 to 1.0 over 1500 ms and repeats without end until pause() or
        // update() cancels it.
        animator = ObjectAnimator.ofFloat(animatorView, "alpha", 0.4f, 1.0f)
        animator!!.addUpdateListener(animatorUpdateListener)
        animator!!.interpolator = PulseInterpolator()
        animator!!.duration = 1500
        animator!!.repeatCount = ValueAnimator.INFINITE
    }

    fun update() {
        if (isAnyMemberRecording()) {
            if (attached) {
                // A null parent means the badge is not inserted yet; this keeps repeated updates
                // from adding it twice.
                if (recordingView.parent == null) {
                    var lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (compact) {
                        lp.setMargins(0, 0, 0, 0)
                        // Compact layout puts the badge first and a divider right after it, ahead
                        // of the existing children. For example, [X] becomes [badge, divider, X].
                        // If the container is empty, the badge is added alone without a divider.
                        if (containerView.childCount > 0) {
                            containerView.addView(recordingView, 0, lp)
                            // divider between the recording indicator and the existing children
                            val divider = View(context)
                            divider.setBackgroundColor(
                                ResourceColors.getAttrColor(
                                    divider.context,
                                    tele_ui_attr_common_level4_base,
                                    ui_common_level4_base_color
                                )
                            )
                            lp = LinearLayout.LayoutParams(
                                dividerWidth, smallMargin
                            )
                            lp.setMargins(sideMargin, 0, sideMargin, 0)
                            containerView.addView(divider, 1, lp)
                        } else {
                            containerView.addView(recordingView, lp)
                        }
                    } else {
                        // Non-compact mode inserts at index 1, so the container must already hold
                        // at least one child.
                        containerView.addView(recordingView, 1, lp)
                    }
                }
                containerView.visibility = View.VISIBLE
            } else {
                recordingView.visibility = View.VISIBLE
            }
            if (animator == null) {
                initAnimator()
            }
            animator?.start()
            // Member-only recording shows the badge without a tooltip; only cloud recording that
            // this user can control shows one.
            if (isCloudRecording) {
                if (canControlRecording()) {
                    showIfNeeded()
                } else {
                    hideRecordingView()
                }
            } else {
                hideRecordingView()
            }
        } else {
            hideRecordingView()
            animator?.cancel()
            if (attached) {
                if (recordingView.parent != null) {
                    containerView.removeView(recordingView)
                    // After the badge is removed, any divider has moved to index 0. For example,
                    // [badge, divider, X] becomes [divider, X]; the count of 2 is above 1, so the
                    // divider is removed and [X] is left. If the container held only the badge, it
                    // is now empty and is hidden.
                    if (compact) {
                        if (containerView.childCount > 1) {
                            containerView.removeViewAt(0)
                        }
                        if (containerView.childCount == 0) {
                            containerView.visibility = View.GONE
                        }
                    } else {
                        // Non-compact mode hides the container once it drops below two children.
                        if (containerView.childCount < 2) {
                            containerView.visibility = View.GONE
                        }
                    }
                }
            } else {
                recordingView.visibility = View.GONE
            }
        }
    }

    private val isCloudRecording: Boolean
        private get() {
            val status = recordService?.cloudRecordStatus
            // A missing record service or status counts as not recording.
            return status?.state === RecordService.CloudRecordState.Recording
        }

    private fun createTooltip() {
        // The popup is built once per manager and reused; its Activity cast needs context to be an
        // Activity.
        if (tooltip == null) {
            closeListener = TeleToolTipPopup.OnCloseListener { hideRecordingView() }
            val popup = object : TeleToolTipPopup(context as Activity) {
                override fun onCreateContentView(parent: ViewGroup): View {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(cloud_record_tip_pop_view_layout, parent, false)
                    // The text views exist only once the popup inflates its content, so until then
                    // the text writes in showIfNeeded() are skipped by the safe calls.
                    tipTextView =
                        view.findViewById(cloud_record_tip_text)
                    tipTitleView =
                        view.findViewById(cloud_record_tip_title)
                    return view
                }

                init {
                    setBackgroundColor(
                        ResourceUtils.getColor(
                            conf_cloud_record_tip_background_color
                        )
                    )
                    setElevation(0)
                    setCornerRadius(ActivityUtils.dpToPx(activity, 8f))
                }
            }
            popup.setText(textBuilder?.getRecordingText(recordService, session))
            popup.setAnchorView(recordingView)
            popup.setDirection(7)
            popup.setOutsideTouchable(false)
            // The tooltip is at most 220 dp wide and sits 8 dp from the badge it is anchored to.
            popup.setMaxWidth(ActivityUtils.dpToPx(context, 220f))
            popup.setOffsetY(ActivityUtils.dpToPx(context, 8f))
            // Both closing and dismissing go through closeListener to hideRecordingView(), so
            // recordingStarted is cleared however the tip goes away.
            popup.setOnCloseListener {
                if (closeListener != null) {
                    closeListener!!.onClose()
                }
            }
            popup.setOnDismissListener {
                if (closeListener != null) {
                    closeListener!!.onClose()
                }
            }
            tooltip = popup
            if (!tipEnabled) {
                popup.prepareContent()
            }
        }
    }

    private fun buildLayout() {
        val layout = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // This square icon becomes animatorView, so in attached mode the pulse fades only the icon
        // and not the label.
        val animator = View(context).apply {
            setBackground(ResourceUtils.getDrawable(R_drawable.teleconf_bg_cloud_recording))
        }
        animatorView = animator
        layout.addView(animator, ViewGroup.LayoutParams(iconSize, iconSize))
        // Compact mode leaves out the text label and keeps only the icon.
        if (!compact) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(smallMargin, 0, 0, 0)
            }

            val tv = TextView(context).apply {
                text = context!!.getString(dt_mozi_host_recording_screen_tip)
                setTextColor(ResourceColors.getAttrColor(context,
                    tele_ui_attr_common_level2_base, ui_common_level2_white_text_color
                ))
                // The label is 10 dp tall, and its 4 dp left margin separates it from the icon.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            }
            layout.addView(tv, layoutParams)
        }
        recordingView = layout
    }

    private fun setupClickListener() {
        // Wired only in the non-attached mode. A tap does nothing unless cloud recording is active
        // and canControlRecording() passes. Member-only recording is ignored.
        recordingView.setOnClickListener {
            if (!isAnyMemberRecording()) {
                return@setOnClickListener
            }
            if (isCloudRecording) {
                if (!canControlRecording()) {
                    return@setOnClickListener
                }
                val text = textBuilder?.getRecordingText(recordService, session)
                Analytics.track("clickRecording")
                Analytics.track("endRecord")
                ConfirmDialogs.showConfirm(
                    context as Activity,
                    text,
                    object : DDCallback<Any?> {
                        override fun onSuccess(t: Any?) {
                            Analytics.track("endCloudRecordConfirm")
                            // Confirming stops cloud recording, and cancelling only records the
                            // choice.
                            if (recordService != null) {
                                recordService!!.stopCloudRecord()
                            }
                        }

                        override fun onFail(ddError: DDError?) {
                            Analytics.track("continueCloudRecordConfirm")
                        }
                    })
            }
        }
    }

    /**
     * Member and record-status listeners are removed only by pause(), so pause() must run first to
     * stop those callbacks.
     */
    fun destroy() {
        val state = MCSViewState.of(session)
        state?.removeListener(stateListener)
        MainHandler2.getInstance().removeCallbacks(showTask)
        MainHandler2.getInstance().removeCallbacks(hideTask)
        tooltip?.dismiss()
    }

    companion object {
        // the badge's sizes
        private val density get() = android.content.res.Resources.getSystem().displayMetrics.density
        private val iconSize get() = (8 * density).toInt()
        private val smallMargin get() = (4 * density).toInt()
        private val sideMargin get() = (6 * density).toInt()
        /**
         * With density 2.0 this gives 2 px (icon 16, small margin 8, side margin 12). At 0.75 the
         * truncation gives 0, which is raised to 1 so the divider stays visible.
         */
        private val dividerWidth get() = (1 * density).toInt().coerceAtLeast(1)
    }
}
