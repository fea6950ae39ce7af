/*
 * Shows the current subtitle line over the video and, when ScenePlayerSwitch is enabled, also
 * serves as the touch layer for the scene player. A horizontal drag previews and then applies a
 * seek, a long press plays at double speed until the finger lifts, and a single tap toggles the
 * title bar and tools. Touch events pass from onTouchEvent into a GestureDetector whose callbacks
 * set adjustType, and the lift or cancel event finishes whatever gesture adjustType records.
 * Layout, text size and toast margins depend on whether the selected video is fullscreen, and they
 * are refreshed on attach and on each fullscreen change.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.VideoPlayerExposure
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesTextService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.selrovel.protocol.util.StringUtils

import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlin.math.abs

import unnamed.VideoProgress
import unnamed.ViewUtils
import unnamed.StringRes
import unnamed.ResourceUtils
import unnamed.ActivityUtils
import unnamed.LayoutRes
import unnamed.IdRes
import unnamed.MainHandler
import unnamed.DimenConst
import unnamed.Logger
import unnamed.AppContextHolder
import unnamed.ScenePlayerSwitch

/**
 * 视频字幕面板，对接场景化播放器
 */
class FlashMinutesVideoPlayerSubtitleSceneView @JvmOverloads constructor(
    context: Context,
    activity: FragmentActivity? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IFlashMinutesTextService.OnSubtitleChangedListener,
    OnVideoPlayerListener {

    /**
     * Records which gesture is in progress; it returns to kNone on every lift or cancel, so each
     * new gesture chooses its mode afresh.
     */
    enum class AdjustType {
        kNone,
        kFastBackwardOrForward,// 快进/快退
        kLongPress// 二倍速播放
    }


    private var gestureDetector: GestureDetector? = null
    /**
     * Counted in milliseconds; positive values move playback backward because the sum is
     * subtracted from playPosition.
     */
    private var seekSumCount = 0 // 快进快退的偏移量的和，seek time
    /**
     * Tracks whether the title and tools were last shown, so a single tap flips between showing
     * and hiding them.
     */
    private var subtitleShown = false
    /**
     * Duration and position are snapshotted from videoKit when a horizontal drag starts, and the
     * whole drag is computed against these copies rather than live values.
     */
    private var videoDuration = 0
    private var playPosition = 0
    private var adjustType = AdjustType.kNone
    private val appContext: Context


    private var activity: FragmentActivity? = null

    // 默认倍速
    private var speedRate = IVideoPlayerController.SpeedRate.Normal

    /**
     * Posted three seconds after a switch to windowed mode; it checks fullscreen again when it
     * runs, so it does nothing if the video went fullscreen in the meantime.
     */
    private val hideControlsRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mSelectedVideo?.isFullscreen == false) {
                hideTitleAndTools()
            }
        }
    }

    private var videoKit: IVideoKit? = null

    /**
     * Holds the video selected at construction time, which gestures act on, while the getters
     * below read the engine afresh on every access.
     */
    private var video: IFlashMinutesVideo? = null

    private var titleLayout: LinearLayout? = null

    private var titleView: TextView? = null

    private var leftIcon: ImageView? = null

    private var hintText: TextView? = null

    private var topToastLayout: LinearLayout? = null

    private var loadingView: View? = null


    /**
     * These getters have no backing field, so each read reflects the engine's current state and
     * may be null when nothing is loaded.
     */
    private val mSelectedVideo: IFlashMinutesVideo?
        get() = FlashMinutesEngine.inst().flashMinutes?.videoBundleService?.selectedVideo

    private val mLoadedFlashMinutes: IFlashMinutes?
        get() = FlashMinutesEngine.inst().flashMinutes

    private val mSubtitleService: IFlashMinutesTextService?
        get() = mLoadedFlashMinutes?.textService

    private val displayMetricDensity: Float
        get() {
            // Falls back to 1.0 when no context is held or the reported density is not positive,
            // so the division in adjustProgress never divides by zero.
            var density = 1.0f
            AppContextHolder.getInstance().context?.let {
                val manager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                DisplayMetrics().also { displayMetrics ->
                    manager.defaultDisplay.getMetrics(displayMetrics)
                    density = if (displayMetrics.density > 0) displayMetrics.density else 1.0f
                }
            }
            return density
        }

    private val sceneViewContainer: FrameLayout
    private val subtitleView: TextView

    init {
        appContext = context

        this.activity = activity
        // The switch picks the layout: the fullscreen layout brings the title bar, hint toast and
        // loading spinner that gestures and state changes use; otherwise only the plain subtitle
        // layout is inflated and those fields stay null.
        if (ScenePlayerSwitch.isEnabled()) {
            videoKit =
                VideoPlayerExposure.current()

            video = mSelectedVideo

            LayoutInflater.from(context)
                .inflate(LayoutRes.flash_minutes_layout_subtitle_fullscreen, this, true)
            titleLayout = findViewById(IdRes.title_layout)
            titleView = findViewById(IdRes.tv_title)
            leftIcon = findViewById(IdRes.iv_left_icon)
            hintText = findViewById(IdRes.tv_hint_text)
            topToastLayout = findViewById(IdRes.layout_top_toast)

            titleView?.text = mLoadedFlashMinutes?.infoService?.info?.title
            titleLayout?.setOnClickListener(ScreenToggleClickListener)
            loadingView = findViewById(IdRes.pb_loading)
            // The spinner starts hidden and is shown only on a Loading state in fullscreen.
            ViewUtils.setVisibility(loadingView, View.GONE)
            if (mSelectedVideo?.isFullscreen == true) {
                ViewUtils.setVisibility(titleLayout, View.VISIBLE)
            } else {
                ViewUtils.setVisibility(titleLayout, View.GONE)
            }
            video?.addVideoPlayListener(this)
        } else {
            LayoutInflater.from(context)
                .inflate(LayoutRes.flash_minutes_layout_subtitle, this, true)
        }
        // Both layouts must provide these two ids, since the fields are non-null and are used
        // without checks.
        sceneViewContainer = findViewById(IdRes.scene_view_container)
        subtitleView = findViewById(IdRes.subtitle)
    }

    /**
     * 更新字幕面板布局参数
     */
    private fun updateLayoutParams() {
        // The cast requires the container to sit in a ConstraintLayout.
        val layoutParam =
            sceneViewContainer.layoutParams as ConstraintLayout.LayoutParams

        // 非会议类型
        if (mLoadedFlashMinutes?.uniqueInfo?.bizType != FlashMinutesBizType.Meeting) {
            // 宽占满屏幕
            layoutParam.matchConstraintPercentWidth = 1.0f
            // 水平居中
            layoutParam.horizontalBias = 0.5f
        } else {
            // 会议类型，则按比例缩小宽度并靠左
            if (mSelectedVideo?.isFullscreen == true) {
                // Fullscreen meeting video gets 80% width with a 0.2 bias, leaving more free space
                // on the right than the left; windowed meeting video gets 75% width pinned to the
                // left edge.
                layoutParam.matchConstraintPercentWidth = 0.8f
                layoutParam.horizontalBias = 0.2f
            } else {
                layoutParam.matchConstraintPercentWidth = 0.75f
                layoutParam.horizontalBias = 0.0f
            }
        }

        if (mSelectedVideo?.isFullscreen == true) {
            layoutParam.bottomMargin = fullscreenBottomMargin
            if (ScenePlayerSwitch.isEnabled()) {
                (topToastLayout?.layoutParams as FrameLayout.LayoutParams).apply {
                    // The top margins are assigned as plain pixel counts, and setLayoutParams is
                    // called afterwards so that the view requests a layout with the change.
                    topMargin = 40
                }.also {
                    topToastLayout?.setLayoutParams(it)
                }
            }
        } else {
            layoutParam.bottomMargin = DimenConst.normalMargin
            if (ScenePlayerSwitch.isEnabled()) {
                (topToastLayout?.layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin = 8
                }.also {
                    topToastLayout?.setLayoutParams(it)
                }
            }
        }
    }


    /**
     * 更新字幕文本内容
     */
    private fun updateSubtitleText() {
        // Yields null when subtitles are disabled, even if a line exists, so the empty branch
        // below handles disabled, missing and empty text alike.
        val subtitle = mSubtitleService?.nowSubtitle?.run {
            if (mSubtitleService?.isSubtitleEnable == true) this else null
        }

        if (subtitle.isNullOrEmpty()) {
            subtitleView.text = ""
            // GONE rather than INVISIBLE, so an empty subtitle takes no space.
            subtitleView.visibility = View.GONE
        } else {
            subtitleView.text = subtitle
            subtitleView.visibility = View.VISIBLE
        }
    }

    /**
     * 更新字幕文本字号
     */
    private fun updateTitleTextSize() {
        if (mSelectedVideo?.isFullscreen == true) {
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        } else {
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
    }

    /**
     * 显示标题栏和工具栏
     */
    private fun showTitleAndTools() {
        subtitleShown = true
        // Other components are told through a local broadcast; the title bar animation itself runs
        // only in fullscreen, since windowed mode keeps the title bar gone.
        LocalBroadcastManager.getInstance(ResourceUtils.getAppContext())
            .sendBroadcast(Intent("flash_minutes_show_video_title_and_tools"))
        if (mSelectedVideo?.isFullscreen == true) {
            ViewUtils.setVisibility(titleLayout, View.VISIBLE)
            titleLayout?.let {
                it.animate()?.translationY(0f)?.setDuration(300)?.start()
            }
        }
    }

    /**
     * 隐藏标题栏和工具栏
     */
    private fun hideTitleAndTools() {
        subtitleShown = false
        LocalBroadcastManager.getInstance(ResourceUtils.getAppContext())
            .sendBroadcast(Intent("flash_minutes_hide_video_title_and_tools"))
        if (mSelectedVideo?.isFullscreen == true) {
            // Kept visible while it slides up by its own height over 300 ms, so it leaves the
            // screen by animation instead of vanishing at once.
            ViewUtils.setVisibility(titleLayout, View.VISIBLE)
            titleLayout?.let {
                val height = it.height.toFloat();
                titleLayout?.let { layout ->
                    layout.animate()?.translationY(-height)?.setDuration(300)
                        ?.start()
                }
            }
        }
    }


    /**
     * 开启倍速图标动画
     */
    private fun startLoadingAnimation() {
        leftIcon?.let {
            // The icon's drawable must be an AnimationDrawable or this cast throws; the running
            // check avoids restarting a frame sequence already in progress.
            val animationDrawable = it.drawable as AnimationDrawable
            if (!animationDrawable.isRunning) {
                animationDrawable.start()
            }
        }
    }

    /**
     * 停止倍速图标动画
     */
    private fun stopLoadingAnimation() {
        leftIcon?.let {
            val animationDrawable = it.drawable as AnimationDrawable
            animationDrawable.stop()
        }
    }


    /**
     * 在顶部提示中显示拖动后的进度
     */
    private fun updateProgress(curSec: Long, totalSec: Long) {
        // The hint is written only when a video is present. The value is clamped to 0..totalSec,
        // so a drag past either end shows the boundary; for example, cur -3000 with a total of
        // 60000 shows 00:00:00/00:01:00.
        var cur = curSec
        if (video == null) {
            Logger.log(
                "FlashMinutesVideoPlayerSubtitleSceneView",
                "FlashMinutesVideoPlayerSubtitleSceneView : updateProgress mVideo value invalid"
            )
            return
        }
        ViewUtils.setVisibility(topToastLayout, View.VISIBLE)
        // The speed icon belongs to the long-press hint, so it is hidden while the seek preview
        // uses the same toast.
        ViewUtils.setVisibility(leftIcon, View.GONE)

        if (cur < 0) {
            cur = 0
        } else if (cur > totalSec) {
            cur = totalSec
        }
        hintText?.text = StringUtils.getAppendString(
            formatTime(cur),
            "/", formatTime(totalSec)
        )
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Listeners are registered here and removed in onDetachedFromWindow, so callbacks stop
        // once the view leaves the window; the three updates then bring the view in line with the
        // current state.
        mSubtitleService?.addOnSubtitleChangedListener(this)
        mSelectedVideo?.addVideoPlayListener(this)

        updateTitleTextSize()
        updateLayoutParams()
        updateSubtitleText()
        // The detector is created only with the switch on, and onTouchEvent uses it only under the
        // same switch.
        if (ScenePlayerSwitch.isEnabled()) {
            initGestureDetector()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSubtitleService?.removeOnSubtitleChangedListener(this)
        mSelectedVideo?.removeVideoPlayListener(this)
    }

    override fun onSubtitleChanged(textToDisplay: String?) {
        updateSubtitleText()
    }

    override fun onProgressChange(progress: VideoProgress) {
    }

    override fun onSubtitleEnableChanged(enable: Boolean) {
        // The toast is shown first and the text updated after it, so turning subtitles off both
        // announces the change and hides the current line.
        showSubtitleToast(enable)
        updateSubtitleText()
    }

    private fun showSubtitleToast(enable: Boolean) {
        val selectedVideo =
            FlashMinutesEngine.inst().flashMinutes?.videoBundleService?.selectedVideo
        // The toast is centered in fullscreen and placed at the top in windowed mode, offset 15 dp
        // downward in both cases.
        val gravity: Int = if (selectedVideo?.isFullscreen == true) {
            Gravity.CENTER
        } else {
            Gravity.TOP
        }
        if (enable) {
            DtToastTool.showWithGravity(
                context.getString(StringRes.dt_flash_minutes_subtitle_open),
                gravity,
                0,
                toastYOffset
            )
        } else {
            DtToastTool.showWithGravity(
                context.getString(StringRes.dt_flash_minutes_subtitle_close),
                gravity,
                0,
                toastYOffset
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (ScenePlayerSwitch.isEnabled()) {
            // Every event is fed to the detector and true is returned, so this view receives the
            // whole stream after ACTION_DOWN, which GestureDetector needs in order to recognise
            // scrolls, taps and long presses.
            gestureDetector?.onTouchEvent(event)
            // A lift or cancel ends the gesture: a drag commits its accumulated seek, and a long
            // press restores the speed saved when it began.
            if ((event?.actionMasked == MotionEvent.ACTION_UP) || (event?.actionMasked == MotionEvent.ACTION_CANCEL)) {
                if (adjustType == AdjustType.kFastBackwardOrForward) {
                    applySeekOffset()
                } else if (adjustType == AdjustType.kLongPress) {
                    video?.setPlaySpeedRate(speedRate)
                    stopLoadingAnimation()
                    ViewUtils.setVisibility(topToastLayout, View.GONE)
                }
                // Resetting here makes the next drag reset seekSumCount and take a fresh position
                // snapshot.
                adjustType = AdjustType.kNone
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onVideoPlayClick() {

    }

    override fun onVideoPlayFullscreenChanged(fullscreen: Boolean) {
        updateTitleTextSize()
        updateLayoutParams()
        // The hide timer and toast margin work on the title and toast views, which only the
        // switch-enabled layout provides.
        if (ScenePlayerSwitch.isEnabled()) {
            resetHideTimer()
            updateTopMargin()
        }
    }

    override fun onVideoPlaySpeedRateChanged(speedRate: IVideoPlayerController.SpeedRate) {

    }

    override fun onVideoPlayStateChange(state: OnVideoPlayerListener.VideoPlayState) {

        if (!ScenePlayerSwitch.isEnabled()) {
            return
        }
        // The activity check guards both the view updates and the delayed task below against a
        // host that is no longer alive.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        when (state) {
            OnVideoPlayerListener.VideoPlayState.Loading -> {
                if (mSelectedVideo?.isFullscreen == true) {
                    ViewUtils.setVisibility(loadingView, View.VISIBLE)
                }
                // Five seconds after Loading, the controller state is set to NetworkError when
                // offline and to Playing otherwise; the activity is checked again because the task
                // can outlive it.
                MainHandler.inst().postDelayed(object : Runnable {
                    override fun run() {
                        if (!ActivityUtils.isActivityAlive(activity)) {
                            return
                        }
                        if (!ActivityUtils.isNetworkConnected(ResourceUtils.getAppContext())) {
                            VideoPlayerExposure
                                .setVideoPlayControllerState(OnVideoPlayerListener.VideoPlayState.NetworkError)
                        } else {
                            VideoPlayerExposure
                                .setVideoPlayControllerState(OnVideoPlayerListener.VideoPlayState.Playing)
                        }
                    }
                }, 5000)
            }

            OnVideoPlayerListener.VideoPlayState.NetworkError,
            OnVideoPlayerListener.VideoPlayState.Playing -> {
                ViewUtils.setVisibility(loadingView, View.GONE)
            }

            else -> {}
        }
    }


    /**
     * 更新视频播放进度 UI
     */
    private fun adjustProgress(distanceX: Float) {
        // A drag seek is previewed only while videoKit reports playing; a null videoKit does not
        // block it.
        if (videoKit?.isPlaying == false) {
            Logger.log(
                "FlashMinutesVideoPlayerSubtitleSceneView",
                "FlashMinutesVideoPlayerSubtitleSceneView : adjustProgress mVideoKit is playing"
            )
            return
        }
        if (videoDuration <= 0) {
            Logger.log(
                "FlashMinutesVideoPlayerSubtitleSceneView",
                "FlashMinutesVideoPlayerSubtitleSceneView : adjustProgress mVideoDuration value invalid"
            )
            return
        }
        Logger.log("FlashMinutesVideoPlayerSubtitleSceneView", "distanceX:$distanceX")
        // Converts the scroll step from pixels to dp and maps one dp to one second.
        // GestureDetector reports distanceX as previous minus current x, so a drag to the left
        // gives a positive step that rewinds: 30 px at density 3 adds 10000 to seekSumCount, and
        // the preview shows playPosition minus 10 s.
        val seekOffset = (distanceX * 1000 / displayMetricDensity).toInt()
        Logger.log("FlashMinutesVideoPlayerSubtitleSceneView", "seekOffset:$seekOffset")
        seekSumCount += seekOffset
        Logger.log("FlashMinutesVideoPlayerSubtitleSceneView", "mSumCount:$seekSumCount")
        val cur: Long = (playPosition - seekSumCount).toLong()
        Logger.log("FlashMinutesVideoPlayerSubtitleSceneView", "FlashMinutesVideoPlayerSubtitleSceneView : cur = $cur")
        updateProgress(cur, videoDuration.toLong())
    }


    /**
     * 手指抬起后按累计偏移量跳转播放位置
     */
    private fun applySeekOffset() {
        ViewUtils.setVisibility(topToastLayout, View.GONE)

        var shouldSeek = true
        // Applies the whole drag at once; for example, position 5000 with seekSumCount 8000 gives
        // -3000, which is clamped to 0. Reaching or passing the end loops to 0 when the kit loops;
        // otherwise it pins the position to the duration, reports completion and skips the seek.
        playPosition -= seekSumCount
        if (playPosition < 0) {
            playPosition = 0
        } else if (playPosition >= videoDuration) {
            if (videoKit?.isLoop == true) {
                playPosition = 0
            } else {
                playPosition = videoDuration
                videoKit?.onCompletion()
                shouldSeek = false
            }
        }

        if(shouldSeek){
            video?.seekTo(playPosition)
        }
    }


    /**
     * 将毫秒格式化为 HH:mm:ss，负数返回 null
     */
    private fun formatTime(millis: Long): String? {
        if (millis < 0) {
            return null
        }
        // Formats in GMT so the value reads as elapsed time rather than a local clock time; for
        // example, 3725000 ms gives 01:02:05.
        val formatter = SimpleDateFormat("HH:mm:ss")
        formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return formatter.format(millis)
    }


    private fun initGestureDetector() {
        gestureDetector = GestureDetector(
            appContext,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Touches within 100 px of the view's top, at either the start point or the
                    // current point, are not treated as seek drags.
                    if (e1!!.y < 100f || e2!!.y < 100f) {
                        return super.onScroll(e1, e2, distanceX, distanceY)
                    }

                    // The mode is chosen on the first scroll step of a gesture: a mostly
                    // horizontal step starts seek mode and snapshots duration and position, while
                    // a mostly vertical one leaves kNone so the next step is judged again. During
                    // a long press the mode is kLongPress, so scrolling does not seek.
                    if (adjustType == AdjustType.kNone) {
                        seekSumCount = 0
                        if (abs(distanceX) > abs(distanceY)) {
                            adjustType = AdjustType.kFastBackwardOrForward
                            videoDuration = videoKit?.duration ?: 0
                            playPosition = videoKit?.currentPosition ?: 0
                        }
                    }
                    if (adjustType == AdjustType.kFastBackwardOrForward) {
                        adjustProgress(distanceX)
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                    if (subtitleShown) {
                        hideTitleAndTools()
                    } else {
                        showTitleAndTools()
                    }
                    return true
                }

                override fun onLongPress(e: MotionEvent?) {
                    // 进入二倍速模式
                    speedRate = video?.speedRate ?: IVideoPlayerController.SpeedRate.Normal
                    adjustType = AdjustType.kLongPress
                    video?.setPlaySpeedRate(IVideoPlayerController.SpeedRate.Double)

                    hintText?.text =
                        ResourceUtils.getString(StringRes.dt_flash_minutes_double_speed)
                    ViewUtils.setVisibility(topToastLayout, View.VISIBLE)
                    ViewUtils.setVisibility(leftIcon, View.VISIBLE)
                    startLoadingAnimation()
                }
            })
    }


    /**
     * Sets 40 in fullscreen and 8 otherwise, the same values that updateLayoutParams uses.
     */
    private fun updateTopMargin() {
        if (mSelectedVideo?.isFullscreen == true) {
            (topToastLayout?.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = 40
            }
        } else {
            (topToastLayout?.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = 8
            }
        }
    }

    /**
     * 全屏时显示标题栏，否则重置延迟隐藏控件的计时器
     */
    private fun resetHideTimer() {
        // In fullscreen the title and tools are shown right away. In windowed mode any pending
        // hide is removed before reposting, so only one hide is queued, and it fires three seconds
        // after the latest change.
        if (mSelectedVideo?.isFullscreen == true) {
            showTitleAndTools()
        } else {
            MainHandler.inst()
                .removeCallbacks(hideControlsRunnable)
            MainHandler.inst()
                .postDelayed(hideControlsRunnable, 3000)
            ViewUtils.setVisibility(loadingView, View.GONE)
            ViewUtils.setVisibility(titleLayout, View.GONE)
        }
    }

    companion object {
        /**
         * Each value is a multiple of DimenConst.dp, computed once when the companion is first
         * loaded.
         */
        private val fullscreenBottomMargin = 8 * DimenConst.dp
        private val largeBottomMargin = 11 * DimenConst.dp
        private val toastYOffset = 15 * DimenConst.dp
    }
}
