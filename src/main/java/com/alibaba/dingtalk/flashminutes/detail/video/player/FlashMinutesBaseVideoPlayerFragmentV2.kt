/*
 * Hosts a video kit player for the engine's currently selected video and drives the controls laid
 * over it: play buttons, seek bar, 15-second jumps, a speed or speed-and-skip panel, subtitles and
 * full screen. onActivityCreated first calls initServices to take currentVideo and register this
 * fragment on the video and engine services, then binds views and wires clicks, broadcast
 * receivers and touch gestures. A subclass supplies createPlayerConfig and onVideoChanged and
 * calls initVideoConfig, which reads the URL from currentVideo and, in a TaskHelper callback,
 * builds the kit config and view and starts playback. Kit callbacks move playState through
 * setVideoState, progress reaches the seek bar through onProgressChange, and user seeks and speed
 * changes go out through currentVideo. onDestroy unregisters receivers and listeners and releases
 * the kit.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.app.Activity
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
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment
import com.alibaba.android.dingtalkui.widget.DtSwitchView
import com.alibaba.android.dingtalkui.widget.loading.DtLoadingViewIft
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.base.FlashMinutesConstants
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.VideoPlayerExposure
import com.alibaba.dingtalk.flashminutes.ddplayer.listener.IPlayerListeners
import com.alibaba.dingtalk.flashminutes.ddplayer.listener.VideoPlayerStatus
import com.alibaba.dingtalk.flashminutes.ddplayer.log.VideoPlayLogAdapter
import com.alibaba.dingtalk.flashminutes.detail.video.control.HighLightRangeSeekBar
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesTextService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesUniqueInfo
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideoBundleService
import com.alibaba.dingtalk.flashminutes.engine.highlight.HighlightFilterState
import com.alibaba.dingtalk.flashminutes.engine.highlight.IFlashMinutesHighlightFilterService
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.speaker.SpeakerFilterState
import com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm.DurationTag
import com.selrovel.protocol.util.StringUtils
import unnamed.ActivityUiHelper
import unnamed.ActivityUtils
import unnamed.AppContextHolder
import unnamed.AppLogger5
import unnamed.FlashMinutesAnalytics
import unnamed.ColorRes3
import unnamed.CookieManager
import unnamed.DefaultPlayerListeners
import unnamed.DimenConst
import unnamed.FlashMinutesFeatureFlags
import unnamed.FlashMinutesLogger
import unnamed.FlashMinutesSpeedPresenter
import unnamed.IdRes3
import unnamed.KeyValueStore
import unnamed.KitConfigFactory
import unnamed.LayoutRes3
import unnamed.MainHandler3
import unnamed.NetworkFlags
import unnamed.PlayerConfig
import unnamed.PlayerStatusListener
import unnamed.ProgressReporter
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.SubtitleTracker
import unnamed.TaskHelper
import unnamed.TimeFormatter
import unnamed.VideoJumpBehavior
import unnamed.VideoKitConfig
import unnamed.VideoKitFactory
import unnamed.VideoLogger
import unnamed.VideoProgress
import unnamed.ViewUtils

/**
 * Implements the player controller and several listener interfaces in one object, so the same
 * instance is handed to currentVideo, VideoPlayerExposure, the video bundle, speaker, highlight,
 * text and skip-blank services and the seek bar. View fields stay null until onActivityCreated
 * binds them, so any view access before then has to tolerate null.
 */
abstract class FlashMinutesBaseVideoPlayerFragmentV2 : DingtalkBaseFragment(),
    IFlashMinutesVideoBundleService.OnSelectedVideoChangedListener,
    OnVideoPlayerListener, SeekBar.OnSeekBarChangeListener,
    IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener,
    IFlashMinutesHighlightFilterService.OnHighlightFilterStateChangedListener, IVideoPlayerController,
    IFlashMinutesTextService.OnSubtitleChangedListener,
    IFlashMinutesSkipBlankSegmentService.OnSkipStateChangeListener {
    /**
     * 根布局
     */
    protected var rootLayout: ViewGroup? = null
    /**
     * 播放器容器
     */
    protected var videoContentContainer: FrameLayout? = null
    /**
     * 空View
     */
    protected var emptyView: ImageView? = null
    /**
     * 存储清理提示
     */
    protected var storageExpiredCoverView: View? = null
    protected var expiredIcon: ImageView? = null
    protected var titleLayout: LinearLayout? = null
    protected var titleView: TextView? = null
    protected var loadingIcon: ImageView? = null
    protected var hintView: TextView? = null
    protected var topToastLayout: LinearLayout? = null
    protected var playButton: IconFontTextView? = null
    private var controllerLayout: FrameLayout? = null
    protected var backButton: IconFontTextView? = null
    protected var forwardButton: IconFontTextView? = null
    private var centerPlayButton: IconFontTextView? = null
    protected var currentTimeView: TextView? = null
    protected var totalTimeView: TextView? = null
    protected var seekBar: HighLightRangeSeekBar? = null
    private var subtitleButton: IconFontTextView? = null
    private var fullScreenButton: IconFontTextView? = null
    protected var speedButton: IconFontTextView? = null
    private var speedAndSkipButton: IconFontTextView? = null
    protected var subtitleView: TextView? = null
    protected var loadingProgress: View? = null
    private var loadingView: DtLoadingViewIft? = null
    protected var speedAndSkipLayout: ConstraintLayout? = null
    protected var speedRecyclerView: RecyclerView? = null
    private var skipBlankSwitch: DtSwitchView? = null
    private var dividerLine: View? = null
    private var skipBlankLayout: ConstraintLayout? = null
    /**
     * Created lazily by initVideoView, reached from initVideoConfigData or startPlayback, and
     * released and set to null in onDestroy; while it is non-null initVideoView returns without
     * doing anything.
     */
    protected var videoKit: IVideoKit? = null
    /**
     * Built by kitConfigFactory before initVideoView passes it to initConfig; startPlayback
     * creates it itself when initVideoConfigData has not done so yet.
     */
    private var kitConfig: VideoKitConfig? = null
    private val kitConfigFactory: KitConfigFactory = KitConfigFactory()
    private var gestureDetector: GestureDetector? = null
    /**
     * Gesture mode for the current touch sequence: set by the first mostly horizontal scroll or by
     * a long press, acted on at ACTION_UP or ACTION_CANCEL and reset to kNone there.
     */
    private var adjustType: AdjustType = AdjustType.kNone
    /**
     * 视频时长（毫秒）
     */
    protected var videoDuration: Int = 0

    /**
     * Kit position in milliseconds captured when a horizontal swipe starts; seekBySwipe subtracts
     * seekCount from it and clamps the result to 0..videoDuration before seeking.
     */
    private var seekPosition: Int = 0
    /**
     * 滑动的总数
     */
    protected var seekCount: Int = 0

    /**
     * Created in initPlayerListeners; initPlayerStatusListener needs it non-null, and onDestroy
     * unregisters it before releasing the kit.
     */
    private var playerListeners: IPlayerListeners? = null
    private var statusListener: PlayerStatusListener? = null
    /**
     * Created on the first onProgressChange; its progress is the position startPlayback and
     * initVideoView seek to after loading a URL, and onCompletion resets it to 0.
     */
    private var playerStatus: VideoPlayerStatus? = null
    /**
     * Last progress pushed by updateProgress. getProgress returns it, startPlayback rewinds to 0
     * when its current is at or past its total, and seekTo writes its current directly.
     */
    protected var videoProgress: VideoProgress = VideoProgress()

    /**
     * Selected video this fragment listens to; initServices sets it, and onSelectedVideoChanged
     * moves the listener registration from the old video to the new one.
     */
    private var currentVideo: IFlashMinutesVideo? = null
    var pendingVideo: IFlashMinutesVideo? = null
    /**
     * Only overwritten by checkVideoUrl when currentVideo is non-null, so a null currentVideo
     * keeps whatever URL was loaded before.
     */
    private var videoUrl: String? = null
    var videoBundleService: IFlashMinutesVideoBundleService? = null

    /**
     * -1 until the first connected broadcast, then 1 for Wi-Fi and 0 for mobile; the receiver
     * compares against 0 so that it pauses only on a change into mobile.
     */
    private var networkType = -1
    private var networkUnavailable = false
    /**
     * onStart plays when this is true or autoplay is on; otherwise it pauses the kit once and sets
     * this to true, so the following onStart plays. The buffering branch of onInfo sets it back to
     * false.
     */
    private var pausedByUser = false
    /**
     * Rate in effect before a long press switched to Double; restored on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var savedSpeedRate: IVideoPlayerController.SpeedRate = IVideoPlayerController.SpeedRate.Normal
    /**
     * Replaced by createPlayerConfig on every initVideoConfig; its media type and autoplay flag
     * are read later by initVideoView and onStart.
     */
    private var playerConfig: PlayerConfig = PlayerConfig()

    private var fullScreen = false
    /**
     * True while the speed/skip side panel is shown; a single tap then only hides that panel
     * instead of toggling the controller.
     */
    private var panelShown: Boolean = false
    /**
     * Tracks whether the controller bar is slid in, so a single tap can toggle it.
     */
    private var controllerShown: Boolean = false

    /**
     * Set in onPause to whether the kit was playing, so onResume restarts only a video that was
     * playing when the fragment paused.
     */
    private var resumeOnForeground = false

    /**
     * Current player state as seen by this fragment; changed only through setVideoState, which
     * skips repeats and notifies VideoPlayerExposure.
     */
    private var playState = OnVideoPlayerListener.VideoPlayState.Init

    enum class AdjustType {
        kNone,
        kFastBackwardOrForward,
        kLongPress
    }

    /**
     * Called after currentVideo changes, both at the end of initServices and from
     * onSelectedVideoChanged.
     */
    abstract fun onVideoChanged()

    /**
     * Called at the start of each initVideoConfig, even when the URL check then fails.
     */
    abstract fun createPlayerConfig(): PlayerConfig

    fun getFlashMinutes(): IFlashMinutes? {
        return FlashMinutesEngine.getInstance().getFlashMinutes()
    }

    /**
     * 竖屏视频（宽小于高）
     */
    fun isPortraitVideo(): Boolean {
        // With no kit this returns false, and a square video is not portrait either, because the
        // width must be strictly smaller than the height.
        videoKit?.let {
            val videoWidth = it.getVideoWidth()
            return videoWidth < it.getVideoHeight()
        }
        return false
    }

    /**
     * 上传的音频或离线闪记
     */
    fun isAudioOrOffline(): Boolean {
        // True for uploads whose media type is "audio" and for items whose origin biz type is an
        // offline type; when no unique info is available the upload test cannot match.
        val uniqueInfo: IFlashMinutesUniqueInfo? = FlashMinutesEngine.getInstance().getFlashMinutes()?.getUniqueInfo()
        if (uniqueInfo?.getBizType() == FlashMinutesBizType.Upload && uniqueInfo?.getMediaType() == "audio") {
            return true
        }
        if (OfflineFlashMinutesBizType.isOfflineBizType(uniqueInfo?.getOriginBizType())) {
            return true
        }
        return false
    }

    /**
     * Audio and offline items never count as expired. Otherwise, when the info reports expiry, the
     * expired icon is shown with a click toast and true is returned; nothing here hides the icon
     * again.
     */
    fun checkExpired(): Boolean {
        if (isAudioOrOffline()) {
            return false
        }
        if (FlashMinutesEngine.getInstance().getFlashMinutes()?.getInfoService()?.getInfo()?.hasExpired() == true) {
            expiredIcon?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    DtToastTool.show(getString(StringRes2.dt_flash_minutes_not_support_play), Toast.LENGTH_SHORT)
                }
            })
            ViewUtils.setVisibility(expiredIcon, View.VISIBLE)
            return true
        }
        return false
    }

    /**
     * Applies a state to the UI only while the fragment is added and its activity valid. Playing
     * hides the loading view and play button and calls startPlayback, so any switch into Playing
     * also creates or resumes the kit; every state not listed, such as Init or Paused, pauses the
     * kit and shows the play buttons.
     */
    override fun onVideoPlayStateChange(videoPlayState: OnVideoPlayerListener.VideoPlayState) {
        if (isAdded && ActivityUtils.isActivityValid(activity)) {
            AppLogger5.log("FlashMinutesBaseVideoPlayerFragmentV2", "onVideoPlayStateChange state:$videoPlayState")
            when (videoPlayState) {
                OnVideoPlayerListener.VideoPlayState.Playing -> {
                    ViewUtils.setVisibility(loadingView, View.GONE)
                    startPlayback()
                    ViewUtils.setVisibility(playButton, View.GONE)
                    centerPlayButton?.text = getString(StringRes2.icon_dingstop_fill)
                }
                OnVideoPlayerListener.VideoPlayState.Completed -> {
                    ViewUtils.setVisibility(loadingView, View.GONE)
                    ViewUtils.setVisibility(centerPlayButton, View.VISIBLE)
                    // On completion the bar and current time go back to 0 while the total text
                    // keeps the video's total, or 0 when currentVideo has no progress.
                    seekBar?.progress = 0
                    val completedProgress = VideoProgress()
                    completedProgress.setCurrent(0)
                    completedProgress.setTotal(currentVideo?.getProgress()?.getTotal() ?: 0)
                    updateProgressTextWithMsec(completedProgress)
                    centerPlayButton?.text = getString(StringRes2.icon_dingplay_fill)
                    ViewUtils.setVisibility(playButton, View.VISIBLE)
                }
                OnVideoPlayerListener.VideoPlayState.Loading -> {
                    // loadingProgress is shown only in full screen, while loadingView is shown in
                    // both modes.
                    if (fullScreen) {
                        ViewUtils.setVisibility(loadingProgress, View.VISIBLE)
                    }
                    centerPlayButton?.text = getString(StringRes2.icon_dingplay_fill)
                    ViewUtils.setVisibility(loadingView, View.VISIBLE)
                    ViewUtils.setVisibility(centerPlayButton, View.GONE)
                    ViewUtils.setVisibility(playButton, View.GONE)
                }
                OnVideoPlayerListener.VideoPlayState.NetworkError -> {
                    ViewUtils.setVisibility(loadingView, View.GONE)
                    ViewUtils.setVisibility(centerPlayButton, View.VISIBLE)
                    ViewUtils.setVisibility(playButton, View.VISIBLE)
                    ViewUtils.setVisibility(loadingProgress, View.GONE)
                    centerPlayButton?.text = getString(StringRes2.icon_dingplay_fill)
                }
                else -> {
                    ViewUtils.setVisibility(loadingView, View.GONE)
                    ViewUtils.setVisibility(centerPlayButton, View.VISIBLE)
                    videoKit?.pause()
                    ViewUtils.setVisibility(playButton, View.VISIBLE)
                    centerPlayButton?.text = getString(StringRes2.icon_dingplay_fill)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes3.fragment_flash_minutes_biz_player_v2
    }

    fun reinitVideoConfig() {
        initVideoConfig()
    }

    /**
     * Must run after currentVideo is set, because checkVideoUrl reads the URL from it; with no URL
     * it stops before any kit work and leaves the secure flag alone.
     */
    fun initVideoConfig() {
        playerConfig = createPlayerConfig()
        if (!checkVideoUrl()) {
            VideoLogger.log("FlashMinutesBaseVideoPlayerFragmentV2",
                "[FlashMinutesBaseVideoPlayerFragmentV2]initVideoConfig: initData failed")
            return
        }
        initVideoConfigData()
        clearSecureFlag()
    }

    /**
     * Moves this fragment's play listener from the previous currentVideo to the new one; the
     * player itself is not reloaded here, so any reload is up to onVideoChanged.
     */
    override fun onSelectedVideoChanged(
        oldSelectedVideo: IFlashMinutesVideo?, newSelectedVideo: IFlashMinutesVideo?
    ) {
        currentVideo?.removeVideoPlayListener(this)
        currentVideo = newSelectedVideo
        currentVideo?.addVideoPlayListener(this)
        onVideoChanged();
    }

    override fun onVideoPlayClick() {
    }

    /**
     * Controller entry point; goes through startPlayback so the kit and its config are created if
     * missing.
     */
    override fun start() {
        startPlayback()
    }

    override fun pause() {
        videoKit?.pause()
    }

    override fun getProgress(): VideoProgress {
        return videoProgress
    }

    override fun getVideoState(): OnVideoPlayerListener.VideoPlayState {
        return playState
    }

    /**
     * Seeks the kit and updates the seek bar, time text and videoProgress at once instead of
     * waiting for the next progress callback. Bar position = second / total * max: 30000 with
     * total 120000 and max 1000 gives 250. When total is 0 the float division yields NaN or
     * infinity, which toInt turns into 0 or Int.MAX_VALUE.
     */
    override fun seekTo(second: Int) {
        videoKit?.seekTo(second)
        seekBar?.let {
            it.progress = (second.toFloat() / videoProgress.getTotal() * it.max).toInt()
        }
        currentTimeView?.text = TimeFormatter.format(second)
        videoProgress.setCurrent(second)
    }

    /**
     * Sets two numeric kit properties, the second carrying the rate's float value, then reports
     * the new rate to currentVideo.
     */
    override fun setPlaySpeedRate(speedRate: IVideoPlayerController.SpeedRate) {
        videoKit?.setPropertyLong(20139, 1L)
        videoKit?.setPropertyFloat(10003, speedRate.getRateFloat())
        currentVideo?.onVideoPlaySpeedRateChanged(speedRate)
    }

    override fun setDuration(duration: Int) {
    }

    override fun getDuration(): Int? {
        return currentVideo?.getDuration()
    }

    /**
     * Marks the state Init, then builds the kit config and view and starts playback inside a
     * TaskHelper callback; isAdded is checked again there because the fragment may have been
     * detached before the callback runs.
     */
    protected fun initVideoConfigData() {
        if (!isAdded) {
            return
        }
        setVideoState(OnVideoPlayerListener.VideoPlayState.Init)
        TaskHelper.execute(object : TaskHelper.Callback {
            override fun onSuccess(v: Void?) {
                if (!isAdded) {
                    return
                }
                kitConfig = kitConfigFactory.create()
                initVideoView()
                startPlayback()
            }
        })
    }

    /**
     * Returns false only when no URL is known at all, logging it; an empty string counts the same
     * as null.
     */
    protected fun checkVideoUrl(): Boolean {
        currentVideo?.let {
            videoUrl = it.getUrl();
        }
        if (videoUrl.isNullOrEmpty()) {
            VideoLogger.log("FlashMinutesBaseVideoPlayerFragmentV2", "[FlashMinutesBaseVideoPlayerFragmentV2] initData: url is null")
            return false
        }
        return true
    }

    /**
     * 开始动画
     */
    private fun startAnim() {
        // The cast requires loadingIcon's drawable to be an AnimationDrawable; the animation is
        // started only when not already running.
        loadingIcon?.run {
            val ad = drawable as AnimationDrawable
            if (!ad.isRunning) {
                ad.start()
            }
        }
    }

    /**
     * 停止动画
     */
    private fun stopLoadingAnim() {
        loadingIcon?.run {
            val ad = drawable as AnimationDrawable
            ad.stop()
        }
    }

    /**
     * No-op when currentVideo or its rate is null.
     */
    private fun refreshSpeedText() {
        currentVideo?.getSpeedRate()?.run {
            updateSpeedText(this)
        }
    }

    /**
     * Ignored when detached or when the info reports the item expired. Records the position in
     * playerStatus, pauses currentVideo once current reaches total, updates the time text and,
     * unless the user is dragging the bar, moves the thumb: current 45000 of total 90000 with max
     * 100 gives 50.
     */
    override fun onProgressChange(progress: VideoProgress) {
        if (!isAdded()) {
            return;
        }

        val flashMinutes = FlashMinutesEngine.getInstance().getFlashMinutes()
        if (flashMinutes?.getInfoService()?.getInfo()?.hasExpired() == true) {
            return
        }

        if (this.playerStatus == null) {
            this.playerStatus = VideoPlayerStatus()
        }

        this.playerStatus?.setProgress(progress.getCurrent())
        if (progress.getCurrent() >= progress.getTotal()) {
            currentVideo?.pause()
        }
        updateProgressTextWithMsec(progress)
        if (seeking == false) {
            seekBar?.let {
                val seek = (progress.getCurrent().toFloat() / progress.getTotal() * it.max).toInt()
                it.progress = (seek)
            }
        }
    }

    override fun onVideoPlaySpeedRateChanged(speedRate: IVideoPlayerController.SpeedRate) {
        refreshSpeedText()
    }


    /**
     * refreshSubtitlesSize reads the fullScreen field, not the argument; enterFullScreen and both
     * exit methods set that field before calling currentVideo.setFullScreen.
     */
    override fun onVideoPlayFullscreenChanged(fullscreen: Boolean) {
        refreshSubtitlesSize()
    }

    /**
     * 全屏与非全屏分别设置字体大小
     */
    private fun refreshSubtitlesSize() {
        if(fullScreen) {
            subtitleView?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                17.0f
            )
        } else {
            subtitleView?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                14.0f
            )
        }
    }

    private fun hideLoadingView() {
        ViewUtils.setVisibility(loadingProgress, View.GONE)
    }

    /**
     * Clears FLAG_SECURE, which otherwise blocks screenshots and screen recording of the window,
     * and only while the fragment is attached to an activity.
     */
    private fun clearSecureFlag() {
        val activity: Activity? = activity
        //检查是否设置了FLAG_SECURE，有的话，清除
        if (activity != null && isAdded) {
            val attrs: WindowManager.LayoutParams? = activity.window.attributes
            if (attrs!!.flags and WindowManager.LayoutParams.FLAG_SECURE != 0) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    /**
     * Ensures config and kit exist, rewinds to 0 when the last progress reached its end, reloads
     * the URL when the cookie changed, then starts the kit.
     */
    private fun startPlayback() {
        if (kitConfig == null) {
            kitConfig = kitConfigFactory.create()
        }
        if (videoKit == null) {
            initVideoView()
        }
        if (this.videoProgress.getCurrent() >= this.videoProgress.getTotal()) {
            videoKit?.seekTo(0);
        }
        val cookie = CookieManager.getCookie()
        // cookie 变化时重新设置播放地址
        if (cookie != videoKit?.getConfig("Cookie")) {
            // On a cookie change the new cookie is stored, the kit released, the URL set again and
            // the position restored from playerStatus, or 0 when there is none, all before start.
            videoKit?.putConfig("Cookie", cookie)
            videoKit?.release()
            VideoLogger.log("live_DEBUG", "playUrl = $videoUrl")
            videoKit?.setVideoPath(videoUrl)
            videoKit?.seekTo(playerStatus?.getProgress() ?: 0)
        }
        videoKit?.start()
    }

    /**
     * Portrait videos get a full-width bottom sheet whose height comes from
     * ActivityUiHelper.getPanelHeight, 0 without an activity, sliding up; other videos get a 340
     * dp panel on the right that slides in sideways, both over 300 ms. bringToFront keeps the
     * panel above the video and controller.
     */
    private fun showSidePanel() {
        panelShown = true;
        speedAndSkipLayout?.bringToFront()
        if(isPortraitVideo()) {
            val height = activity?.let { ActivityUiHelper.getPanelHeight(it) } ?: 0
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            lp.gravity = Gravity.BOTTOM
            speedAndSkipLayout?.layoutParams = lp
            ViewUtils.setVisibility(speedAndSkipLayout, View.VISIBLE)
            speedAndSkipLayout?.animate()?.translationY(0.0F)?.setDuration(300)?.start()
        } else {
            val lp = FrameLayout.LayoutParams(
                ActivityUtils.dp2px(ResourceUtils.getAppContext(), 340F),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            lp.gravity = Gravity.RIGHT
            speedAndSkipLayout?.layoutParams = lp
            ViewUtils.setVisibility(speedAndSkipLayout, View.VISIBLE)
            speedAndSkipLayout?.animate()?.translationX(0.0F)?.setDuration(300)?.start()
        }
    }

    /**
     * Slides the panel off by its own measured height or width rather than hiding it, so the view
     * stays VISIBLE; the direction is decided again by isPortraitVideo.
     */
    private fun hideSidePanel() {
        panelShown = false;
        if(isPortraitVideo()) {
            speedAndSkipLayout?.let {
                val height = it.height.toFloat()
                speedAndSkipLayout?.animate()?.translationY(height)?.setDuration(300)?.start()
            }
        } else {
            speedAndSkipLayout?.let {
                val width = it.width.toFloat()
                speedAndSkipLayout?.animate()?.translationX(width)?.setDuration(300)?.start()
            }
        }
    }

    /**
     * Picks the first rate in FlashMinutesConstants.getSpeedRates order that is faster than the
     * current one. If the current rate is Triple and the first listed rate is not faster, it wraps
     * to Half. For a list starting at 0.5, from 1.0 the loop passes 0.5 and 1.0 and chooses the
     * next rate above 1.0; from 3.0 the first element already triggers the wrap. Nothing changes
     * when currentVideo has no rate.
     */
    private fun switchSpeedRate() {
        FlashMinutesAnalytics.track("clickRapid");
        val speedRates = FlashMinutesConstants.getSpeedRates()
        for (speedRate in speedRates) {
            currentVideo?.getSpeedRate()?.let {
                if (speedRate.getRateFloat() > it.getRateFloat()) {
                    currentVideo?.setPlaySpeedRate(speedRate)
                    return
                }
                if (it.getRateFloat() == IVideoPlayerController.SpeedRate.Triple.getRateFloat()) {
                    currentVideo?.setPlaySpeedRate(IVideoPlayerController.SpeedRate.Half)
                    return
                }
            }
        }
    }

    /**
     * 更新倍速文字
     *
     * @param speedRate
     */
    fun updateSpeedText(speedRate: IVideoPlayerController.SpeedRate) {
        // Only the six listed rates change the label; any other rate leaves the previous text.
        when (speedRate) {
            IVideoPlayerController.SpeedRate.Half -> speedButton?.text =
                ResourceUtils.getString(StringRes2.icon_fastforward_0_5x)
            IVideoPlayerController.SpeedRate.Normal -> speedButton?.text =
                ResourceUtils.getString(StringRes2.icon_fastforward_1_0x)
            IVideoPlayerController.SpeedRate.OneAndQuarter -> speedButton?.text =
                ResourceUtils.getString(StringRes2.icon_fastforward_1_25x_forandroid)
            IVideoPlayerController.SpeedRate.OneAndHalf -> speedButton?.text =
                ResourceUtils.getString(StringRes2.icon_fastforward_1_5x)
            IVideoPlayerController.SpeedRate.Double -> speedButton?.text =
                ResourceUtils.getString(StringRes2.icon_fastforward_2_0x)
            IVideoPlayerController.SpeedRate.Triple -> speedButton?.text =
                ResourceUtils.getString(StringRes2.icon_fastforward_3_0x)
            else -> {
            }
        }
    }

    /**
     * Shows the swipe preview in the top toast as current/total, clamped to 0..total: -3000
     * becomes 0, and 130000 with total 120000 becomes 120000. Does nothing when no video is
     * selected.
     */
    fun updateProgressText(cur: Long, total: Long) {
        if (currentVideo == null) {
            FlashMinutesLogger.log(
                "FlashMinutesBaseVideoPlayerFragmentV2",
                "FlashMinutesBaseVideoPlayerFragmentV2 : updateProgress mVideo value invalid")
            return
        }

        ViewUtils.setVisibility(topToastLayout, View.VISIBLE)
        ViewUtils.setVisibility(loadingIcon, View.GONE)

        var currentTime: Long = cur
        if (currentTime < 0) {
            currentTime = 0L
        } else if (currentTime > total) {
            currentTime = total
        }
        hintView?.run {
            text = StringUtils.getAppendString(
                ActivityUiHelper.formatDuration(currentTime), "/", ActivityUiHelper.formatDuration(total))
        }
    }

    /**
     * Repeated states are dropped, so VideoPlayerExposure is notified only on a real change.
     */
    private fun setVideoState(state: OnVideoPlayerListener.VideoPlayState) {
        if (this.playState == state) {
            return
        }
        this.playState = state
        VideoPlayerExposure.notifyStateChanged(state)
    }

    /**
     * Slides the controller back to its resting place; the title bar is shown only in full screen.
     */
    private fun showControllerPanel() {
        controllerShown = true
        controllerLayout?.animate()?.translationY(0.0F)?.setDuration(300)?.start()

        if (fullScreen) {
            ViewUtils.setVisibility(titleLayout, View.VISIBLE)
            titleLayout?.animate()?.translationY(0.0F)?.setDuration(300)?.start()
        } else {
            ViewUtils.setVisibility(titleLayout, View.GONE)
        }
    }

    /**
     * Slides the controller down by its own height; in full screen the title bar moves up by twice
     * its height so it clears the top edge.
     */
    private fun hideControllerPanel() {
        controllerShown = false
        controllerLayout?.let {
            val height = it.height.toFloat()
            controllerLayout?.animate()?.translationY(height)?.setDuration(300)?.start()
        }

        if (fullScreen) {
            ViewUtils.setVisibility(titleLayout, View.VISIBLE)
            titleLayout?.let {
                val height = it.height.toFloat()
                titleLayout?.animate()?.translationY(-height * 2)?.setDuration(
                    300)?.start()
            }
        } else {
            ViewUtils.setVisibility(titleLayout, View.GONE)
        }
    }

    /**
     * Updates only the preview text during a swipe; the actual seek happens in seekBySwipe on
     * release. Returns early when the kit reports it is not playing or when videoDuration is not
     * positive.
     */
    private fun seekByDistance(diff: Float) {
        if (videoKit?.isPlaying()?.not() == true) {
            FlashMinutesLogger.log("FlashMinutesBaseVideoPlayerFragmentV2",
                    "FlashMinutesBaseVideoPlayerFragmentV2 : adjustProgress mVideoKit is playing");
            return;
        }
        if (videoDuration <= 0) {
            FlashMinutesLogger.log("FlashMinutesBaseVideoPlayerFragmentV2",
                    "FlashMinutesBaseVideoPlayerFragmentV2 : adjustProgress mVideoDuration value invalid");
            return;
        }
        FlashMinutesLogger.log("FlashMinutesBaseVideoPlayerFragmentV2", "distanceX:" + diff);
        // Scales the finger's travel to milliseconds by the screen width: 54 px on a 1080 px
        // screen gives 50. onScroll's distanceX is positive when the finger moves left, so
        // seekCount grows and the previewed position falls.
        val seekOffset = ((diff * 1000) / ActivityUiHelper.getScreenWidth()).toInt()
        FlashMinutesLogger.log("FlashMinutesBaseVideoPlayerFragmentV2", "seekOffset:" + seekOffset);

        seekCount += seekOffset;
        FlashMinutesLogger.log("FlashMinutesBaseVideoPlayerFragmentV2", "mSumCount:$seekCount");

        // seekCount accumulates from the swipe start, so the preview is the start position minus
        // the total offset: seekPosition 60000 with seekCount 150 shows 59850.
        val cur = (seekPosition - seekCount).toLong()
        FlashMinutesLogger.log("FlashMinutesBaseVideoPlayerFragmentV2", "FlashMinutesBaseVideoPlayerFragmentV2 : cur = $cur");

        updateProgressText(cur, videoDuration.toLong())
    }

    /**
     * Applies the accumulated offset: below 0 clamps to 0; at or beyond the duration a looping kit
     * goes back to 0, while a non-looping one stops at the end and gets onCompletion instead of a
     * seek. The seek itself goes through currentVideo.
     */
    private fun seekBySwipe() {
        ViewUtils.setVisibility(topToastLayout, View.GONE)
        var doSeek = true
        seekPosition -= seekCount
        if (seekPosition < 0) {
            seekPosition = 0
        } else if (seekPosition >= videoDuration) {
            if (videoKit?.isLoop() == true) {
                seekPosition = 0
            } else {
                seekPosition = videoDuration
                videoKit?.onCompletion()
                doSeek = false
            }
        }
        if (doSeek) {
            currentVideo?.seekTo(seekPosition)
        }
    }

    /**
     * Creates the kit once and only while attached: applies kitConfig and the current cookie,
     * turns on audio-only playback when the player config media type is "audio", registers
     * listeners, inserts the kit view and loads the URL at the saved position.
     */
    protected fun initVideoView() {
        if (videoKit != null || !isAdded) {
            return
        }
        videoKit = VideoKitFactory.create(context, "dingtalk_flash_minutes_video_play")
        videoKit?.initConfig(kitConfig)
        videoKit?.putConfig("Cookie", CookieManager.getCookie())
        videoKit?.setEnableAudioPlayOnly("audio" == playerConfig.getMediaType())
        val params: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        initPlayerListeners()
        initPlayerStatusListener()
        // A view can have only one parent, so the kit view is detached from any earlier parent
        // before addView.
        if (videoKit?.getView()?.parent != null) {
            ((videoKit?.getView()?.parent) as? ViewGroup)?.removeView(videoKit?.getView())
        }
        // Index 0 keeps the video underneath the overlay views already in the container.
        videoContentContainer?.addView(videoKit?.getView(), 0, params)
        videoKit?.setVideoPath(videoUrl)
        videoKit?.seekTo(playerStatus?.getProgress() ?: 0)
        videoKit?.setup()
    }

    /**
     * Must run before initPlayerStatusListener, which does nothing while playerListeners is null.
     */
    fun initPlayerListeners() {
        playerListeners = DefaultPlayerListeners()
        playerListeners?.setVideoKit(videoKit)
        videoKit?.setLogAdapter(VideoPlayLogAdapter())
        playerListeners?.register()
    }

    /**
     * Registers once: a receiver for connectivity changes on the app context and a local receiver
     * that leaves full screen when the back-to-normal action arrives. Both are unregistered in
     * onDestroy.
     */
    private fun initBroadcast() {
        if (networkReceiver != null || localReceiver != null) {
            return
        }
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent ?: return;
                if (ConnectivityManager.CONNECTIVITY_ACTION != intent.action) {
                    return
                }
                if (!ActivityUtils.isNetworkConnected(context)) {
                    networkUnavailable = true
                }
                // When the user has turned off mobile network hints, the connection type is no
                // longer tracked and no pause happens.
                if (KeyValueStore.getBoolean("pref_key_mobile_network_not_hint")) {
                    return
                }
                var networkInfo: NetworkInfo? =
                    intent.getParcelableExtra<NetworkInfo?>("networkInfo")
                if (networkInfo != null) {
                    if (networkInfo.state == NetworkInfo.State.CONNECTED && networkInfo.isAvailable) {
                        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                            networkType = 1
                        } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                            // Pauses only when the type changes to mobile, including the first
                            // mobile broadcast while networkType is still -1; later mobile
                            // broadcasts leave playback alone.
                            if (networkType != 0) {
                                AppLogger5.log("FlashMinutesBaseVideoPlayerFragmentV2", "NetWork type change to mobile")
                                videoKit?.pause()
                            }
                            networkType = 0
                        }
                    }
                }
            }
        }.also {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            AppContextHolder.getInstance().getContext().registerReceiver(it, filter)
        }

        localReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent ?: return;
                if ("com.flash.minutes.back.to.normal" == intent.action) {
                    exitFullScreenByRotation()
                }
            }
        }.also {
            val filter = IntentFilter()
            filter.addAction("com.flash.minutes.back.to.normal")
            LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).registerReceiver(it, filter)
        }
    }

    /**
     * Horizontal drags preview and then perform a seek, a long press plays at double speed until
     * release, and a single tap toggles the side panel or controller. The touch listener feeds
     * every event to the detector and finishes the gesture on release.
     */
    private fun initGesture() {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                // Drags whose start or current point lies within 100 px of the container top are
                // passed on without any seeking.
                if (e1!!.y < 100 || e2!!.y < 100) {
                    return super.onScroll(e1, e2, distanceX, distanceY);
                }

                // The mode is chosen on the first scroll of a touch sequence; a mostly vertical
                // scroll leaves kNone, so the next scroll is checked again.
                if (adjustType == AdjustType.kNone) {
                    seekCount = 0
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        adjustType = AdjustType.kFastBackwardOrForward
                        // Duration and start position are read from the kit once, when horizontal
                        // mode begins, and stay fixed for the rest of the swipe.
                        videoDuration = videoKit?.getDuration() ?: 0
                        seekPosition = videoKit?.getCurrentPosition() ?: 0
                    }
                }

                if (adjustType == AdjustType.kFastBackwardOrForward) {
                    seekByDistance(distanceX)
                }

                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            // Keeps the current rate, Normal when there is none, so release can restore it, then
            // switches to Double and shows the double-speed hint with its animated icon.
            override fun onLongPress(e: MotionEvent?) {
                savedSpeedRate = currentVideo?.getSpeedRate() ?: IVideoPlayerController.SpeedRate.Normal
                adjustType = AdjustType.kLongPress
                currentVideo?.setPlaySpeedRate(IVideoPlayerController.SpeedRate.Double)

                hintView?.text = ResourceUtils.getString(StringRes2.dt_flash_minutes_double_speed)
                ViewUtils.setVisibility(topToastLayout, View.VISIBLE)
                ViewUtils.setVisibility(loadingIcon, View.VISIBLE)
                startAnim()
            }

            // When the side panel is open the tap only closes it; otherwise it toggles the
            // controller. Returning true marks the tap as handled.
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                if (panelShown) {
                    hideSidePanel();
                    return true
                }
                if (controllerShown) {
                    hideControllerPanel()
                } else {
                    showControllerPanel()
                }
                return true
            }
        })

        videoContentContainer?.let {
            // Returns true for every event so the container keeps receiving the whole touch
            // sequence after ACTION_DOWN; otherwise the detector would never see the scroll or the
            // release.
            it.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    gestureDetector?.onTouchEvent(event)
                    // Release ends the gesture: a swipe is committed by seekBySwipe, a long press
                    // restores the saved rate and hides the hint, and adjustType returns to kNone
                    // either way.
                    if (event?.getActionMasked() == MotionEvent.ACTION_UP || event?.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        if (adjustType == AdjustType.kFastBackwardOrForward) {
                            seekBySwipe()
                        } else if (adjustType == AdjustType.kLongPress) {
                            currentVideo?.setPlaySpeedRate(savedSpeedRate)
                            stopLoadingAnim()
                            ViewUtils.setVisibility(topToastLayout, View.GONE)
                        }
                        adjustType = AdjustType.kNone
                    }
                    return true
                }
            })
        }
    }

    /**
     * Leaves full screen on a title tap and sends a local broadcast asking for normal-screen
     * rotation; restores the normal toast margin, hides the jump buttons and the speed or
     * speed-and-skip button, and restarts the controller auto-hide.
     */
    protected fun exitFullScreen() {
        fullScreen = false;
        currentVideo?.setFullScreen(false)
        val intent = Intent("com.flash.minutes.to.normal.screen.by.rotation")
        LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).sendBroadcast(intent)
        (topToastLayout?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenConst.normalTopMargin
        ViewUtils.setVisibility(backButton, View.GONE)
        ViewUtils.setVisibility(forwardButton, View.GONE)
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            ViewUtils.setVisibility(speedAndSkipButton, View.GONE)
        } else {
            ViewUtils.setVisibility(speedButton, View.GONE)
        }
        ViewUtils.setVisibility(fullScreenButton, View.VISIBLE)
        ViewUtils.setVisibility(titleLayout, View.GONE)
        // removeCallbacks first so only one hide task is pending, then the controller hides after
        // 3000 ms.
        MainHandler3.getHandler().removeCallbacks(hideControllerTask)
        MainHandler3.getHandler().postDelayed(hideControllerTask, 3000)

        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            ViewUtils.setVisibility(speedAndSkipLayout, View.GONE)
        }
    }

    /**
     * Same UI reset as exitFullScreen, run from the local back-to-normal broadcast, but it sends
     * no broadcast of its own.
     */
    protected fun exitFullScreenByRotation() {
        fullScreen = false;
        currentVideo?.setFullScreen(false)
        (topToastLayout?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenConst.normalTopMargin
        ViewUtils.setVisibility(backButton, View.GONE)
        ViewUtils.setVisibility(forwardButton, View.GONE)
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            ViewUtils.setVisibility(speedAndSkipButton, View.GONE)
        } else {
            ViewUtils.setVisibility(speedButton, View.GONE)
        }
        ViewUtils.setVisibility(fullScreenButton, View.VISIBLE)
        ViewUtils.setVisibility(titleLayout, View.GONE)
        MainHandler3.getHandler().removeCallbacks(hideControllerTask)
        MainHandler3.getHandler().postDelayed(hideControllerTask, 3000)

        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            ViewUtils.setVisibility(speedAndSkipLayout, View.GONE)
        }
    }


    /**
     * Hides the controller only outside full screen; in full screen a pending run does nothing.
     */
    private val hideControllerTask = Runnable {
        if (!fullScreen) {
            hideControllerPanel()
        }
    }

    /**
     * Portrait videos send the live rotation action and other videos the normal one. Shows the
     * jump buttons, the speed button or, with skip-blank enabled, the speed-and-skip button, and
     * the title, and hides the full-screen button. No auto-hide is scheduled here.
     */
    private fun enterFullScreen() {
        fullScreen = true;
        currentVideo?.setFullScreen(true)
        if (isPortraitVideo()) {
            val intent = Intent("com.flash.minutes.to.full.screen.by.rotation.live")
            LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).sendBroadcast(intent)
        } else {
            val intent = Intent("com.flash.minutes.to.full.screen.by.rotation")
            LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).sendBroadcast(intent)
        }
        (topToastLayout?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenConst.fullScreenTopMargin
        ViewUtils.setVisibility(backButton, View.VISIBLE)
        ViewUtils.setVisibility(forwardButton, View.VISIBLE)
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            ViewUtils.setVisibility(speedAndSkipButton, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(speedButton, View.VISIBLE)
        }
        ViewUtils.setVisibility(fullScreenButton, View.GONE)
        ViewUtils.setVisibility(titleLayout, View.VISIBLE)
    }

    /**
     * In full screen the toast is centred with no offset; otherwise it sits at the top, shifted
     * down by SUBTITLE_TOAST_OFFSET_Y.
     */
    fun notifySubtitleEnableChanged(isEnable: Boolean) {
        val gravity: Int =
            if (fullScreen) Gravity.CENTER else Gravity.TOP
        if (fullScreen) {
            if (isEnable) {
                DtToastTool.showAtGravity(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_subtitle_open),
                    gravity,
                    0,
                    0
                )
            } else {
                DtToastTool.showAtGravity(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_subtitle_close),
                    gravity,
                    0,
                    0
                )
            }
        } else {
            if (isEnable) {
                DtToastTool.showAtGravity(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_subtitle_open),
                    gravity,
                    0,
                    SUBTITLE_TOAST_OFFSET_Y
                )
            } else {
                DtToastTool.showAtGravity(
                    ResourceUtils.getString(StringRes2.dt_flash_minutes_subtitle_close),
                    gravity,
                    0,
                    SUBTITLE_TOAST_OFFSET_Y
                )
            }
        }
    }

    /**
     * Needs the views bound by onActivityCreated. Sets the title, wires every control and starts
     * the first 3 second auto-hide of the controller.
     */
    private fun initView() {
        titleView?.let {
            val flashMinutes = getFlashMinutes()
            it.text = flashMinutes?.getInfoService()?.getInfo()?.getTitle()
        }
        playButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // While Playing a tap only sets Paused. Otherwise connectivity is checked first
                // and the network dialog replaces playback when offline; online it sets Playing
                // and calls startPlayback.
                if (playState == OnVideoPlayerListener.VideoPlayState.Playing) {
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Paused)
                } else {
                    if (!ActivityUtils.isNetworkConnected(ResourceUtils.getAppContext())) {
                        showNetworkErrorDialog()
                        return
                    } else {
                        setVideoState(OnVideoPlayerListener.VideoPlayState.Playing)
                        startPlayback()
                    }
                }
            }
        })

        // Same toggle as playButton, except that going to Playing only sets the state here and
        // does not call startPlayback directly.
        centerPlayButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (playState == OnVideoPlayerListener.VideoPlayState.Playing) {
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Paused)
                } else {
                    if (!ActivityUtils.isNetworkConnected(ResourceUtils.getAppContext())) {
                        showNetworkErrorDialog();
                        return;
                    } else {
                        setVideoState(OnVideoPlayerListener.VideoPlayState.Playing);
                    }
                }
            }
        })

        titleLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                exitFullScreen()
            }
        })


        fullScreenButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                enterFullScreen()
            }
        })

        backButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (currentVideo == null) {
                    return
                }
                VideoJumpBehavior.record(1)
                // Jumps back 15000 ms from the video's own progress, not from videoProgress,
                // clamped at 0: from 10000 it goes to 0.
                currentVideo?.seekTo(Math.max(0, (currentVideo!!.getProgress().getCurrent() - 15000)))
            }
        })

        forwardButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (currentVideo == null) {
                    return
                }
                VideoJumpBehavior.record(1)
                // Jumps forward 15000 ms, capped at the total: from 110000 with a total of 120000
                // it goes to 120000.
                currentVideo?.seekTo(Math.min(
                    currentVideo!!.getProgress().getCurrent() + 15000,
                    currentVideo!!.getProgress().getTotal()))
            }
        })

        // Flips subtitle enablement on the text service and tracks the new value; the icon is
        // refreshed even when there is no text service.
        subtitleButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val flashMinutes = FlashMinutesEngine.getInstance().getFlashMinutes();
                flashMinutes?.getTextService()?.let {
                    val enable = !it.isSubtitleEnable()
                    it.setSubtitleEnable(enable)
                    SubtitleTracker.track(enable)
                }
                updateSubtitleIcon()
            }
        })

        // With skip-blank enabled, a button opening the side panel with the rate list and skip
        // switch takes the place of the plain speed button; otherwise the speed button cycles
        // rates directly.
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            speedAndSkipButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showSidePanel()
                }
            })
            skipBlankSwitch?.setUncheckBgColor(ResourceUtils.getColor(ColorRes3.flash_minutes_common_line_hard_dark_mode))
            skipBlankSwitch?.setOnCheckedChangeListener(object : DtSwitchView.OnCheckedChangeListener {
                override fun onCheckChanged(view: View?, isChecked: Boolean) {
                    // Turning the switch on asks the service to skip and show its toast; turning
                    // it off returns the state to READY.
                    if(isChecked) {
                        getFlashMinutes()?.getSkipBlankSegmentService()?.setSkipState(FlashMinutesSkipBlankState.SKIPPED)
                        getFlashMinutes()?.getSkipBlankSegmentService()?.showToast()
                    } else {
                        getFlashMinutes()?.getSkipBlankSegmentService()?.setSkipState(FlashMinutesSkipBlankState.READY)
                    }
                }
            })
            speedRecyclerView?.layoutManager = LinearLayoutManager(activity)
            // The adapter needs an activity; without one the list gets no adapter.
            speedRecyclerView?.adapter = activity?.let { FlashMinutesSpeedChangeAdapter(it) }
        } else {
            speedButton?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    switchSpeedRate()
                    refreshSpeedText()
                }
            })
        }
        seekBar?.setOnSeekBarChangeListener(this);
        //启动隐藏计时
        MainHandler3.getHandler().removeCallbacks(hideControllerTask);
        MainHandler3.getHandler().postDelayed(hideControllerTask, 3000);
    }

    /**
     * Registers a status listener that maps kit events to playState; skipped when
     * initPlayerListeners has not run.
     */
    protected fun initPlayerStatusListener() {
        if (playerListeners == null) {
            return;
        }
        statusListener = object : PlayerStatusListener() {
            // When online, completion sets Completed, lets the screen turn off, shows the play
            // button and resets the saved position so the next load starts at 0. When offline the
            // end of playback is shown as Loading instead.
            override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
                if (ActivityUtils.isNetworkConnected(ResourceUtils.getAppContext())) {
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Completed)
                    videoKit?.setKeepScreenOn(false)
                    playButton?.visibility = View.VISIBLE
                    playerStatus?.setProgress(0)
                } else {
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Loading)
                }
            }

            // Logs the error, shows Loading when offline, and always returns false.
            override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
                VideoLogger.logFormat("VideoPlayerActivity onError:what=%d,extra=%d", what, extra)
                if (!ActivityUtils.isNetworkConnected(ResourceUtils.getAppContext())) {
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Loading)
                }
                // cookie 变化时重新播放
                if (what == -50009) {
                    // For code -50009 the kit's stored cookie is compared with the current one;
                    // only a difference triggers startPlayback, which stores the new cookie and
                    // reloads.
                    val cookie = videoKit?.getConfig("Cookie")
                    if (CookieManager.getCookie() != cookie) {
                        startPlayback()
                    }
                }
                return false
            }

            override fun onInfo(
                iMediaPlayer: IMediaPlayer?, what: Int, extra: Int, extend: Long, obj: Any?
            ): Boolean {
                // 3: 开始渲染
                if (what == 3) {
                    hideLoadingView()
                }
                // 701: 开始缓冲
                if (NetworkFlags.isEnabled()
                    && what == 701
                    && !ActivityUtils.isWifiConnected(context)
                ) {
                    // Trace with the flag on and no Wi-Fi: pausedByUser is cleared, so
                    // onStart(null) with autoplay off pauses the kit, sets Paused and sets
                    // pausedByUser again; the state then becomes Loading. With autoplay on,
                    // onStart sets Playing before Loading replaces it.
                    pausedByUser = false
                    hideLoadingView()
                    onStart(null)
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Loading)
                }
                return super.onInfo(iMediaPlayer, what, extra, extend, obj)
            }

            override fun onLoading() {
                super.onLoading()
                setVideoState(OnVideoPlayerListener.VideoPlayState.Loading)
            }

            // A pause during Loading keeps the spinner and hides the play button; any other pause
            // becomes Paused with the play button shown.
            override fun onPause(iMediaPlayer: IMediaPlayer?) {
                if (playState == OnVideoPlayerListener.VideoPlayState.Loading) {
                    ViewUtils.setVisibility(playButton, View.GONE)
                    ViewUtils.setVisibility(loadingProgress, View.VISIBLE)
                } else {
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Paused)
                    ViewUtils.setVisibility(playButton, View.VISIBLE)
                    ViewUtils.setVisibility(loadingProgress, View.GONE)
                }
            }

            // Autoplay or a set pausedByUser lets playback continue as Playing. Otherwise the
            // first start is paused at once, pausedByUser is set so the next start plays, and the
            // spinner hidden. Progress is read from the kit in both cases.
            override fun onStart(iMediaPlayer: IMediaPlayer?) {
                playButton?.visibility = View.INVISIBLE
                if (pausedByUser == true || playerConfig.isAutoPlay()) {
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Playing)
                } else {
                    videoKit?.pause()
                    setVideoState(OnVideoPlayerListener.VideoPlayState.Paused);
                    pausedByUser = true
                    hideLoadingView()
                }
                updateProgressFromKit()
            }
        }
        statusListener?.let {
            playerListeners?.registerStatusListener(it);
        }
    }

    /**
     * Total prefers the video's own duration, then the kit's, then 0.
     */
    private fun updateProgressFromKit() {
        VideoProgress().run {
            setCurrent(videoKit?.getCurrentPosition() ?: 0);
            this.setTotal(
                currentVideo?.getDuration() ?: videoKit?.getDuration() ?: 0)
            updateProgress(this);
        }
    }

    /**
     * Drops progress equal to the last one, so currentVideo hears only about changes.
     */
    private fun updateProgress(newProgress: VideoProgress) {
        if (this.videoProgress.equals(newProgress)) {
            return;
        }
        this.videoProgress = newProgress;
        this.currentVideo?.onProgressChange(videoProgress)
    }

    /**
     * Shows the offline dialog only while attached to a valid activity and when the builder
     * reports it is not already showing.
     */
    private fun showNetworkErrorDialog() {
        if (isAdded && ActivityUtils.isActivityValid(activity)) {
            val builder =
                DtAlertDialogFragment.Builder(activity as FragmentActivity, activity?.supportFragmentManager)
            builder.setTitle(ResourceUtils.getString(StringRes2.dt_flash_minutes_network_not_reachable))
                .setMessage(ResourceUtils.getString(StringRes2.dt_flash_minutes_check_network_status))
                .setPositiveButton(ResourceUtils.getString(StringRes2.dt_flash_minutes_i_know))
            if (!builder.isShowing()) {
                builder.show()
            }
        }
    }

    /**
     * Writes the current and total times from one progress object; skipped while detached.
     */
    protected fun updateProgressTextWithMsec(progress: VideoProgress) {
        if (!isAdded()) {
            return;
        }
        currentTimeView?.text = TimeFormatter.format(progress.getCurrent())
        totalTimeView?.text = TimeFormatter.format(progress.getTotal())
    }

    /**
     * Only user drags seek. The thumb position maps back to milliseconds: 250 of max 1000 on a
     * 120000 ms video gives 30000. Each change seeks currentVideo at once and reports the value
     * together with the seeking flag.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        if (!isAdded) {
            return
        }
        currentVideo?.getProgress()?.let { videoProgress ->
            seekBar?.let {
                val seek = (videoProgress.getTotal() * (progress.toFloat() / it.max)).toInt()
                currentVideo?.seekTo(seek)
                ProgressReporter.report(seek, seeking)
            }
        }
    }

    /**
     * Sets seeking so onProgressChange stops moving the thumb under the user's finger until
     * onStopTrackingTouch clears it.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seeking = true
        VideoJumpBehavior.record(2)
    }

    override fun onSubtitleEnableChanged(isEnable: Boolean) {
        notifySubtitleEnableChanged(isEnable)
        updateSubtitleTextView()
    }

    fun updateSubtitleTextView() {
        FlashMinutesEngine.getInstance().getFlashMinutes()?.getTextService()?.let { textService ->
            val nowSubtitle: CharSequence? = textService.getNowSubtitle()?.takeIf { textService.isSubtitleEnable() }
            // The subtitle line shows only when subtitles are enabled and the current subtitle is
            // non-empty; otherwise the view is cleared and hidden. Without a text service nothing
            // changes.
            if (nowSubtitle.isNullOrEmpty()) {
                subtitleView?.text = ""
                ViewUtils.setVisibility(subtitleView, View.GONE)
            } else {
                subtitleView?.text = nowSubtitle
                ViewUtils.setVisibility(subtitleView, View.VISIBLE)
            }
        }
    }

    /**
     * Converts each highlight start time in ms to a seek bar position using the video meta
     * duration: 60000 of 240000 with max 1000 gives 250. Other states leave the current ranges
     * untouched.
     */
    override fun onHighlightFilterStateChanged(state: HighlightFilterState) {
        when (state) {
            HighlightFilterState.Highlight -> {
                currentVideo?.run {
                    // Stops when there is no seek bar, since positions cannot be computed without
                    // its max.
                    val max = seekBar?.max ?: return
                    val map: (Long) -> Int = { milliSeconds ->
                        (milliSeconds.toFloat() / getMeta().getDuration() * max).toInt()
                    }

                    val list = mutableListOf<Pair<Int, DurationTag>>()
                    FlashMinutesEngine.getInstance().getFlashMinutes()?.getHighlightService()?.getHighlightTimeRange()?.run {
                        forEach {
                            list.add(Pair(map(it.first), it.second))
                        }
                    }
                    seekBar?.setHighlightRanges(list)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Reset clears the speaker ranges; Selected maps each speaker range start to a bar position
     * the same way as highlights; other states change nothing.
     */
    override fun onSpeakerFilterStateChanged(state: SpeakerFilterState) {
        when (state) {
            SpeakerFilterState.Reset -> seekBar?.setFilterSpeakerRanges(null)
            SpeakerFilterState.Selected -> {
                currentVideo?.run {
                    val max = seekBar?.max ?: return
                    val map: (Long) -> Int = { milliSeconds ->
                        (milliSeconds.toFloat() / getMeta().getDuration() * max).toInt()
                    }
                    FlashMinutesEngine.getInstance().getFlashMinutes()?.getSpeakerFilterService()?.getSpeakerTimeRange()?.run {
                        val list = mutableListOf<Pair<Int, DurationTag>>()
                        forEach {
                            list.add(Pair(map(it.first), it.second))
                        }
                        seekBar?.setFilterSpeakerRanges(list)
                    }
                }

            }
            else -> {
            }
        }
    }

    /**
     * Every listener added here is removed again in onDestroy. currentVideo is read here and then
     * follows the selection. onVideoChanged runs last so the subclass sees it.
     */
    fun initServices() {
        currentVideo = FlashMinutesEngine.getInstance().getFlashMinutes()?.getVideoBundleService()?.getSelectedVideo()
        currentVideo?.addVideoPlayListener(this@FlashMinutesBaseVideoPlayerFragmentV2)
        VideoPlayerExposure.register(this@FlashMinutesBaseVideoPlayerFragmentV2)

        videoBundleService = getFlashMinutes()?.getVideoBundleService()
        videoBundleService?.addOnSelectedVideoChangedListener(this@FlashMinutesBaseVideoPlayerFragmentV2)

        getFlashMinutes()?.getSpeakerFilterService()
            ?.addOnSpeakerFilterStateChangedListener(this@FlashMinutesBaseVideoPlayerFragmentV2)

        getFlashMinutes()?.getHighlightService()
            ?.addStateChangedListener(this@FlashMinutesBaseVideoPlayerFragmentV2)

        getFlashMinutes()?.getTextService()
            ?.addOnSubtitleChangedListener(this@FlashMinutesBaseVideoPlayerFragmentV2)

        // The skip-blank listener is added only under the feature flag, and onDestroy checks the
        // same flag when removing it.
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            getFlashMinutes()?.getSkipBlankSegmentService()
                ?.addSkipStateChangeListener(this@FlashMinutesBaseVideoPlayerFragmentV2)
        }
        onVideoChanged()
    }

    /**
     * Shows the on icon only when a text service exists and reports subtitles enabled.
     */
    private fun updateSubtitleIcon() {
        if (FlashMinutesEngine.getInstance().getFlashMinutes()?.getTextService()?.isSubtitleEnable() == true) {
            subtitleButton?.text = ResourceUtils.getString(StringRes2.icon_XDS_subtitles_on)
        } else {
            subtitleButton?.text = ResourceUtils.getString(StringRes2.icon_XDS_subtitles_off)
        }
    }

    override fun onSubtitleChanged(text: String?) {
        updateSubtitleTextView()
    }

    /**
     * initServices sets currentVideo before the views are bound, and initView and initGesture need
     * the bound views, so this order must be kept.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initServices()

        val rootView: View = this.rootView
        rootLayout = rootView.findViewById(IdRes3.root);
        videoContentContainer = rootView.findViewById(IdRes3.video_content_container)
        emptyView = rootView.findViewById(IdRes3.empty_view)
        storageExpiredCoverView = rootView.findViewById(IdRes3.storage_expired_deleted_cover_view)
        expiredIcon = rootView.findViewById(IdRes3.iv_expired_or_clean_up)
        titleLayout = rootView.findViewById(IdRes3.title_layout)
        titleView = rootView.findViewById(IdRes3.tv_title)
        loadingIcon = rootView.findViewById(IdRes3.iv_left_icon)
        hintView = rootView.findViewById(IdRes3.tv_hint_text)
        topToastLayout = rootView.findViewById(IdRes3.layout_top_toast)
        playButton = rootView.findViewById(IdRes3.tv_play)
        controllerLayout = rootView.findViewById(IdRes3.video_controller_layout)
        backButton = rootView.findViewById(IdRes3.bt_back_15s)
        forwardButton = rootView.findViewById(IdRes3.bt_forward_15s)
        centerPlayButton = rootView.findViewById(IdRes3.video_controller_play_btn)
        currentTimeView = rootView.findViewById(IdRes3.video_controller_current_time)
        totalTimeView = rootView.findViewById(IdRes3.video_controller_total_time)
        seekBar = rootView.findViewById(IdRes3.video_controller_seekBar)
        subtitleButton = rootView.findViewById(IdRes3.video_controller_subtitle)
        fullScreenButton = rootView.findViewById(IdRes3.video_controller_fullscreen)
        speedButton = rootView.findViewById(IdRes3.bt_speed)
        speedAndSkipButton = rootView.findViewById(IdRes3.bt_speed_and_skip_blank)
        subtitleView = rootView.findViewById(IdRes3.subtitle)
        loadingProgress = rootView.findViewById(IdRes3.pb_loading)
        loadingView = rootView.findViewById(IdRes3.loading_view)
        // The loading spinner is sized to 20 dp and drawn in white.
        loadingView?.setSize(ActivityUtils.dp2px(context, 20.0F))
        loadingView?.setColor(ResourceUtils.getColor(ColorRes3.ui_common_white1_color))
        speedAndSkipLayout = rootView.findViewById(IdRes3.layout_speed_and_skip_blank)
        speedRecyclerView = rootView.findViewById(IdRes3.speed_recyclerview)
        skipBlankSwitch = rootView.findViewById(IdRes3.sv_switch)
        dividerLine = rootView.findViewById(IdRes3.line)
        skipBlankLayout = rootView.findViewById(IdRes3.skip_blank_layout)

        initView()
        initBroadcast()
        initGesture()

        // Segments are loaded only while the skip-blank state is Init or GENERATING; any other
        // state returns here, which only skips creating the presenter because this is the last
        // step.
        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            if (getFlashMinutes()?.getSkipBlankSegmentService()?.getSkipState() != FlashMinutesSkipBlankState.Init
                && getFlashMinutes()?.getSkipBlankSegmentService()?.getSkipState() != FlashMinutesSkipBlankState.GENERATING) {
                return
            }
            skipBlankHelper = FlashMinutesSpeedPresenter()
            skipBlankHelper!!.loadAudioSegments()
        }
    }

    /**
     * Restarts the kit directly, not through startPlayback, and only if onPause found it playing.
     */
    override fun onResume() {
        super.onResume()
        if (resumeOnForeground) {
            videoKit?.start();
        }
    }

    /**
     * Remembers whether the kit was playing before pausing it, so returning to the foreground
     * resumes only active playback.
     */
    override fun onPause() {
        super.onPause();
        if (videoKit != null) {
            resumeOnForeground = videoKit!!.isPlaying();
            videoKit?.pause();
        }
    }

    /**
     * Undoes initBroadcast and the registrations from initServices, including the speed adapter's
     * own play listener, then unregisters player listeners and releases the kit last. videoKit is
     * set to null, so a later initVideoView would create a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppContextHolder.getInstance().getContext().unregisterReceiver(networkReceiver)
        localReceiver?.let {
            LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).unregisterReceiver(it)
        }
        VideoPlayerExposure.release()

        videoBundleService?.removeOnSelectedVideoChangedListener(this)
        currentVideo?.removeVideoPlayListener(this)
        (speedRecyclerView?.adapter as? FlashMinutesSpeedChangeAdapter)?.let { it.selectedVideo?.removeVideoPlayListener(it) }

        VideoPlayerExposure.release()

        getFlashMinutes()?.getSpeakerFilterService()
            ?.removeOnSpeakerFilterStateChangedListener(this)

        getFlashMinutes()?.getHighlightService()?.removeStateChangedListener(this)

        getFlashMinutes()?.getTextService()?.removeOnSubtitleChangedListener(this)

        if (FlashMinutesFeatureFlags.isSkipBlankEnabled()) {
            getFlashMinutes()?.getSkipBlankSegmentService()?.removeSkipStateChangeListener(this)
        }

        playerListeners?.unregister()
        playerListeners = null
        videoKit?.release()
        videoKit = null
    }

    /**
     * Vertical offset for the subtitle toast outside full screen, 15 times DimenConst.baseSize.
     */
    companion object {
        @JvmField
        val SUBTITLE_TOAST_OFFSET_Y = 15 * DimenConst.baseSize
    }

    /**
     * NOT_SUPPORT hides the skip row and divider. READY and SKIPPED set the switch off or on and
     * make it clickable. GENERATING and NO_BLANK_SEGMENT turn it off, lock it and make a tap on
     * the row show a loading or no-blank toast; that row listener stays set after the state moves
     * on.
     */
    override fun onStateChanged(newState: FlashMinutesSkipBlankState) {
        when(newState) {
            FlashMinutesSkipBlankState.NOT_SUPPORT -> {
                ViewUtils.setVisibility(skipBlankLayout, View.GONE)
                ViewUtils.setVisibility(dividerLine, View.GONE)
            }
            FlashMinutesSkipBlankState.READY -> {
                skipBlankSwitch?.setChecked(false)
                skipBlankSwitch?.setClickable(true)
            }
            FlashMinutesSkipBlankState.GENERATING -> {
                skipBlankSwitch?.setChecked(false)
                skipBlankSwitch?.setClickable(false)
                skipBlankLayout?.setOnClickListener(LoadingToastClickListenerV2.INSTANCE)
            }
            FlashMinutesSkipBlankState.NO_BLANK_SEGMENT -> {
                skipBlankSwitch?.setChecked(false)
                skipBlankSwitch?.setClickable(false)
                skipBlankLayout?.setOnClickListener(SkipBlankToastClickListenerV2.INSTANCE)
            }
            FlashMinutesSkipBlankState.SKIPPED -> {
                skipBlankSwitch?.setChecked(true)
                skipBlankSwitch?.setClickable(true)
            }
            else -> {
            }
        }
    }

    /**
     * Makes a final seek from the thumb position when the drag ends, clamped at 0: 500 of max 1000
     * on a 90000 ms video seeks to 45000. seeking is cleared only when currentVideo, its progress
     * and the bar all exist.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        currentVideo?.run {
            getProgress()?.let { progress ->
                seekBar?.let {
                    VideoJumpBehavior.record(1)
                    val seek = (progress.getTotal() * (it.progress.toFloat() / it.max)).toInt()
                    currentVideo?.seekTo( Math.max(0, seek))
                    seeking = false
                }
            }
        }
    }


    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; read by onProgressChange and
     * passed to ProgressReporter.
     */
    protected var seeking: Boolean = false

    /**
     * Created in onActivityCreated only when skip-blank is enabled and the state is still Init or
     * GENERATING.
     */
    protected var skipBlankHelper: FlashMinutesSpeedPresenter? = null

    /**
     * Set by initBroadcast; a non-null value in either field stops it from registering again.
     */
    protected var localReceiver: BroadcastReceiver? = null
    protected var networkReceiver: BroadcastReceiver? = null

    /**
     * Removes the child fragment with this class's tag if present, allowing state loss so it also
     * works after state is saved, then shows the empty view in place of the video container.
     */
    fun removeChildFragment() {
        var fragment: Fragment? = childFragmentManager.findFragmentByTag("FlashMinutesBaseVideoPlayerFragmentV2")
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        ViewUtils.setVisibility(emptyView, View.VISIBLE)
        ViewUtils.setVisibility(videoContentContainer, View.GONE)
    }

    /**
     * Shared click listener for a skip row with no blank segments; the private constructor leaves
     * INSTANCE as the only object.
     */
    private class SkipBlankToastClickListenerV2: View.OnClickListener {
        companion object {
            val INSTANCE = SkipBlankToastClickListenerV2()
        }
        private constructor()

        override fun onClick(v: View?) {
            DtToastTool.show(ResourceUtils.getString(StringRes2.dt_flash_minutes_no_audio_skip_show), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Shared click listener used while blank segments are being generated; INSTANCE is the only
     * object.
     */
    private class LoadingToastClickListenerV2: View.OnClickListener {
        companion object {
            val INSTANCE = LoadingToastClickListenerV2()
        }
        private constructor()

        override fun onClick(v: View?) {
            DtToastTool.show(ResourceUtils.getString(StringRes2.dt_flash_minutes_audio_skip_loading), Toast.LENGTH_SHORT)
        }
    }
}
