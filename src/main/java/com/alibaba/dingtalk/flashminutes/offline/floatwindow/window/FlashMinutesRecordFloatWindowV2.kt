/*
 * Shows a floating recording panel with an elapsed-time readout, a voice wave animation and a
 * pause/resume button, and keeps it in step with the recorder. Clicks send pause or resume events
 * through the event service, and incoming events are posted to the main handler and routed to
 * resumeRecording or pauseRecording. Both methods set the float window status, and they refresh
 * the button, waves, timer text and one-second HandlerTimer only when the recording flag already
 * matches. The click handler, the event listener and init all share that flag, so each must set it
 * before calling those methods if the views are to change. releaseResources unsubscribes and stops
 * the timer and waves, on detach or when a stop-success event arrives.
 */
package com.alibaba.dingtalk.flashminutes.offline.floatwindow.window

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesFloatWindowStatus
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventListener
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.basewindow.AbstractFloatWindow
import com.alibaba.dingtalk.flashminutes.offline.waveview.VoiceUpDownWaveView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import kotlin.jvm.JvmOverloads

import unnamed.ActivityUtils
import unnamed.FeatureFlags
import unnamed.FlashMinutesManager
import unnamed.Logger
import unnamed.MainHandler
import unnamed.R
import unnamed.ResourceUtils
import unnamed.WaveNode

/**
 * @desc: 录音悬浮以及控制 V2版
 */
class FlashMinutesRecordFloatWindowV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbstractFloatWindow(context, attrs) {

    /**
     * Set true in onAttachedToWindow and false in releaseResources; a timer tick only advances
     * elapsedTime while it is true.
     */
    var isAttached: Boolean = false
    private var eventService: IOfflineFlashMinutesEventService? = null
    private var eventListener: IOfflineFlashMinutesEventListener? = null

    /**
     * Shared by every call to formatTime, which resets its time zone before each format.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss")

    /**
     * The intended UI state. resumeRecording and pauseRecording only change the views when this
     * already matches, so callers set it first.
     */
    private var recording: Boolean = true
    private val logTag = "FlashMinutesRecordFloatWindowV2"
    private val timer: HandlerTimer

    //view
    private val timerText: TextView
    private val voiceView: VoiceUpDownWaveView
    private val playPauseButton: IconFontTextView

    /**
     * Order matters here. The views must be found before the click listener and setupWaveView use
     * them, elapsedTime is seeded before the first refreshTimerText, and the recorder state is
     * checked last so the flag and views start out matching it.
     */
    init {
        // 设置计时器
        timer = HandlerTimer(1000L, Runnable {
            // Runs every 1000 ms on the main looper. Each tick adds exactly one second rather than
            // reading a clock, so the readout counts ticks taken while attached and running.
            if (isAttached) {
                elapsedTime += 1000L
                refreshTimerText()
            }
        })
        LayoutInflater.from(context).inflate(
            R.layout.flash_minutes_window_minutes_record_floatinglayer_layout,
            this
        )
        timerText = findViewById(R.id.record_timer)
        voiceView = findViewById(R.id.voice_view)
        playPauseButton = findViewById(R.id.bt_play_pause)
        playPauseButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The click only flips the flag and sends an event; the button text, waves and
                // timer change only when resumeRecording or pauseRecording later runs.
                recording = !recording
                if (recording) {
                    // 回复录音
                    if (FeatureFlags.isAvailable()) {
                        val eventService = FlashMinutesManager.getEventService()
                        eventService.sendEvent(
                            OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME
                        )
                    } else {
                        // Resuming is refused when the feature check fails, so the flag is put
                        // back to false and no event is sent.
                        recording = false
                    }
                } else {
                    // 暂停录音
                    val eventService = FlashMinutesManager.getEventService()
                    eventService.sendEvent(
                        OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE
                    )
                }
            }
        })
        // 设置波纹参数, 可根据UI需求进行修改
        setupWaveView()
        // 获取屏幕宽高
        screenWidth = ActivityUtils.screenWidth(mContext)
        screenHeight = ActivityUtils.screenHeight(mContext)
        // Needs screenWidth and screenHeight set just above, since the posted updatePosition
        // places the window from screenWidth.
        applyLayoutParams()

        val offlineFlashMinutesService = FlashMinutesManager.getRecordService()
        val recordTime =
            offlineFlashMinutesService.getRecordTime()
        // A zero or negative stored time leaves elapsedTime unchanged.
        if (recordTime > 0) {
            elapsedTime = recordTime
        }
        refreshTimerText()
        subscribeEvents()
        // The flag is assigned before each call so the guard in resumeRecording or pauseRecording
        // lets the view update through.
        if (FlashMinutesManager.getRecorder().isRecording) {
            recording = true
            resumeRecording()
        } else {
            recording = false
            pauseRecording()
        }
    }

    override fun updatePosition() {
        val startY = ActivityUtils.dp2px(mContext, 140f)
        val windowLayoutParams = windowLayoutParams
        if (windowLayoutParams.x < 0) windowLayoutParams.x = 0
        if (windowLayoutParams.y < 0) windowLayoutParams.y = 0
        // Whatever x and y held, the window ends at the right edge, 140 dp from the top. For
        // example, screenWidth 1080 and width 300 give x 780.
        windowLayoutParams.x = screenWidth - width
        windowLayoutParams.y = startY
    }

    private fun refreshTimerText() {
        // A null result from formatTime leaves the previous text in place.
        val formatTime = formatTime(this.elapsedTime)
        formatTime?.let { timerText.text = it }
    }

    private fun formatTime(dateTime: Long): String? {
        try {
            // getTimeZone falls back to GMT for an ID it does not recognise, so the count is shown
            // with no offset and 3,725,000 ms prints 01:02:05. HH wraps at 24 hours, so 90,000,000
            // ms (25 hours) prints 01:00:00.
            timeFormat.timeZone = TimeZone.getTimeZone("GTM")
            return timeFormat.format(Date(dateTime))
        } catch (e: Exception) {
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops the timer and waves and drops the event subscription, so later ticks and
        // events no longer touch this view.
        releaseResources()
    }

    private fun subscribeEvents() {
        this.eventService = FlashMinutesManager.getEventService()
        eventListener = object : IOfflineFlashMinutesEventListener {
            override fun onEventCallback(
                eventCode: OfflineFlashMinutesEventCode,
                extras: Map<String, Any>?,
                dingConversationId: String?
            ) {
                // Handling is posted to the main handler so the flag and views change on the main
                // thread, the same thread the timer runs on.
                MainHandler.getHandler().post(Runnable { // 处理event事件以及sink的错误事件
                    Logger.log(logTag, "receive OfflineFlashMinutesEvent： $eventCode")
                    when (eventCode) {
                        // Start, resume and successful reconnect or resume set the flag first so
                        // that resumeRecording refreshes the views.
                        OfflineFlashMinutesEventCode.STATUS_RECORD_START, OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME, OfflineFlashMinutesEventCode.STATUS_RECONNECT_SUCCESS, OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME_SUCCESS -> {
                            recording = true
                            resumeRecording()
                        }
                        // Stop, pause, errors, reconnecting and missing authorization all show the
                        // paused state.
                        OfflineFlashMinutesEventCode.STATUS_RECORD_STOP, OfflineFlashMinutesEventCode.STATUS_RECORD_ERROR, OfflineFlashMinutesEventCode.STATUS_RECONNECTING, OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED, OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE_SUCCESS, OfflineFlashMinutesEventCode.STATUS_NETWORK_ERROR, OfflineFlashMinutesEventCode.STATUS_RECONNECT_TIME_OUT, OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE, OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE_FAIL, OfflineFlashMinutesEventCode.STATUS_NO_AUTH -> {
                            recording = false
                            pauseRecording()
                        }
                        OfflineFlashMinutesEventCode.STATUS_TELE_ING, OfflineFlashMinutesEventCode.STATUS_CONF_ING -> {
                            recording = false
                            pauseRecording()
                        }
                        OfflineFlashMinutesEventCode.STATUS_UPLOAD_OGG_TAGS, OfflineFlashMinutesEventCode.STATUS_UPLOAD_OGG_HEAD, OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_BY_PORT, OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_BY_MANAGER, OfflineFlashMinutesEventCode.STATUS_OFFLINE_RECORD, OfflineFlashMinutesEventCode.STATUS_UPLOAD_AUDIO_DATA, OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_DONE -> {
                            // 上传中...
                            Logger.log(logTag, "upload data")
                        }
                        // Only a successful stop tears down the window; plain STATUS_RECORD_STOP
                        // just pauses it.
                        OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS -> { //录音停止
                            releaseResources()
                            FlashMinutesManager.getFloatWindowService().removeFloatWindow()
                        }
                        OfflineFlashMinutesEventCode.STATUS_LOGIN_OUT -> {
                            Logger.log(logTag, "user log out")
                        }
                        // Unlike the branches above, this one leaves the flag unchanged, so the
                        // guard can block the view update. With recording false and the recorder
                        // running, resumeRecording only sets the START status and returns.
                        OfflineFlashMinutesEventCode.STATUS_OK -> {
                            playPauseButton.isEnabled = true
                            if (FlashMinutesManager.getRecorder().isRecording) {
                                resumeRecording()
                            } else {
                                pauseRecording()
                            }
                        }
                        else -> {
                            // With the feature flag off, every other code shows the paused state;
                            // otherwise the recorder decides, again without updating the flag.
                            if (!FeatureFlags.isEnabled(false)) {
                                pauseRecording()
                            } else if (FlashMinutesManager.getRecorder().isRecording) {
                                resumeRecording()
                            } else {
                                pauseRecording()
                            }
                        }
                    }
                })
            }
        }
        eventService?.subcribeOfflineFlashMinutesEvent(eventListener)
    }

    private fun setupWaveView() {
        voiceView?.apply {
            lineWidth = ActivityUtils.dp2pxFloat(mContext, 1.0f)
            lineSpace = ActivityUtils.dp2pxFloat(mContext, 4.0f)
            // On a density of 3, maxHeight is 48 px, so pauseNum below is 9 / 48 = 0.1875.
            maxHeight = ActivityUtils.dp2px(mContext, 16.0f)
            // Uses maxHeight, so maxHeight must be set before this.
            pauseNum = (
                ActivityUtils.dp2px(mContext, 3.0f).toFloat() / maxHeight
            ).toFloat()
            duration = 300L
            // 设置灰色波纹
            val grayWave = WaveNode(
                100f,
                0,
                mContext.resources.getColor(R.color.ui_common_theme_bg_color_alpha_20),
                ValueAnimator.ofFloat(initValue, 0.25f)
            )
            // Seven nodes are added, mirrored around the fourth: gray, light blue, dark blue, dark
            // blue animating 0.5 to 1, dark blue, light blue, gray. The others animate from
            // initValue to 0.25 or 0.5.
            addWaveNode(grayWave)
            // 浅蓝色波纹
            val lightGreenWave = WaveNode(
                100f,
                0,
                mContext.resources.getColor(R.color.ui_common_blue2_color),
                ValueAnimator.ofFloat(initValue, 0.5f)
            )
            addWaveNode(lightGreenWave)
            // 深蓝色波纹
            val mediumGreenWave = WaveNode(
                100f,
                0,
                mContext.resources.getColor(R.color.ui_common_blue1_color),
                ValueAnimator.ofFloat(initValue, 0.25f)
            )
            addWaveNode(mediumGreenWave)
            // 深蓝色波纹
            val darkGreenWave = WaveNode(
                100f,
                0,
                mContext.resources.getColor(R.color.ui_common_blue1_color),
                ValueAnimator.ofFloat(0.5f, 1f)
            )
            addWaveNode(darkGreenWave)
            // 深蓝色波纹
            val darkKGreenWave = WaveNode(
                100f,
                0,
                mContext.resources.getColor(R.color.ui_common_blue1_color),
                ValueAnimator.ofFloat(initValue, 0.25f)
            )
            addWaveNode(darkKGreenWave)
            // 浅蓝色波纹
            val lightKGreenWave = WaveNode(
                100f,
                0,
                mContext.resources.getColor(R.color.ui_common_blue2_color),
                ValueAnimator.ofFloat(initValue, 0.5f)
            )
            addWaveNode(lightKGreenWave)
            // 设置灰色波纹
            val grayKWave = WaveNode(
                100f,
                0,
                mContext.resources.getColor(R.color.ui_common_theme_bg_color_alpha_20),
                ValueAnimator.ofFloat(initValue, 0.25f)
            )
            addWaveNode(grayKWave)
        }

    }

    private fun pauseRecording() {
        // The float window status is set even when the guard below returns early.
        FlashMinutesManager.getFloatWindowService().setStatus(FlashMinutesFloatWindowStatus.STATUS_PAUSE)
        // 状态已先切换为暂停时才刷新界面
        if (recording) return
        if (mContext == null) return
        updatePlayButtonEnabled()
        recording = false
        playPauseButton.setText(mContext.getString(R.string.icon_recording))
        // The timer text shows a pause message instead of the time; resumeRecording calls
        // refreshTimerText to put the time back.
        timerText.setText(ResourceUtils.getString(R.string.dt_flash_minutes_pause_record))
        voiceView.pauseWaves()
        // Pausing removes the pending tick, so elapsedTime stops growing until start is called
        // again.
        timer.pause()
    }

    private fun resumeRecording() {
        FlashMinutesManager.getFloatWindowService().setStatus(FlashMinutesFloatWindowStatus.STATUS_START)
        // 状态已先切换为录音时才刷新界面
        if (!recording) return
        if (mContext == null) return
        updatePlayButtonEnabled()
        recording = true
        playPauseButton.setText(mContext.getString(R.string.icon_pause))
        voiceView.startWaves()
        // Restores the time that pauseRecording replaced with the pause message.
        refreshTimerText()
        // start clears any pending tick first, so repeated resumes keep one tick per second.
        timer.start()
    }

    private fun releaseResources() {
        eventService?.unSubcribeOfflineFlashMinutesEvent(eventListener)
        eventListener = null
        // Clearing isAttached also keeps any tick that still fires from adding to elapsedTime.
        isAttached = false
        timer?.stop()
        voiceView?.stopWaves()
    }

    /**
     * 更新播放/暂停按钮状态
     */
    private fun updatePlayButtonEnabled() {
        // 根据特性开关更新按钮状态
        playPauseButton.isEnabled = FeatureFlags.isEnabled(false) &&
                FlashMinutesManager.getEventService().getCurrentEventCode() != OfflineFlashMinutesEventCode.STATUS_NO_AUTH
    }

    private fun applyLayoutParams() {
        // Deferred with post so updatePosition reads width after the constructor has finished, not
        // during it.
        post {
            updatePosition()
            windowManager?.let {
                try {
                    // updateViewLayout throws if the view is not attached to the window manager;
                    // that case is caught and ignored.
                    it.updateViewLayout(this, windowLayoutParams)
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object

}
