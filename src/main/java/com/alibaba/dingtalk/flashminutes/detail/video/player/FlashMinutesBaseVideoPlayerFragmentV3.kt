/*
 * Base fragment for a meeting-video player screen that connects view lookups, touch gestures, a
 * seek bar and a speed/skip-blank panel to a video controller built on the engine's shared
 * session. Setup runs in onActivityCreated in a fixed order: listeners are registered and the
 * controller is created, views are found, click handlers, the connectivity receiver and the
 * gesture detector are installed, and then the subclass's refreshUi runs. onDestroy removes the
 * same listeners. The interface overrides (setLoadingView, setPlayingView, setProgressChangedView
 * and others) update views, while user actions go out through currentVideo and the controller's
 * presenters. Shared fields such as adjustType, seekAccumulator, isSeeking and isFullScreen tie
 * the gesture, seek-bar and full-screen paths together.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment
import com.alibaba.android.dingtalkui.widget.DtSwitchView
import com.alibaba.android.dingtalkui.widget.loading.DtLoadingViewIft
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.detail.video.control.HighLightRangeSeekBar
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesSubtitleInterface
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesVideoController
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesVideoKitListener
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideoBundleService
import com.alibaba.dingtalk.flashminutes.engine.highlight.HighlightFilterState
import com.alibaba.dingtalk.flashminutes.engine.highlight.IFlashMinutesHighlightFilterService
import com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.speaker.SpeakerFilterState
import com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm.DurationTag
import com.selrovel.protocol.util.StringUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import unnamed.ActivityUiHelper
import unnamed.ActivityUtils
import unnamed.AppContextHolder
import unnamed.AppLogger5
import unnamed.ColorRes3
import unnamed.DimenConst
import unnamed.FlashMinutesFeatureFlags
import unnamed.IdRes3
import unnamed.KeyValueStore
import unnamed.LayoutRes3
import unnamed.Logger7
import unnamed.MainHandler3
import unnamed.PlayerConfig
import unnamed.ProgressReporter
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.SubtitleTracker
import unnamed.TimeFormatter
import unnamed.VideoControllerImpl
import unnamed.VideoJumpBehavior
import unnamed.VideoProgress
import unnamed.ViewUtils

/**
 * Base player fragment hosting the video controller panel, subtitles, highlight / speaker filter
 * seek bars, speed selection and skip-blank behaviours.
 */
abstract class FlashMinutesBaseVideoPlayerFragmentV3 : DingtalkBaseFragment(),
    IFlashMinutesSubtitleInterface,
    IFlashMinutesVideoKitListener, IFlashMinutesVideoBundleService.OnSelectedVideoChangedListener,
    SeekBar.OnSeekBarChangeListener,
    IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener,
    IFlashMinutesHighlightFilterService.OnHighlightFilterStateChangedListener,
    IFlashMinutesSkipBlankSegmentService.OnSkipStateChangeListener {

    /**
     * Video held for subclasses through getVideo and setVideo; the playback paths in this class
     * act on currentVideo instead.
     */
    @JvmField
    protected var video: IFlashMinutesVideo? = null

    /**
     * Created in registerListeners from the engine session, this fragment and whatever videoKit is
     * set at that moment. It stays null when no session exists, which turns every controller call
     * here into a no-op.
     */
    @JvmField
    protected var videoController: IFlashMinutesVideoController? = null
    /**
     * Assigned from the session in registerListeners and replaceable through
     * setVideoBundleService. onDestroy unregisters this fragment from whichever instance it holds
     * at that time.
     */
    @JvmField
    protected var videoBundleService: IFlashMinutesVideoBundleService? = null
    /**
     * Set only through setVideoKit. Gesture seeking, the pause on switching to mobile data, the
     * full-screen rotation choice and onPause/onResume all skip their work while it is null.
     */
    private var videoKit: IVideoKit? = null

    @JvmField
    protected var videoContentContainer: FrameLayout? = null
    @JvmField
    protected var loadingView: DtLoadingViewIft? = null
    /**
     * Progress bar returned by getLoadingView, distinct from loadingView. It is shown during
     * loading only in full screen and hidden by the network-error view.
     */
    private var loadingProgress: View? = null
    @JvmField
    protected var emptyView: ImageView? = null
    @JvmField
    protected var expiredIcon: ImageView? = null
    private var rootContainer: ViewGroup? = null

    protected var titleView: TextView? = null
    private var storageCoverView: View? = null

    private var speedSkipButton: IconFontTextView? = null
    private var speedSkipLayout: ConstraintLayout? = null
    private var skipSwitch: DtSwitchView? = null
    private var speedRecyclerView: RecyclerView? = null

    /**
     * Gesture mode of the current touch sequence. onScroll or onLongPress sets it, and it is reset
     * to kNone on ACTION_UP or ACTION_CANCEL.
     */
    private var adjustType: AdjustType =
        AdjustType.kNone
    /**
     * Speed in effect before a long press switched playback to double speed; it is restored when
     * the finger lifts.
     */
    private var playSpeedRate: IVideoPlayerController.SpeedRate =
        IVideoPlayerController.SpeedRate.Normal
    /**
     * Set true when a connectivity broadcast finds no usable network.
     */
    private var networkDisconnected: Boolean = false
    /**
     * Last connected network type seen by the receiver. It starts at -1, so the first mobile
     * connection counts as a change and pauses the player.
     */
    private var networkType = -1
    private var connectivityReceiver: BroadcastReceiver? = null
    /**
     * Captured in onPause so that onResume restarts the player only if it was playing.
     */
    private var wasPlayingBeforePause = false

    /**
     * Video that the controls act on. It is read from the bundle service in registerListeners and
     * replaced in onSelectedVideoChanged. While it is null, 15-second jumps, seek-bar seeks and
     * the gesture preview do nothing.
     */
    private var currentVideo: IFlashMinutesVideo? = null

    // title
    private var titleLayout: LinearLayout? = null

    //top toast
    private var topToastLayout: LinearLayout? = null
    /**
     * Holds an AnimationDrawable that runs during long-press double speed; it is hidden while the
     * toast shows a seek preview.
     */
    private var leftIcon: ImageView? = null
    /**
     * Toast text: either the double-speed label or a "current/total" seek preview.
     */
    private var hintText: TextView? = null

    // play button
    private var playButton: IconFontTextView? = null

    // video controller
    private var controllerLayout: FrameLayout? = null
    private var back15sButton: IconFontTextView? = null
    private var controllerPlayButton: IconFontTextView? = null
    private var forward15sButton: IconFontTextView? = null
    private var subtitleButton: IconFontTextView? = null
    private var fullscreenButton: IconFontTextView? = null
    private var currentTimeView: TextView? = null
    private var totalTimeView: TextView? = null
    private var seekBar: HighLightRangeSeekBar? = null
    /**
     * Whether the bottom controller panel is slid in; single taps toggle on this value.
     */
    private var controllerVisible = false
    /**
     * Milliseconds of seek offset summed across one horizontal scroll. A positive value means
     * rewinding, because the detector reports distance as previous minus current position.
     */
    private var seekAccumulator = 0
    /**
     * Duration snapshot taken when a horizontal scroll begins, so both the preview and the final
     * seek use a fixed base.
     */
    private var videoDuration = 0
    /**
     * Position snapshot taken with videoDuration; seekByGesture subtracts the accumulator from it
     * and clamps the result.
     */
    private var playPosition = 0
    /**
     * Full-screen flag. It decides auto-hide, title visibility, subtitle size, loading-bar display
     * and toast placement.
     */
    private var isFullScreen = false
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. setProgressChangedView does not
     * move the bar while it is set, so playback updates do not fight the user's thumb.
     */
    private var isSeeking = false

    // skip blank
    private var separatorLine: View? = null
    private var skipBlankLayout: ConstraintLayout? = null

    // subtitle
    private var subtitleView: TextView? = null

    // gesture
    private lateinit var gestureDetector: GestureDetector
    /**
     * When true, a single tap closes the speed/skip panel instead of toggling the controller.
     */
    private var speedSkipPanelShown = false

    // hides the controller panel after a delay
    private var hideControllerRunnable = Runnable {
        // Auto-hide is skipped in full screen, so there the panel stays until it is tapped away.
        if (!isFullScreen) {
            hideControllerPanel()
        }
    }

    /**
     * Setup order matters here. videoController is created before the skip-blank speed loading
     * uses it, and the gesture detector is installed only after videoContentContainer has been
     * looked up, because it attaches its touch listener to that container.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // registers
        registerListeners()
        // initViews
        rootContainer = rootView.findViewById(IdRes3.root)
        videoContentContainer = rootView.findViewById(IdRes3.video_content_container)
        emptyView = rootView.findViewById(IdRes3.empty_view)
        storageCoverView =
            rootView.findViewById(IdRes3.storage_expired_deleted_cover_view)
        expiredIcon = rootView.findViewById(IdRes3.iv_expired_or_clean_up)
        titleLayout = rootView.findViewById(IdRes3.title_layout)
        titleView = rootView.findViewById(IdRes3.tv_title)
        leftIcon = rootView.findViewById(IdRes3.iv_left_icon)
        hintText = rootView.findViewById(IdRes3.tv_hint_text)
        topToastLayout = rootView.findViewById(IdRes3.layout_top_toast)
        playButton = rootView.findViewById(IdRes3.tv_play)
        controllerLayout = rootView.findViewById(IdRes3.video_controller_layout)
        back15sButton = rootView.findViewById(IdRes3.bt_back_15s)
        forward15sButton = rootView.findViewById(IdRes3.bt_forward_15s)
        controllerPlayButton = rootView.findViewById(IdRes3.video_controller_play_btn)
        currentTimeView = rootView.findViewById(IdRes3.video_controller_current_time)
        totalTimeView = rootView.findViewById(IdRes3.video_controller_total_time)
        seekBar = rootView.findViewById(IdRes3.video_controller_seekBar)
        subtitleButton = rootView.findViewById(IdRes3.video_controller_subtitle)
        fullscreenButton = rootView.findViewById(IdRes3.video_controller_fullscreen)
        speedSkipButton = rootView.findViewById(IdRes3.bt_speed_and_skip_blank)
        subtitleView = rootView.findViewById(IdRes3.subtitle)
        loadingProgress = rootView.findViewById(IdRes3.pb_loading)
        loadingView = rootView.findViewById(IdRes3.loading_view)
        // Loading spinner is sized to 20 dp and tinted white.
        loadingView?.setSize(ActivityUtils.dp2px(context, 20f))
        loadingView?.setColor(ResourceUtils.getColor(ColorRes3.ui_common_white1_color))
        speedSkipLayout = rootView?.findViewById(IdRes3.layout_speed_and_skip_blank)
        speedRecyclerView = rootView?.findViewById(IdRes3.speed_recyclerview)
        skipSwitch = rootView?.findViewById(IdRes3.sv_switch)
        separatorLine = rootView?.findViewById(IdRes3.line)
        skipBlankLayout = rootView?.findViewById(IdRes3.skip_blank_layout)
        // init views
        initView()
        initBroadcast()
        // Needs videoContentContainer to be non-null, or no touch listener gets installed.
        initGestureDetector()

        // Because && binds tighter than ||, speeds load when the skip-blank flag is on and the
        // state is Init, or whenever the state is GENERATING regardless of the flag.
        if (
            FlashMinutesFeatureFlags.isSkipBlankEnabled()
            && getFlashMinutes()?.skipBlankSegmentService?.skipState
            == FlashMinutesSkipBlankState.Init
            || getFlashMinutes()?.skipBlankSegmentService?.skipState
            == FlashMinutesSkipBlankState.GENERATING
        ) {
            videoController?.chooseSpeedPresenter?.loadSpeedByOssKey()
        }
        // Lets the subclass fill its own views once all of the setup above is done.
        refreshUi()
    }

    /**
     * Called at the end of setup and on every change of the selected video; subclasses redraw from
     * the current state.
     */
    abstract fun refreshUi()

    /**
     * Reverses registerListeners and initBroadcast. The receiver is removed from the application
     * context it was registered on, each listener is removed from the same service it was added
     * to, and the controller is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppContextHolder.getInstance().getContext()
            .unregisterReceiver(connectivityReceiver)
        videoBundleService?.removeOnSelectedVideoChangedListener(this)
        (speedRecyclerView?.adapter as? FlashMinutesSpeedChangeAdapter)?.let { it.selectedVideo?.removeVideoPlayListener(it) }
        getFlashMinutes()?.speakerFilterService?.removeOnSpeakerFilterStateChangedListener(
            this
        )
        getFlashMinutes()?.highlightService?.removeStateChangedListener(this)
        videoController?.destroy()
        // Uses the same flag check as registration, so removal matches what was added.
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            getFlashMinutes()?.skipBlankSegmentService?.removeSkipStateChangeListener(
                this
            )
        }
    }

    /**
     * Wires the click handlers and the skip switch, installs the speed list, and starts the
     * 3-second auto-hide timer for the controller panel.
     */
    private fun initView() {
        titleView?.text =
            getFlashMinutes()?.infoService?.info?.title
        // Centre play button toggles between Paused and Playing. Starting needs a network,
        // otherwise the error dialog appears. It also calls play() after setting the state.
        playButton?.setOnClickListener {
            val isPlaying =
                videoController?.videoKitPresenter?.getPlayState() == OnVideoPlayerListener.VideoPlayState.Playing
            if (isPlaying) {
                videoController?.videoKitPresenter?.setPlayState(OnVideoPlayerListener.VideoPlayState.Paused)
            } else {
                if (ActivityUtils.isNetworkAvailable(
                        ResourceUtils.getContext()
                    )
                ) {
                    videoController?.videoKitPresenter?.setPlayState(OnVideoPlayerListener.VideoPlayState.Playing)
                    videoController?.videoKitPresenter?.play()
                } else {
                    showNetworkErrorDialog()
                }
            }
        }
        // Controller-bar play button uses the same toggle and network check as the centre button,
        // but only sets the play state.
        controllerPlayButton?.setOnClickListener {
            val isPlaying =
                videoController?.videoKitPresenter?.getPlayState() == OnVideoPlayerListener.VideoPlayState.Playing
            if (isPlaying) {
                videoController?.videoKitPresenter?.setPlayState(OnVideoPlayerListener.VideoPlayState.Paused)
            } else {
                if (ActivityUtils
                        .isNetworkAvailable(ResourceUtils.getContext())
                    ) {
                    videoController?.videoKitPresenter?.setPlayState(OnVideoPlayerListener.VideoPlayState.Playing)
                } else {
                    showNetworkErrorDialog()
                }
            }
        }
        // The title bar is visible only in full screen; tapping it leaves full screen.
        titleLayout?.setOnClickListener { exitFullScreen() }
        fullscreenButton?.setOnClickListener {
            enterFullScreen()
        }
        back15sButton?.setOnClickListener {
            if (currentVideo == null) {
                return@setOnClickListener
            }
            VideoJumpBehavior.trackJump(1)
            currentVideo?.run {
                // Inside run, seekTo resolves to the video's own method rather than the fragment's
                // override. The jump is clamped at 0: from 10000 ms, max(0, -5000) gives 0.
                val newPosition = max(0, progress.currentMs() - 15 * 1000)
                seekTo(newPosition)
            }
        }
        forward15sButton?.setOnClickListener {
            if (currentVideo == null) {
                return@setOnClickListener
            }
            VideoJumpBehavior.trackJump(1)
            currentVideo?.run {
                // The jump is clamped at the total: at 170000 of 180000 ms, min(185000, 180000)
                // gives 180000.
                val newPosition = min(progress.currentMs() + 15 * 1000, progress.totalMs())
                seekTo(newPosition)
            }
        }
        subtitleButton?.setOnClickListener {
            videoController?.subtitlePresenter?.toggleSubtitle()
        }
        speedSkipButton?.setOnClickListener {
            showSpeedSkipPanel()
        }
        skipSwitch?.setUncheckBgColor(ResourceUtils.getColor(ColorRes3.flash_minutes_common_line_hard_dark_mode))
        // Switch toggles drive the skip service. The service's callbacks into onStateChanged then
        // set the switch's checked state and whether it can be clicked.
        skipSwitch?.setOnCheckedChangeListener(object : DtSwitchView.OnCheckedChangeListener {
            override fun onCheckChanged(
                compoundView: View?,
                checkStatus: Boolean
            ) {
                // Checking the switch enables skipping and shows the service's toast; unchecking
                // returns the service to READY.
                if (checkStatus) {
                    val skipService =
                        getFlashMinutes()?.skipBlankSegmentService
                    skipService?.setSkipState(FlashMinutesSkipBlankState.SKIPPED)
                    skipService?.showToast()
                } else {
                    getFlashMinutes()?.skipBlankSegmentService?.setSkipState(
                        FlashMinutesSkipBlankState.READY
                    )
                }
            }

        })
        speedRecyclerView?.layoutManager = LinearLayoutManager(activity)
        // The adapter is built only when an activity is attached; onDestroy finds it again with a
        // safe cast.
        speedRecyclerView?.adapter = activity?.let { FlashMinutesSpeedChangeAdapter(it) }
        seekBar?.setOnSeekBarChangeListener(this)
        // Removing before posting leaves a single pending hide callback.
        MainHandler3.getHandler().removeCallbacks(hideControllerRunnable)
        MainHandler3.getHandler().postDelayed(hideControllerRunnable, 3000)
    }

    override fun getLayoutId(): Int {
        return LayoutRes3.fragment_flash_minutes_biz_player_v2
    }

    /**
     * @description: register listeners
     * @return: void
     */
    private fun registerListeners() {
        // With no engine session, videoController stays null, and the controller receives whatever
        // videoKit has been set by this point.
        videoController =
            getFlashMinutes()?.let { VideoControllerImpl(it, this, videoKit) }
        // currentVideo is read here. onSelectedVideoChanged moves it to the new selection.
        currentVideo = getFlashMinutes()?.videoBundleService?.selectedVideo
        videoBundleService = getFlashMinutes()?.videoBundleService
        videoBundleService?.addOnSelectedVideoChangedListener(this)
        getFlashMinutes()?.speakerFilterService?.addOnSpeakerFilterStateChangedListener(
            this
        )
        getFlashMinutes()?.highlightService?.addStateChangedListener(
            this
        )
        // Skip-state callbacks are registered only when the flag is on; otherwise the service does
        // not drive onStateChanged.
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            getFlashMinutes()?.skipBlankSegmentService?.addSkipStateChangeListener(
                this
            )
        }
    }

    /**
     * Points all controls at the new selection, then lets the subclass redraw.
     */
    override fun onSelectedVideoChanged(
        preVideo: IFlashMinutesVideo?,
        nowVideo: IFlashMinutesVideo?
    ) {
        currentVideo = nowVideo
        refreshUi()
    }

    /**
     * @description: supplied by subclasses
     * @return: PlayerConfig
     */
    abstract fun createPlayerConfig(): PlayerConfig

    /**
     * @description: init video view
     * @return: void
     */
    override fun initVideoView() {
        // Does nothing until a kit is set and the fragment is attached.
        if (videoKit == null || !isAdded) {
            return
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A view can have only one parent, and addView throws if the view is still attached
        // elsewhere, so the kit's view is detached first.
        if (videoKit?.view?.parent != null) {
            (videoKit?.view?.parent as? ViewGroup)?.removeView(
                videoKit?.view
            )
        }
        // Index 0 places the video beneath the container's other children.
        videoContentContainer?.addView(videoKit?.view, 0, params)
    }

    /**
     * Builds the detector for taps, long presses and horizontal scrolls, and installs a touch
     * listener that finishes these gestures on up or cancel.
     */
    private fun initGestureDetector() {
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

                // Handling order: expired content only shows a toast; an open speed panel is
                // closed; otherwise the controller panel toggles.
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    if (FlashMinutesEngine.getInstance().flashMinutes?.infoService?.info?.hasExpired() == true) {
                        DtToastTool.showToast(
                            getString(StringRes2.dt_flash_minutes_not_support_play),
                            Toast.LENGTH_SHORT
                        )
                        return true
                    }
                    if (speedSkipPanelShown) {
                        hideSpeedSkipPanel()
                        return true
                    }
                    if (controllerVisible)
                        hideControllerPanel()
                    else
                        showControllerPanel()
                    return true
                }

                // Saves the current speed (Normal when there is no video) before forcing double
                // speed, so the ACTION_UP branch can restore it.
                override fun onLongPress(e: MotionEvent?) {
                    this@FlashMinutesBaseVideoPlayerFragmentV3.playSpeedRate =
                        currentVideo?.speedRate ?: IVideoPlayerController.SpeedRate.Normal
                    adjustType =
                        AdjustType.kLongPress
                    currentVideo?.setPlaySpeedRate(IVideoPlayerController.SpeedRate.Double)
                    hintText?.text =
                        ResourceUtils.getString(StringRes2.dt_flash_minutes_double_speed)
                    ViewUtils.setVisibility(topToastLayout, View.VISIBLE)
                    ViewUtils.setVisibility(leftIcon, View.VISIBLE)
                    startAnim()
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Scrolls that start or end within 100 px of the top edge take no part in
                    // seeking.
                    if (e1!!.y < 100 || e2!!.y < 100) {
                        return super.onScroll(e1, e2, distanceX, distanceY)
                    }
                    // Direction is decided on the first scroll of a sequence. Horizontal dominance
                    // enters seek mode and snapshots the duration and position. A vertical start
                    // leaves kNone, so the next scroll event decides again.
                    if (adjustType == AdjustType.kNone) {
                        seekAccumulator = 0
                        if (abs(distanceX) > abs(distanceY)) {
                            adjustType =
                                AdjustType.kFastBackwardOrForward
                            videoDuration = videoKit?.duration ?: 0
                            playPosition = videoKit?.currentPosition ?: 0
                        }
                    }
                    // Example: a detector distanceX of 30 (finger moving left) moves the preview
                    // back by 30 * 1000 / seekPixelsPerSecond ms.
                    if (adjustType == AdjustType.kFastBackwardOrForward) {
                        adjustProgressByDistance(distanceX)
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            })
        // The detector sees every event first. On up or cancel, a seek gesture is committed, or a
        // long press restores the saved speed, stops the icon animation and hides the toast.
        // Returning true consumes every touch on the container.
        videoContentContainer?.setOnTouchListener(View.OnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            when (event?.getActionMasked()) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (adjustType == AdjustType.kFastBackwardOrForward) {
                        seekByGesture()
                    } else if (adjustType == AdjustType.kLongPress) {
                        currentVideo?.setPlaySpeedRate(playSpeedRate)
                        stopAnim()
                        ViewUtils.setVisibility(topToastLayout, View.GONE)
                    }
                    adjustType =
                        AdjustType.kNone
                }
            }
            return@OnTouchListener true
        })
    }

    /**
     * Hides the toast and applies the accumulated offset to the snapshot position. Example with
     * duration 180000: position 170000 and accumulator -20000 (a rightward drag) give 190000. A
     * looping kit wraps this to 0, while a non-looping one is pinned at 180000, receives
     * onCompletion and gets no seek. Negative results clamp to 0.
     */
    fun seekByGesture() {
        ViewUtils.setVisibility(topToastLayout, View.GONE)
        var canSeek = true
        playPosition -= seekAccumulator
        if (playPosition < 0) {
            playPosition = 0
        } else if (playPosition >= videoDuration) {
            if (videoKit != null && videoKit!!.isLoop) {
                playPosition = 0
            } else {
                playPosition = videoDuration
                videoKit?.onCompletion()
                canSeek = false
            }
        }
        if (canSeek) {
            currentVideo?.seekTo(playPosition)
        }
    }

    /**
     * Preview only: adds this scroll's offset to the accumulator and shows the resulting time in
     * the top toast, without seeking. It returns early while the kit is not playing or the
     * duration is not positive; the accumulator then stays unchanged, so the release seeks to the
     * snapshot.
     */
    private fun adjustProgressByDistance(distanceX: Float) {
        if (videoKit != null && !videoKit!!.isPlaying()) {
            Logger7.debug(
                "FlashMinutesBaseVideoPlayerFragmentV2",
                "FlashMinutesBaseVideoPlayerFragmentV2 : adjustProgress mVideoKit is playing"
            )
            return
        }
        if (videoDuration <= 0) {
            Logger7.debug(
                "FlashMinutesBaseVideoPlayerFragmentV2",
                "FlashMinutesBaseVideoPlayerFragmentV2 : adjustProgress mVideoDuration value invalid"
            )
            return
        }
        Logger7.debug("FlashMinutesBaseVideoPlayerFragmentV2", "distanceX:$distanceX")
        // Pixels become milliseconds through the helper's pixels-per-second scale, truncated to
        // Int. With a scale of 20, a 40 px step gives 2000 ms.
        val seekOffset =
            (distanceX * 1.0f * 1000 / ActivityUiHelper.seekPixelsPerSecond()).toInt()
        Logger7.debug(
            "FlashMinutesBaseVideoPlayerFragmentV2",
            "seekOffset:$seekOffset"
        )
        seekAccumulator += seekOffset
        Logger7.debug(
            "FlashMinutesBaseVideoPlayerFragmentV2",
            "mSumCount:$seekAccumulator"
        )
        // A positive accumulator rewinds: a snapshot of 60000 with an accumulator of 2000 previews
        // 58000.
        val cur = (playPosition - seekAccumulator).toLong()
        Logger7.debug(
            "FlashMinutesBaseVideoPlayerFragmentV2",
            "FlashMinutesBaseVideoPlayerFragmentV2 : cur = $cur"
        )
        updateProgress(cur, videoDuration.toLong())
    }

    /**
     * Picks a layout for the screen. On large screens (with the adaptation flag on) and for
     * landscape video, a 340 dp panel slides in from the right. For portrait video, a full-width
     * bottom panel of the helper's panel height slides up. bringToFront keeps it above the video.
     */
    private fun showSpeedSkipPanel() {
        speedSkipPanelShown = true
        speedSkipLayout?.bringToFront()
        if (
            FlashMinutesFeatureFlags.isLargeScreenAdaptEnabled()
            && ActivityUiHelper.isLargeScreen()
            ) {
            val params = FrameLayout.LayoutParams(
                ActivityUtils.dp2px(ResourceUtils.getContext(), 340f),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.RIGHT
            speedSkipLayout?.layoutParams = params
            ViewUtils.setVisibility(speedSkipLayout, View.VISIBLE)
            speedSkipLayout?.animate()?.translationX(0F)?.setDuration(300)?.start()
        } else if (isVerticalVideo()) {
            // Height falls back to 0 when no activity is attached.
            val height =
                activity?.let { ActivityUiHelper.getPanelHeight(it) } ?: 0
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            params.gravity = Gravity.BOTTOM
            speedSkipLayout?.layoutParams = params
            ViewUtils.setVisibility(speedSkipLayout, View.VISIBLE)
            speedSkipLayout?.animate()?.translationY(0F)?.setDuration(300)?.start()
        } else {
            val params = FrameLayout.LayoutParams(
                ActivityUtils.dp2px(ResourceUtils.getContext(), 340f),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.RIGHT
            speedSkipLayout?.layoutParams = params
            ViewUtils.setVisibility(speedSkipLayout, View.VISIBLE)
            speedSkipLayout?.animate()?.translationX(0F)?.setDuration(300)?.start()
        }
    }

    /**
     * Returns false when there is no kit; square video does not count as vertical.
     */
    private fun isVerticalVideo(): Boolean {
        return videoKit != null &&
                videoKit!!.videoWidth < videoKit!!.videoHeight
    }

    /**
     * Slides the panel out by its own width or height, using the same branch choice as
     * showSpeedSkipPanel so it leaves the way it came. The view stays VISIBLE and is only
     * translated off.
     */
    private fun hideSpeedSkipPanel() {
        speedSkipPanelShown = false
        if (
            FlashMinutesFeatureFlags.isLargeScreenAdaptEnabled()
            && ActivityUiHelper.isLargeScreen()
            ) {
            speedSkipLayout?.animate()?.translationX(speedSkipLayout?.width?.toFloat() ?: 0f)?.setDuration(300)?.start()
        } else if (isVerticalVideo()) {
            speedSkipLayout?.animate()?.translationY(speedSkipLayout?.height?.toFloat() ?: 0f)?.setDuration(300)?.start()
        } else {
            speedSkipLayout?.animate()?.translationX(speedSkipLayout?.width?.toFloat() ?: 0f)?.setDuration(300)?.start()
        }
    }

    /**
     * @description: init broadcast
     * @return: void
     */
    private fun initBroadcast() {
        // Prevents registering a second receiver.
        if (connectivityReceiver != null) {
            return
        }
        connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent == null) {
                    return
                }
                if (
                    ConnectivityManager.CONNECTIVITY_ACTION == intent.action
                ) {
                    if (!ActivityUtils.isNetworkAvailable(context)) {
                        networkDisconnected = true
                    }
                    // When the persisted mobile-hint preference is set, only the disconnection
                    // flag is updated; network-type tracking and the auto-pause are skipped.
                    if (KeyValueStore.getBoolean("pref_key_mobile_network_not_hint")) {
                        return
                    }
                    val networkInfo =
                        intent.getParcelableExtra<NetworkInfo>(
                            ConnectivityManager.EXTRA_NETWORK_INFO
                        )
                            ?: return
                    // Transitions: -1 or Wi-Fi to mobile pauses the kit, while mobile to mobile
                    // does not. A Wi-Fi event records Wi-Fi, so a later switch to mobile pauses
                    // again.
                    if (
                        networkInfo.state == NetworkInfo.State.CONNECTED &&
                        networkInfo.isAvailable
                    ) {
                        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                            networkType =
                                ConnectivityManager.TYPE_WIFI
                        } else if (networkInfo.type ==
                            ConnectivityManager.TYPE_MOBILE
                        ) {
                            if (networkType !=
                                ConnectivityManager.TYPE_MOBILE
                            ) {
                                AppLogger5.info(
                                    "FlashMinutesBaseVideoPlayerFragmentV2",
                                    "NetWork type change to mobile"
                                )
                                videoKit?.pause()
                            }
                            networkType =
                                ConnectivityManager.TYPE_MOBILE
                        }
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered on the application context, so it outlives the view until onDestroy
        // unregisters it.
        AppContextHolder.getInstance().getContext()
            .registerReceiver(connectivityReceiver, intentFilter)
    }

    /**
     * Skipped when the fragment is detached or its activity is not valid. The cast requires the
     * host to be a FragmentActivity, and the dialog is shown only if it is not already showing.
     */
    private fun showNetworkErrorDialog() {
        if (!isAdded || !ActivityUtils.isActivityValid(activity)) {
            return
        }
        val fragmentActivity = activity as FragmentActivity
        val builder =
            DtAlertDialogFragment.Builder(fragmentActivity, fragmentActivity.supportFragmentManager)
        (builder.setTitle(ResourceUtils.getString(StringRes2.dt_flash_minutes_network_not_reachable))
            .setMessage(ResourceUtils.getString(StringRes2.dt_flash_minutes_check_network_status))
                as DtAlertDialogFragment.Builder)
            .setPositiveButton(ResourceUtils.getString(StringRes2.dt_flash_minutes_i_know))
        if (!builder.isShown()) {
            builder.show()
        }
    }

    /**
     * Handles only the Highlight state, and needs both a current video and the seek bar. Each
     * range start is scaled to seek-bar units as start / meta duration * max, while its
     * DurationTag passes through unchanged. A start of 30000 with duration 120000 and max 1000
     * gives 250.
     */
    override fun onHighlightFilterStateChanged(state: HighlightFilterState) {
        if (state == HighlightFilterState.Highlight) {
            this.currentVideo?.let { video ->
                seekBar?.let { seekBar ->
                    val maxProgress = seekBar.max
                    val highlightTimeRange = FlashMinutesEngine.getInstance()
                        .flashMinutes?.highlightService
                        ?.highlightTimeRange
                    val percentRangeList =
                        mutableListOf<Pair<Int, DurationTag>>()
                    highlightTimeRange?.let {
                        highlightTimeRange.forEach {
                            percentRangeList.add(
                                Pair(
                                    (it.first.toFloat() / video.meta.duration * maxProgress).toInt(),
                                    it.second
                                )
                            )
                        }
                    }
                    this.seekBar?.setHighlightRanges(percentRangeList)
                }
            }
        }
    }

    /**
     * Reset clears the speaker ranges. Selected scales each range start the same way as highlights
     * do. Other states, or Selected with no ranges from the service, leave the bar's current
     * ranges in place.
     */
    override fun onSpeakerFilterStateChanged(state: SpeakerFilterState) {
        if (state == SpeakerFilterState.Reset) {
            seekBar?.setFilterSpeakerRanges(null)
        } else if (state == SpeakerFilterState.Selected) {
            this.currentVideo?.let { video ->
                seekBar?.let { seekBar ->
                    val maxProgress = seekBar.max
                    FlashMinutesEngine.getInstance().flashMinutes?.speakerFilterService?.speakerTimeRange?.let {
                        val percentRangeList =
                            mutableListOf<Pair<Int, DurationTag>>()
                        it.forEach {
                            percentRangeList.add(
                                Pair(
                                    (it.first.toFloat() / video.meta.duration * maxProgress).toInt(),
                                    it.second
                                )
                            )
                        }
                        this.seekBar?.setFilterSpeakerRanges(percentRangeList)
                    }
                }
            }
        }
    }

    /**
     * Maps each skip state onto the switch row. States not listed, such as Init, change nothing.
     */
    override fun onStateChanged(newState: FlashMinutesSkipBlankState) {
        when (newState) {
            // Unsupported: the row and its separator line are hidden.
            FlashMinutesSkipBlankState.NOT_SUPPORT -> {
                ViewUtils.setVisibility(skipBlankLayout, View.GONE)
                ViewUtils.setVisibility(separatorLine, View.GONE)
            }
            // Unchecked but clickable, so the user can turn skipping on.
            FlashMinutesSkipBlankState.READY -> {
                skipSwitch?.setChecked(false)
                skipSwitch?.isClickable = true
            }
            // Unchecked and not clickable until generation ends.
            FlashMinutesSkipBlankState.GENERATING -> {
                skipSwitch?.setChecked(false)
                skipSwitch?.isClickable = false
                // consumes clicks on the row while the switch is disabled
                skipBlankLayout?.setOnClickListener { }
            }
            FlashMinutesSkipBlankState.NO_BLANK_SEGMENT -> {
                skipSwitch?.setChecked(false)
                skipSwitch?.isClickable = false
                // consumes clicks on the row while the switch is disabled
                skipBlankLayout?.setOnClickListener { }
            }
            // Checked and clickable, so the user can turn skipping off.
            FlashMinutesSkipBlankState.SKIPPED -> {
                skipSwitch?.setChecked(true)
                skipSwitch?.isClickable = true
            }
            else -> {
            }
        }
    }

    /**
     * Reads the engine's current session on every call, so results follow any change of session.
     */
    fun getFlashMinutes(): IFlashMinutes? {
        return FlashMinutesEngine.getInstance().flashMinutes
    }

    fun getVideoController(): IFlashMinutesVideoController? {
        return videoController
    }

    fun getVideo(): IFlashMinutesVideo? {
        return video
    }

    fun setVideo(video: IFlashMinutesVideo?) {
        this.video = video
    }

    fun getVideoContentContainer(): FrameLayout? {
        return videoContentContainer
    }

    fun getVideoBundleService(): IFlashMinutesVideoBundleService? {
        return videoBundleService
    }

    fun setVideoBundleService(service: IFlashMinutesVideoBundleService?) {
        videoBundleService = service
    }

    fun getEmptyView(): ImageView? {
        return emptyView
    }

    /**
     * Returns the progress bar, not the loadingView field.
     */
    fun getLoadingView(): View? {
        return loadingProgress
    }

    fun getExpiredIcon(): ImageView? {
        return expiredIcon
    }

    override fun setProgressBarVisibility(visibility: Int) {
        ViewUtils.setVisibility(loadingProgress, visibility)
    }

    /**
     * Shows both play buttons with the play icon and hides both loading indicators.
     */
    override fun setNetworkErrorView() {
        ViewUtils.setVisibility(loadingView, View.GONE)
        ViewUtils.setVisibility(controllerPlayButton, View.VISIBLE)
        ViewUtils.setVisibility(playButton, View.VISIBLE)
        ViewUtils.setVisibility(loadingProgress, View.GONE)
        controllerPlayButton?.text = getString(StringRes2.icon_dingplay_fill)
    }

    override fun setPlayButtonVisibility(visibility: Int) {
        ViewUtils.setVisibility(playButton, visibility)
    }

    /**
     * Same as the network-error view, except that loadingProgress is left as it is.
     */
    override fun setElseView() {
        ViewUtils.setVisibility(loadingView, View.GONE)
        ViewUtils.setVisibility(controllerPlayButton, View.VISIBLE)
        ViewUtils.setVisibility(playButton, View.VISIBLE)
        controllerPlayButton?.text = getString(StringRes2.icon_dingplay_fill)
    }

    /**
     * Rewinds the visible progress to 0 while keeping the total-time label, falling back to 0 when
     * there is no video.
     */
    override fun setCompletedView() {
        ViewUtils.setVisibility(loadingView, View.GONE)
        ViewUtils.setVisibility(controllerPlayButton, View.VISIBLE)
        seekBar?.progress = 0
        val progress = VideoProgress().apply {
            setCurrentMs(0)
            setTotalMs(currentVideo?.progress?.totalMs()?: 0)
        }
        updateProgressTextWithMsec(progress)
        controllerPlayButton?.text = getString(StringRes2.icon_dingplay_fill)
        ViewUtils.setVisibility(playButton, View.VISIBLE)
    }

    /**
     * @description: start to play animation
     * @return: void
     */
    private fun startAnim() {
        // Starts the long-press icon animation only if it is not already running; the cast
        // requires leftIcon's drawable to be an AnimationDrawable.
        if (leftIcon != null) {
            val drawable = leftIcon?.drawable as AnimationDrawable
            if (!drawable.isRunning) {
                drawable.start()
            }
        }
    }

    // stop anim
    private fun stopAnim() {
        if (leftIcon != null) {
            (leftIcon?.drawable as AnimationDrawable).stop()
        }
    }

    /**
     * The progress bar appears only in full screen. Both play buttons hide, leaving the spinner.
     */
    override fun setLoadingView() {
        if (isFullScreen) {
            ViewUtils.setVisibility(loadingProgress, View.VISIBLE)
        }
        controllerPlayButton?.text = getString(StringRes2.icon_dingplay_fill)
        ViewUtils.setVisibility(loadingView, View.VISIBLE)
        ViewUtils.setVisibility(controllerPlayButton, View.GONE)
        ViewUtils.setVisibility(playButton, View.GONE)
    }

    /**
     * Hides the spinner and the centre button and switches the controller icon to stop.
     */
    override fun setPlayingView() {
        ViewUtils.setVisibility(loadingView, View.GONE)
        ViewUtils.setVisibility(playButton, View.GONE)
        controllerPlayButton?.text = getString(StringRes2.icon_dingstop_fill)
    }

    /**
     * Marks a drag so that playback progress stops moving the thumb.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
        VideoJumpBehavior.trackJump(2)
    }

    /**
     * Seeks continuously during a user drag and ignores programmatic updates (fromUser false).
     * With a total of 180000 ms, progress 250 of max 1000 seeks to 45000 ms.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        if (!isAdded) {
            return
        }
        val videoProgress = currentVideo?.progress ?: return
        seekBar?.let {
            val seekPosition = (videoProgress.totalMs() * (progress.toFloat() / seekBar.max)).toInt()
            currentVideo?.seekTo(seekPosition)
            ProgressReporter.reportSeek(seekPosition, isSeeking)
            return
        }
    }

    /**
     * Final seek on release, clamped at 0, then clears isSeeking so that playback updates move the
     * bar again.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val videoProgress = currentVideo?.progress ?: return
        seekBar?.let {
            VideoJumpBehavior.trackJump(1)
            val seekPosition = (videoProgress.totalMs() * (seekBar.progress.toFloat() / seekBar.max)).toInt()
            currentVideo?.seekTo(max(0, seekPosition))
            isSeeking = false
        }
    }

    /////////////////////////////  功能和操作面板相关   /////////////////////////////

    override fun updateSubtitleTextView() {
        // The line is shown only when the text service has a non-empty current line and subtitles
        // are enabled; otherwise the view is cleared and hidden.
        FlashMinutesEngine.getInstance().flashMinutes?.textService?.let {
            val nowSubtitle = it.nowSubtitle
            val showSubtitle = if (nowSubtitle != null && it.isSubtitleEnable()) nowSubtitle else null
            if (showSubtitle.isNullOrEmpty()) {
                subtitleView?.text = ""
                ViewUtils.setVisibility(subtitleView, View.GONE)
            } else {
                subtitleView?.text = showSubtitle
                ViewUtils.setVisibility(subtitleView, View.VISIBLE)
            }
        }
    }

    /**
     * Both time labels are left untouched while the fragment is detached.
     */
    override fun updateProgressTextWithMsec(progress: VideoProgress) {
        if (!isAdded) {
            return
        }
        currentTimeView?.text = TimeFormatter.formatMs(progress.currentMs())
        totalTimeView?.text = TimeFormatter.formatMs(progress.totalMs())
    }

    /**
     * Nothing updates for expired content. Example: 45000 of 180000 ms with max 1000 sets the bar
     * to 250.
     */
    override fun setProgressChangedView(progress: VideoProgress) {
        if (!isAdded) {
            return
        }
        if (FlashMinutesEngine.getInstance().flashMinutes?.infoService
                ?.info?.hasExpired() == true)  {
            return
        }
        updateProgressTextWithMsec(progress)
        if (!isSeeking) {
            seekBar?.progress =
                (progress.currentMs().toFloat() / progress.totalMs() * (seekBar?.max ?: 0)).toInt()
        }
    }

    /**
     * Moves only the bar and the current-time label to msec, not playback. Example: 90000 of
     * 180000 ms with max 1000 gives 500.
     */
    override fun seekTo(msec: Int) {
        currentVideo?.let { video ->
            seekBar?.let { bar ->
                bar.progress = ((msec.toFloat() / video.progress.totalMs()) * bar.max).toInt()
            }
        }
        currentTimeView?.text = TimeFormatter.formatMs(msec)
    }

    /**
     * Subtitle text is 17 dip in full screen and 14 dip otherwise.
     */
    override fun refreshSubtitlesSize() {
        if (isFullScreen) {
            subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        } else {
            subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
    }

    /**
     * A null kit is ignored, so a kit that was set earlier is kept.
     */
    override fun setVideoKit(kit: IVideoKit?) {
        if (kit != null) {
            this.videoKit = kit
        }
    }

    /**
     * Slides the controller back to its resting place. The title is shown and slid in only in full
     * screen.
     */
    private fun showControllerPanel() {
        controllerVisible = true
        controllerLayout?.animate()?.translationY(0F)?.setDuration(300)?.start()
        if (isFullScreen) {
            ViewUtils.setVisibility(titleLayout, View.VISIBLE)
            titleLayout?.animate()?.translationY(0F)?.setDuration(300)?.start()
        } else {
            ViewUtils.setVisibility(titleLayout, View.GONE)
        }
    }

    /**
     * Slides the controller down by its own height. In full screen the title moves up by twice its
     * height but stays VISIBLE; otherwise the title is hidden.
     */
    private fun hideControllerPanel() {
        controllerVisible = false
        controllerLayout?.animate()?.translationY(controllerLayout?.height?.toFloat() ?: 0f)?.setDuration(300)?.start()
        if (isFullScreen) {
            ViewUtils.setVisibility(titleLayout, View.VISIBLE)
            titleLayout?.animate()?.translationY(-(titleLayout!!.height.toFloat()) * 2)?.setDuration(300)?.start()
        } else {
            ViewUtils.setVisibility(titleLayout, View.GONE)
        }
    }

    /**
     * Portrait video (width < height) sends the live full-screen action, and other shapes send the
     * normal one. With no kit no broadcast is sent, but the layout still switches to the
     * full-screen margin and buttons.
     */
    private fun enterFullScreen() {
        isFullScreen = true
        currentVideo?.setFullScreen(true)
        if (videoKit != null) {
            if (videoKit!!.videoWidth < videoKit!!.videoHeight) {
                val localIntent = Intent(ACTION_TO_FULL_SCREEN_BY_ROTATION_LIVE)
                LocalBroadcastManager.getInstance(ResourceUtils.getContext()).sendBroadcast(
                    localIntent
                )
            } else {
                val localIntent = Intent(ACTION_TO_FULL_SCREEN_BY_ROTATION)
                LocalBroadcastManager.getInstance(ResourceUtils.getContext()).sendBroadcast(
                    localIntent
                )
            }
        }
        (topToastLayout?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            DimenConst.fullScreenTopMargin
        ViewUtils.setVisibility(back15sButton, View.VISIBLE)
        ViewUtils.setVisibility(forward15sButton, View.VISIBLE)
        ViewUtils.setVisibility(speedSkipButton, View.VISIBLE)
        ViewUtils.setVisibility(fullscreenButton, View.GONE)
        ViewUtils.setVisibility(titleLayout, View.VISIBLE)
    }

    /**
     * Broadcasts the normal-screen action, restores the small-screen buttons and restarts the
     * 3-second auto-hide. The speed/skip panel is hidden only when skip-blank is enabled.
     */
    fun exitFullScreen() {
        isFullScreen = false
        currentVideo?.setFullScreen(false)
        val localIntent = Intent(ACTION_TO_NORMAL_SCREEN_BY_ROTATION)
        LocalBroadcastManager.getInstance(
            ResourceUtils.getContext()
        ).sendBroadcast(localIntent)
        (topToastLayout?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            DimenConst.normalTopMargin
        ViewUtils.setVisibility(back15sButton, View.GONE)
        ViewUtils.setVisibility(forward15sButton, View.GONE)
        ViewUtils.setVisibility(speedSkipButton, View.GONE)
        ViewUtils.setVisibility(fullscreenButton, View.VISIBLE)
        ViewUtils.setVisibility(titleLayout, View.GONE)
        MainHandler3.getHandler().removeCallbacks(hideControllerRunnable)
        MainHandler3.getHandler().postDelayed(hideControllerRunnable, 3000)
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            ViewUtils.setVisibility(speedSkipLayout, View.GONE)
        }
    }

    /**
     * @description: reset layout to normal screen
     * @return: void
     */
    fun resetFullScreenLayout() {
        // Same layout restoration as exitFullScreen, but sends no rotation broadcast.
        isFullScreen = false
        currentVideo?.setFullScreen(false)
        (topToastLayout?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            DimenConst.normalTopMargin
        ViewUtils.setVisibility(back15sButton, View.GONE)
        ViewUtils.setVisibility(forward15sButton, View.GONE)
        ViewUtils.setVisibility(speedSkipButton, View.GONE)
        ViewUtils.setVisibility(fullscreenButton, View.VISIBLE)
        ViewUtils.setVisibility(titleLayout, View.GONE)
        MainHandler3.getHandler().removeCallbacks(hideControllerRunnable)
        MainHandler3.getHandler().postDelayed(hideControllerRunnable, 3000)
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            ViewUtils.setVisibility(speedSkipLayout, View.GONE)
        }
    }

    /**
     * Flips subtitle enablement on the text service, records it and refreshes the icon. With no
     * session, only the icon refresh runs.
     */
    override fun onSubtitleControllerClick() {
        getFlashMinutes()?.textService?.run {
            val isEnabled = !isSubtitleEnable()
            setSubtitleEnable(isEnabled)
            SubtitleTracker.trackSubtitleSwitch(isEnabled)
        }
        updateSubtitleButton()
    }

    override fun notifySubtitleEnableChanged(isEnabled: Boolean) {
        // In full screen the toast is centred with no offset; otherwise it sits at the top,
        // shifted down by toastOffsetY.
        val position = if (isFullScreen) Gravity.CENTER else Gravity.TOP
        val xOffset = 0
        val yOffset = 0
        if (isFullScreen) {
            if (isEnabled) {
                DtToastTool.showToastAtGravity(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_subtitle_open),
                    position, xOffset, yOffset
                )
            } else {
                DtToastTool.showToastAtGravity(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_subtitle_close),
                    position, xOffset, yOffset
                )
            }
        } else {
            if (isEnabled) {
                DtToastTool.showToastAtGravity(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_subtitle_open), position, 0,
                    toastOffsetY
                )
            } else {
                DtToastTool.showToastAtGravity(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_subtitle_close),
                    position, 0,
                    toastOffsetY
                )
            }
        }
    }

    /**
     * The icon follows the text service; a missing session shows the off icon.
     */
    private fun updateSubtitleButton() {
        if (getFlashMinutes()?.textService?.isSubtitleEnable() == true) {
            subtitleButton?.text = ResourceUtils.getString(StringRes2.icon_XDS_subtitles_on)
        } else {
            subtitleButton?.text = ResourceUtils.getString(StringRes2.icon_XDS_subtitles_off)
        }
    }

    /**
     * Shows the preview in the top toast without the icon, clamped to [0, total]: -3000 becomes 0,
     * and 200000 with a total of 180000 becomes 180000.
     */
    private fun updateProgress(current: Long, total: Long) {
        if (currentVideo == null) {
            Logger7.debug(
                "FlashMinutesBaseVideoPlayerFragmentV2",
                "FlashMinutesBaseVideoPlayerFragmentV2 : updateProgress mVideo value invalid"
            )
            return
        }
        ViewUtils.setVisibility(topToastLayout, View.VISIBLE)
        ViewUtils.setVisibility(leftIcon, View.GONE)
        var revisedCurrent = current
        if (revisedCurrent < 0) {
            revisedCurrent = 0
        } else if (revisedCurrent > total) {
            revisedCurrent = total
        }
        hintText?.text = StringUtils.getAppendString(
            ActivityUiHelper
                .formatTime(revisedCurrent), "/",
            ActivityUiHelper.formatTime(total)
        )
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when playback was running at the last onPause.
        if (this.wasPlayingBeforePause && videoKit != null) {
            videoKit!!.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Records the playing state before pausing so that onResume can decide whether to restart.
        if (videoKit != null) {
            this.wasPlayingBeforePause = videoKit!!.isPlaying()
            videoKit?.pause()
        }
    }

    companion object {
        /**
         * Local broadcast actions sent by enterFullScreen and exitFullScreen to whatever handles
         * rotation.
         */
        const val ACTION_TO_FULL_SCREEN_BY_ROTATION =
            "com.flash.minutes.to.full.screen.by.rotation"
        const val ACTION_TO_NORMAL_SCREEN_BY_ROTATION =
            "com.flash.minutes.to.normal.screen.by.rotation"
        const val ACTION_TO_FULL_SCREEN_BY_ROTATION_LIVE =
            "com.flash.minutes.to.full.screen.by.rotation.live"
        /**
         * Downward offset for subtitle toasts outside full screen, 15 times DimenConst.unitSize.
         */
        val toastOffsetY = DimenConst.unitSize * 15
    }

    /**
     * Gesture modes: none, horizontal seek, or long-press double speed.
     */
    enum class AdjustType {
        kNone,
        kFastBackwardOrForward,
        kLongPress
    }
}
