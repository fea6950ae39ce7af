/*
 * Runs the title bar of a running classroom. On view creation it finds the buttons and gives
 * sub-views to six presenters. Once the activity exists, it gives each presenter the session from
 * ClassroomSessionHolder and decides whether the screencast button is shown. Every click goes
 * through one onClick, which records the click and then dispatches to screencast, minify, control,
 * exit or barrage handling. Starting a screencast takes two steps: requestScreenCapture opens the
 * system capture consent screen, and onActivityResult later passes the granted intent to one of
 * two start paths. Presenters are resumed, paused and destroyed together with the fragment.
 */
package com.alibaba.android.dingtalk.classroom.biz.page.running.title

import android.annotation.TargetApi
import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.dingtalk.classroom.biz.page.running.OnBarrageSettingListener
import com.alibaba.android.dingtalk.classroom.biz.page.running.OnSettingButtonClickListener
import com.alibaba.android.dingtalk.classroom.biz.widget.BarrageSettingEntranceView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkui.tooltip.DtToolTipLayout
import com.alibaba.android.dingtalkui.tooltip.DtToolTipPopup
import com.alibaba.android.moziapp.extra.FocusManager
import com.alibaba.android.mozisdk.EngineType
import com.alibaba.android.mozisdk.bean.BeanContext
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.ControlService
import com.alibaba.android.mozisdk.conf.service.ScreencastService
import com.alibaba.android.mozisdk.mozi.client.screencast.NotificationFactory
import com.alibaba.android.mozisdk.mozi.client.screencast.ScreenCaster
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.teleconf.panel.IScreencastProvider


import unnamed.AppContextHolder
import unnamed.ClassroomColors
import unnamed.ClassroomExitHelper
import unnamed.ClassroomLayouts
import unnamed.ClassroomLog
import unnamed.ClassroomSessionHolder
import unnamed.ClassroomViewIds
import unnamed.ConfStringResources
import unnamed.ConfUtils
import unnamed.ConfWindowMinifier
import unnamed.DDError
import unnamed.DurationPresenter
import unnamed.MemberListPresenter
import unnamed.MuteAllPresenter
import unnamed.RaiseHandPresenter
import unnamed.ResourceUtils
import unnamed.ScreencastFixSwitch
import unnamed.ScreencastGuideConfig
import unnamed.ScreencastStopDialog
import unnamed.Strings
import unnamed.TitlePresenter
import unnamed.ToastHelper
import unnamed.ToolbarPresenter
import unnamed.TrackUtils

/**
 * The fragment is itself the click listener for every button, so onClick tells the buttons apart
 * by comparing the clicked view with the stored fields.
 */
class ClassroomRunningTitleFragment : DingtalkBaseFragment(), View.OnClickListener {

    /**
     * Stays null until onActivityCreated reads it. Code that reads it treats null as "not
     * screencasting" or returns early.
     */
    private var confSession: IConfSession? = null

    private var screenCastButton: IconFontTextView? = null
    private var guideTooltip: DtToolTipPopup? = null
    /**
     * Both the popup's dismiss hook and its content-click hook call this listener, so either way
     * of closing the guide ends in dismissPopup.
     */
    private var guideCloseListener: DtToolTipPopup.OnCloseListener? = null
    private var minifyButton: TextView? = null
    private var controlButton: View? = null
    private var exitButton: View? = null
    private var barrageEntrance: BarrageSettingEntranceView? = null

    private val autoDismissDelay: Long = 5000
    /**
     * Passed to startActivityForResult. onActivityResult logs the returned code but does not
     * compare it with this value.
     */
    private val screenCaptureRequestCode: Int = 1

    private val titlePresenter: TitlePresenter = TitlePresenter()
    private val durationPresenter: DurationPresenter = DurationPresenter()
    private val raiseHandPresenter: RaiseHandPresenter = RaiseHandPresenter()
    private val muteAllPresenter: MuteAllPresenter = MuteAllPresenter()
    private val toolbarPresenter: ToolbarPresenter = ToolbarPresenter()
    private val memberListPresenter: MemberListPresenter = MemberListPresenter()

    private val dismissTask = Runnable { dismissPopup() }
    /**
     * Because of by lazy, the switch is read on first access only, so its value is fixed for the
     * lifetime of this fragment instance. handleCaptureIntent uses it to pick the start path.
     */
    private val fixGpScreencast: Boolean by lazy { ScreencastFixSwitch.isEnabled() }

    override fun getLayoutId(): Int {
        return ClassroomLayouts.classroom_fragment_classroom_video_running_title
    }

    /**
     * The session is not available yet, so presenters get only their views here. They receive the
     * session later, in onActivityCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        minifyButton = view.findViewById(ClassroomViewIds.conf_minify_btn)
        minifyButton?.setOnClickListener(this)

        screenCastButton = view.findViewById(ClassroomViewIds.btn_screen_caster)
        screenCastButton?.setOnClickListener(this)

        durationPresenter.bindView(view.findViewById(ClassroomViewIds.conf_duration_text))
        titlePresenter.bindView(view.findViewById(ClassroomViewIds.conf_running_title))
        muteAllPresenter.bindView(view.findViewById(ClassroomViewIds.bt_mute_all))
        raiseHandPresenter.bindView(view.findViewById(ClassroomViewIds.fl_raise_hand_count), this)
        // The member list presenter is bound only when this fragment sits inside a parent
        // fragment. Without one, its button gets no binding.
        parentFragment?.let {
            memberListPresenter.bindView(view.findViewById(ClassroomViewIds.fl_member_list_button), it)
        }

        controlButton = view.findViewById(ClassroomViewIds.bt_classroom_control)
        controlButton?.setOnClickListener(this)
        exitButton = view.findViewById(ClassroomViewIds.bt_classroom_exit)
        exitButton?.setOnClickListener(this)
        barrageEntrance = view.findViewById(ClassroomViewIds.view_barrage_setting_entrance)
        barrageEntrance?.setOnClickListener(this)

        // The toolbar presenter receives the whole root view rather than a single child view.
        toolbarPresenter.bindView(view)
    }

    /**
     * Runs after onViewCreated, so every view field is already set when the session is pushed into
     * the presenters and the buttons are configured.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        confSession = ClassroomSessionHolder.INSTANCE.getSession()
        durationPresenter.setSession(confSession)
        titlePresenter.setSession(confSession)
        muteAllPresenter.setSession(confSession)
        raiseHandPresenter.setSession(confSession)
        toolbarPresenter.setSession(confSession)
        memberListPresenter.setSession(confSession)

        // If the session or its conf info is missing, the entrance gets a null uuid. The barrage
        // is shown only to participants who are not the host.
        barrageEntrance?.uuid = confSession?.getConfInfo()?.getUuid()
        barrageEntrance?.showBarrage = !ConfUtils.isHost(confSession)

        // The screencast button is kept only for the Mcs engine. A null session gives a null
        // engine type, which fails this check and hides the button.
        if(confSession?.getEngineType() === EngineType.Mcs){
            setupScreencastGuide(confSession);
        }else{
            screenCastButton?.visibility = View.GONE
        }

        // Sets the icon from the current state; for example, if a screencast is already running
        // when this view is created, the "off" icon is shown.
        updateScreencastIcon()
    }

    /**
     * Presenters are torn down before super.onDestroy. The guide tooltip is dismissed only when it
     * is still showing.
     */
    override fun onDestroy() {
        durationPresenter.destroy()
        titlePresenter.destroy()
        muteAllPresenter.destroy()
        raiseHandPresenter.destroy()
        toolbarPresenter.destroy()
        memberListPresenter.destroy()
        if (guideTooltip?.isShowing() == true) {
            dismissPopup()
        }
        super.onDestroy()
    }

    /**
     * The title presenter is resumed here but has no matching pause call in onPause. The duration
     * and raise-hand presenters are resumed and paused as a pair.
     */
    override fun onResume() {
        super.onResume()
        titlePresenter.resume()
        durationPresenter.resume()
        raiseHandPresenter.resume()
    }

    override fun onPause() {
        super.onPause()
        durationPresenter.pause()
        raiseHandPresenter.pause()
    }

    /**
     * Any RESULT_OK result is treated as a capture grant, whatever the request code. Any other
     * result code is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        DDLog.e(
            "ClassroomRunningTitleFragment",
            Strings.concat(
                "onActivity result, request code: ",
                requestCode.toString(),
                ", result code: ",
                resultCode.toString()
            )
        )

        if (Activity.RESULT_OK == resultCode) {
            // With a focused member, the blackboard state is switched before the screencast starts
            val self = FocusManager.of(confSession)?.getFocusMember()
            // When there is no focus member, the capture intent is started at once and the
            // blackboard switch is skipped.
            if (self == null) {
                handleCaptureIntent(data)
                return
            }

            val controlService = confSession?.getAPI(ControlService::class.java)
            // Without a ControlService the grant is dropped, and no screencast starts.
            if (controlService == null) {
                return
            }

            // The screencast starts only from onSuccess. On failure, the error reason is shown in
            // a toast and the capture intent goes unused.
            controlService.switchBlackBoardState(true, true, object : DDCallback<Any?> {
                override fun onSuccess(o: Any?) {
                    DDLog.e("ClassroomRunningTitleFragment", "switchBlackBoardState onSuccess ")
                    handleCaptureIntent(data)
                }

                override fun onFail(error: DDError?) {
                    if (error == null) {
                        DDLog.e(
                            "ClassroomRunningTitleFragment",
                            "全员看他 " + self.agent.userNick
                        )
                    }
                    ToastHelper.getInstance().showText(error?.getReason())
                }
            })
        } else {
            ClassroomLog.info(
                "ClassroomRunningTitleFragment",
                "screen share not granted ...."
            )
        }
    }

    /**
     * Each branch records a tracking event before acting. The control branch also notifies the
     * parent fragment when the parent implements OnSettingButtonClickListener.
     */
    override fun onClick(v: View) {
        if (v == screenCastButton) {
            TrackUtils.trackScreencastClick()
            toggleScreencast()
        } else if (v == minifyButton) {
            TrackUtils.trackMinifyClick()
            minifyWindow()
        } else if (v == controlButton) {
            TrackUtils.trackControlClick()
            memberListPresenter.onControlButtonClick()
            if (parentFragment is OnSettingButtonClickListener) {
                (parentFragment as OnSettingButtonClickListener).onSettingButtonClick()
            }
        } else if (v == exitButton) {
            TrackUtils.trackExitClick()
            showExitDialog()
        } else if (v == barrageEntrance) {
            TrackUtils.trackBarrageClick()
            openBarrageSetting()
        }
    }

    /**
     * Public setters that let the parent fragment drive the entrance view's state.
     */
    fun setShowBarrage(showBarrage: Boolean) {
        barrageEntrance?.showBarrage = showBarrage
    }

    fun setShowBarrageSetting(showBarrageSetting: Boolean) {
        barrageEntrance?.showBarrageSetting = showBarrageSetting
    }

    /**
     * The parent is notified first, and then the entrance is marked as showing its setting, even
     * when the parent does not implement the listener.
     */
    private fun openBarrageSetting() {
        if (parentFragment is OnBarrageSettingListener) {
            (parentFragment as OnBarrageSettingListener).onBarrageSetting()
        }

        setShowBarrageSetting(true)
    }

    /**
     * When degraded, the whole barrage entrance is hidden rather than only its barrage flag being
     * changed.
     */
    fun handleBarrageDegrade(degrade: Boolean) {
        if (barrageEntrance != null) {
            barrageEntrance!!.visibility = if (degrade) View.GONE else View.VISIBLE
        }
    }

    /**
     * If the session or its self is null, the method returns without changing the button, so the
     * button keeps its layout visibility. Non-hosts get the button hidden. For hosts, the guide
     * popup is built at most once, because of the null check on guideTooltip, and only when the
     * guide config asks for it.
     */
    private fun setupScreencastGuide(session: IConfSession?) {
        if (session == null || session.self == null) {
            return
        }

        if (!ConfUtils.isHost(session)) {
            screenCastButton?.visibility = View.GONE
            return
        } else {
            screenCastButton?.visibility = View.VISIBLE
        }

        val guide = ScreencastGuideConfig.getInstance()
        if (guide.shouldShowGuide() && guideTooltip == null) {
            guideCloseListener = DtToolTipPopup.OnCloseListener {
                dismissPopup()
            }

            val popup = DtToolTipPopup.create(activity)
            popup.setContent(ResourceUtils.getString(ConfStringResources.dt_classroom_screencast_guide))
            popup.setAnchor(screenCastButton)
            popup.setPosition(5)
            popup.setOnDismissListener {
                guideCloseListener?.onClose()
            }
            popup.setOnContentClickListener { _ ->
                guideCloseListener?.onClose()
            }

            guideTooltip = popup.build()
            // The content view is cast to DtToolTipLayout so its background can be recolored. Any
            // other content type would throw a ClassCastException here.
            val layout = guideTooltip?.getContentView() as DtToolTipLayout
            layout.setLayoutColor(ResourceUtils.getColor(ClassroomColors.classroom_videomeeting_common_bg_color))
        }

        // When no popup exists, isShowing() gives null, and null == false is false. So only a
        // popup that exists but is hidden gets shown.
        if (guideTooltip?.isShowing() == false) {
            guideTooltip?.show()
        }

    }

    /**
     * MediaProjectionManager and its capture intent exist only from Lollipop onward.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun requestScreenCapture() {
        if (activity == null) return

        // Any Throwable, including a failure to start the consent activity, is logged and turned
        // into an error toast.
        try {
            val screenCaptureService = activity!!.getSystemService(Context.MEDIA_PROJECTION_SERVICE)
            if (screenCaptureService is MediaProjectionManager) {
                val mediaProjectionManager = screenCaptureService
                val screenCaptureManager = mediaProjectionManager
                if (screenCaptureManager != null) {
                    val intent = screenCaptureManager.createScreenCaptureIntent()
                    startActivityForResult(intent, screenCaptureRequestCode)
                }
            }
        } catch (e: Throwable) {
            ClassroomLog.info(
                "ClassroomRunningTitleFragment",
                Strings.concat("error msg:", "screen cast failed " + e.message)
            )
            ToastHelper.getInstance().showError(
                ResourceUtils.getString(ConfStringResources.dt_conf_start_phone_screenshare_failed)
            )
        }
    }

    /**
     * Comparing with true makes a null isScreencasting count as "not casting". A
     * NullPointerException raised inside is caught and only logged.
     */
    private fun toggleScreencast() {
        try {
            var screenCasting = false
            if (confSession != null && confSession!!.screencastService != null) {
                screenCasting = true == confSession!!.screencastService.isScreencasting
            }

            if (screenCasting) {
                // A screencast that is already running is stopped through a confirmation dialog.
                // Otherwise, capture permission is requested.
                ScreencastStopDialog.show(activity, confSession)
            } else {
                requestScreenCapture()
            }
        } catch (ee: NullPointerException) {
            DDLog.warn("ClassroomRunningTitleFragment", "screenCasting is null")
        }
    }

    private fun showExitDialog() {
        // The exit helper receives the session, the activity and the fragment manager, and it
        // handles the exit dialog on its own.
        val expiredHandler = ClassroomExitHelper(confSession, activity, fragmentManager)
        expiredHandler.show()
    }

    private val isFixGpScreencast: Boolean
        get() = fixGpScreencast

    /**
     * The lazily read switch decides whether the screencast notification is supplied by this
     * fragment or left to the service.
     */
    private fun handleCaptureIntent(intent: Intent?) {
        if (isFixGpScreencast) {
            startScreenCastWithProjection(intent)
        } else {
            startScreenCast2(intent)
        }
    }

    /**
     * This path sets only the capture intent and supplies no notification factory.
     */
    private fun startScreenCast2(data: Intent?) {
        if (confSession == null) {
            return
        }

        val param: ScreenCaster.ScreenCasterParams = ScreenCaster.ScreenCasterParams()
        param.intent = data

        //launch the screencast

        val service: ScreencastService? = confSession?.screencastService
        service?.startScreenCast(param, ScreenShareCallback())
    }

    private fun startScreenCastWithProjection(data: Intent?) {
        // A null session ends the call before any parameters are built.
        val session = confSession ?: return

        val param = ScreenCaster.ScreenCasterParams()
        param.intent = data
        // The factory is called only when the notification is needed. Its lambda keeps a reference
        // to the session captured here.
        param.notificationFactory = NotificationFactory { buildScreenCastNotification(session) }

        val service = session.screencastService
        service.startScreenCast(param, ScreenShareCallbackAlt())
    }

    private fun minifyWindow() {
        if (activity == null) {
            return
        }

        ClassroomLog.info(
            "ClassroomRunningTitleFragment",
            "minify window"
        )

        ConfWindowMinifier(activity).minify()
    }

    /**
     * Uses the same casting check as toggleScreencast. In this file it is called only from
     * onActivityCreated, so the icon is not refreshed after a later start or stop.
     */
    private fun updateScreencastIcon() {
        var isScreencastOn = false
        if (confSession != null && confSession!!.screencastService != null) {
            isScreencastOn = true == confSession!!.screencastService.isScreencasting
        }

        if (isScreencastOn) {
            if (screenCastButton != null) {
                screenCastButton!!.setText(ResourceUtils.getString(ConfStringResources.XDS_icon_castscreen_off))
            }
        } else {
            if (screenCastButton != null) {
                screenCastButton!!.setText(ResourceUtils.getString(ConfStringResources.XDS_icon_castscreen))
            }
        }
    }

    /**
     * Calls dismiss whenever a popup has been built, whether or not it is still showing.
     */
    private fun dismissPopup() {
        if (guideTooltip != null) {
            guideTooltip!!.dismiss()
        }
    }

    /**
     * Reports a failed start to the user only through a resource toast. A successful start is just
     * logged.
     */
    private class ScreenShareCallback : DDCallback<Any?> {
        override fun onSuccess(o: Any?) {
            ClassroomLog.info("ClassroomRunningTitleFragment", "start screen success ....")
        }

        override fun onFail(failure: DDError) {
            ClassroomLog.info(
                "ClassroomRunningTitleFragment",
                "共享屏幕失败  " + failure.getReason()
            )
            ToastHelper.getInstance().showResource(ConfStringResources.dt_conf_start_phone_screenshare_failed)
        }
    }

    /**
     * Used by the notification-factory path. It logs and toasts the same way as
     * ScreenShareCallback.
     */
    private class ScreenShareCallbackAlt : DDCallback<Any?> {
        override fun onSuccess(o: Any?) {
            ClassroomLog.info("ClassroomRunningTitleFragment", "start screen success ....")
        }

        override fun onFail(failure: DDError) {
            ClassroomLog.info(
                "ClassroomRunningTitleFragment",
                "共享屏幕失败  " + failure.getReason()
            )
            ToastHelper.getInstance().showResource(ConfStringResources.dt_conf_start_phone_screenshare_failed)
        }
    }

    companion object {
        //create new instance
        fun create(): ClassroomRunningTitleFragment {
            return ClassroomRunningTitleFragment()
        }

        /**
         * Looks up the provider through BeanContext and builds the notification with the
         * application context rather than the activity. The cast fails if no IScreencastProvider
         * bean is registered.
         */
        private fun buildScreenCastNotification(session: IConfSession): Notification {
            val provider = BeanContext.getBean(IScreencastProvider::class.java) as IScreencastProvider
            val application = AppContextHolder.getInstance().application
            return provider.buildScreenCastingNotification(application, session)
        }
    }
}
