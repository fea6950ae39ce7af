/*
 * Shows a floating panel for an offline flash-minutes recording, with an elapsed-time label, a
 * seven-bar voice wave and a play/pause button, pinned to the right edge of the screen. The
 * constructor inflates the layout, builds the wave, loads any stored record time and subscribes to
 * the event service. It then draws the recording or paused state from the recorder. After that,
 * each event is reposted to a handler and mapped onto updateRecordingUi or updatePausedUi, which
 * start or pause the timer and the wave together. The button only sends resume or pause events,
 * and its look follows the events that come back. Detaching, or a stop-success event, calls
 * release, which unsubscribes and stops the timer and the wave.
 */
package com.alibaba.dingtalk.flashminutes.offline.floatwindow.window

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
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
import unnamed.FloatWindowFeatureFlags
import unnamed.FlashMinutesLogger
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.MainHandler2
import unnamed.OfflineFlashMinutesManager
import unnamed.ColorRes3
import unnamed.ResourceColorHelper
import unnamed.StringRes2
import unnamed.WaveNode

class FlashMinutesRecordFloatWindow
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : AbstractFloatWindow(context, attrs) {
    // Kept so release can unsubscribe from the same service that subscribeEvents used.
    private var eventService: IOfflineFlashMinutesEventService? = null
    private var eventListener: IOfflineFlashMinutesEventListener? = null
    // Set true when the view attaches to a window and false in release; the timer tick only adds
    // time while it is true.
    private var attached = false

    // UI 元素
    private val recordTimerView: TextView
    private val waveView: VoiceUpDownWaveView
    private val playPauseView: IconFontTextView
    // Shared formatter; formatTime sets its zone on every call before formatting.
    private val timeFormat = SimpleDateFormat("HH:mm:ss")
    // 定时器
    private val timer = HandlerTimer(1000, Runnable {
        if (isAttached) {
            recordTime += 1000
            updateTimerText()
        }
    })
    // 录制状态
    private var recording = true

    // Reads and writes the same flag as attached, so writing it turns timer counting on or off
    // without touching the timer itself.
    var isAttached: Boolean
        get() = attached
        set(value) {
            attached = value
        }

    init {
        // Inflation must come first, because the findViewById calls below look up views in this
        // layout.
        LayoutInflater.from(context).inflate(LayoutRes3.flash_minutes_window_minutes_record_floatinglayer_layout, this)
        recordTimerView = findViewById(IdRes3.record_timer)
        waveView = findViewById(IdRes3.voice_view)
        playPauseView = findViewById(IdRes3.bt_play_pause)
        if (playPauseView != null) {
            playPauseView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Flips the local flag first. A resume is sent only when
                    // FloatWindowFeatureFlags.checkEnabled passes; otherwise the flag goes back to
                    // false and nothing is sent. No icon changes here, because the UI follows the
                    // events handled in subscribeEvents.
                    recording = !recording
                    if (recording) {
                        if (FloatWindowFeatureFlags.checkEnabled()) {
                            OfflineFlashMinutesManager.getEventService().sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME)
                        } else {
                            recording = false
                        }
                    } else {
                        OfflineFlashMinutesManager.getEventService().sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE)
                    }
                }
            })
        }
        // The wave nodes must exist before the initial updateRecordingUi below calls startWaves.
        setupWaveView()
        // Cached because updatePosition uses screenWidth to right-align the window.
        screenWidth = ActivityUtils.getScreenWidth(mContext)
        screenHeight = ActivityUtils.getScreenHeight(mContext)
        applyLayoutParams()
        // 读取初始时间录制时间
        val storedRecordTime = OfflineFlashMinutesManager.getRecordService().recordTime
        // Only a positive stored time replaces recordTime, so a resumed session keeps counting
        // from the record service's value; for example, 65000 shows as 00:01:05.
        if (storedRecordTime > 0) recordTime = storedRecordTime.toLong()
        updateTimerText()
        // 订阅事件并更新UI 状态
        subscribeEvents()
        // The initial state comes from the recorder, not from the recording field, which starts as
        // true either way.
        if (OfflineFlashMinutesManager.getRecorder().isRecording) {
            updateRecordingUi()
        } else {
            updatePausedUi()
        }
    }

    override fun updatePosition() {
        val top = ActivityUtils.dp2px(mContext, 140f)
        if (windowLayoutParams.x < 0) windowLayoutParams.x = 0
        if (windowLayoutParams.y < 0) windowLayoutParams.y = 0
        // Right-aligns the window. With screenWidth 1080 and width 200, x is 880; the top is fixed
        // at 140 dp.
        windowLayoutParams.x = screenWidth - width
        windowLayoutParams.y = top
    }

    private fun updateTimerText() {
        val time = formatTime(recordTime)
        if (time != null) recordTimerView.text = time
    }

    // Returns null if formatting throws, and updateTimerText then leaves the current label
    // unchanged.
    private fun formatTime(dateTime: Long): String? {
        var time: String? = null
        try {
            timeFormat.setTimeZone(TimeZone.getTimeZone("GTM"))
            // Elapsed milliseconds are formatted as a clock time counted from the epoch, so
            // 3,725,000 ms gives 01:02:05. HH wraps after 24 hours.
            time = timeFormat.format(Date(dateTime))
        } catch (exception: Exception) {
        }
        return time
    }

    // 订阅事件
    private fun subscribeEvents() {
        eventService = OfflineFlashMinutesManager.getEventService()
        eventListener =
            object : IOfflineFlashMinutesEventListener {
                override fun onEventCallback(code: OfflineFlashMinutesEventCode, params: Map<String, Any>?, message: String?) {
                    // Each event is reposted through MainHandler2's handler, so all view changes
                    // and release run there rather than on the sending thread.
                    MainHandler2.getHandler().post(
                        object : Runnable {
                            override fun run() {
                                FlashMinutesLogger.log("OfflineFlashMinutesRecordControllFragment", "receive OfflineFlashMinutesEvent： " + code.toString())
                                when (code) {
                                    OfflineFlashMinutesEventCode.STATUS_OK -> {
                                        // The updateRecordingUi or updatePausedUi call just below
                                        // recomputes the enabled state through
                                        // updatePlayButtonEnabled.
                                        if (playPauseView != null) playPauseView.isEnabled = true
                                        if (OfflineFlashMinutesManager.getRecorder().isRecording) {
                                            updateRecordingUi()
                                        } else {
                                            updatePausedUi()
                                        }
                                    }
                                    // Start, resume and a successful reconnect all show the
                                    // running state.
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_START,
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME,
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME_SUCCESS,
                                    OfflineFlashMinutesEventCode.STATUS_RECONNECT_SUCCESS -> updateRecordingUi()
                                    // Calls, conferences, pauses, errors, lost connections,
                                    // missing auth and a plain stop all switch to the paused
                                    // state.
                                    OfflineFlashMinutesEventCode.STATUS_TELE_ING,
                                    OfflineFlashMinutesEventCode.STATUS_CONF_ING,
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE_SUCCESS,
                                    OfflineFlashMinutesEventCode.STATUS_NETWORK_ERROR,
                                    OfflineFlashMinutesEventCode.STATUS_RECONNECT_TIME_OUT,
                                    OfflineFlashMinutesEventCode.STATUS_NO_AUTH,
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE,
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE_FAIL,
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_STOP,
                                    OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED,
                                    OfflineFlashMinutesEventCode.STATUS_RECONNECTING,
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_ERROR -> updatePausedUi()
                                    // Only a confirmed stop tears the window down: release
                                    // unsubscribes and stops the timer and the wave, then the
                                    // float window manager removes this window.
                                    OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS -> {
                                        release()
                                        OfflineFlashMinutesManager.getFloatWindowManager().removeFloatWindow()
                                    }
                                    else -> {
                                        // Any other code shows the paused state while the feature
                                        // flag is off, and otherwise follows the recorder.
                                        if (!FloatWindowFeatureFlags.isEnabled(false)) {
                                            updatePausedUi()
                                        } else if (OfflineFlashMinutesManager.getRecorder().isRecording) {
                                            updateRecordingUi()
                                        } else {
                                            updatePausedUi()
                                        }
                                    }
                                }
                            }
                        },
                    )
                }
            }
        // With no event service, nothing is subscribed and the UI keeps its initial state.
        if (eventService != null) eventService!!.subcribeOfflineFlashMinutesEvent(eventListener)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching releases the listener, the timer and the wave, so a removed window stops
        // reacting to events.
        release()
    }

    private fun setupWaveView() {
        if (waveView == null) return
        waveView.lineWidth = ActivityUtils.dp2pxFloat(mContext, 1f)
        waveView.lineSpace = ActivityUtils.dp2pxFloat(mContext, 4f)
        waveView.maxHeight = ActivityUtils.dp2px(mContext, 16f)
        // The paused bar height is 3 dp as a fraction of the 16 dp maximum, about 3/16 = 0.1875 at
        // any density, up to pixel rounding.
        waveView.pauseNum = (ActivityUtils.dp2px(mContext, 3f).toFloat() / waveView.maxHeight).toFloat()
        waveView.duration = 300L
        // The seven nodes are symmetric: faint theme-colour bars at both ends, then blue2, then
        // blue1, and a blue1 centre bar. The centre bar animates from 0.5 to 1; the others rise
        // from initValue to 0.25 or 0.5.
        waveView.addWaveNode(
            WaveNode(
                100f,
                0,
                mContext.resources.getColor(ColorRes3.ui_common_theme_bg_color_alpha_20),
                ValueAnimator.ofFloat(waveView.initValue, 0.25f),
            ),
        )
        waveView.addWaveNode(
            WaveNode(
                100f,
                0,
                mContext.resources.getColor(ColorRes3.ui_common_blue2_color),
                ValueAnimator.ofFloat(waveView.initValue, 0.5f),
            ),
        )
        waveView.addWaveNode(
            WaveNode(
                100f,
                0,
                mContext.resources.getColor(ColorRes3.ui_common_blue1_color),
                ValueAnimator.ofFloat(waveView.initValue, 0.25f),
            ),
        )
        waveView.addWaveNode(
            WaveNode(
                100f,
                0,
                mContext.resources.getColor(ColorRes3.ui_common_blue1_color),
                ValueAnimator.ofFloat(0.5f, 1f),
            ),
        )
        waveView.addWaveNode(
            WaveNode(
                100f,
                0,
                mContext.resources.getColor(ColorRes3.ui_common_blue1_color),
                ValueAnimator.ofFloat(waveView.initValue, 0.25f),
            ),
        )
        waveView.addWaveNode(
            WaveNode(
                100f,
                0,
                mContext.resources.getColor(ColorRes3.ui_common_blue2_color),
                ValueAnimator.ofFloat(waveView.initValue, 0.5f),
            ),
        )
        waveView.addWaveNode(
            WaveNode(
                100f,
                0,
                mContext.resources.getColor(ColorRes3.ui_common_theme_bg_color_alpha_20),
                ValueAnimator.ofFloat(waveView.initValue, 0.25f),
            ),
        )
    }

    private fun updatePausedUi() {
        if (mContext == null) return
        updatePlayButtonEnabled()
        // Keeps the local flag in step, so the next button tap sends a resume.
        recording = false
        playPauseView.text = mContext.getString(StringRes2.icon_recording)
        // Replaces the time with the pause label; updateRecordingUi writes the time back when
        // recording resumes.
        recordTimerView.text = ResourceColorHelper.getString(StringRes2.dt_flash_minutes_pause_record)
        waveView.pauseWaves()
        // The timer is paused, not stopped, and recordTime is kept, so counting continues from the
        // same value.
        if (timer != null) timer.pause()
    }

    private fun updateRecordingUi() {
        if (mContext == null) return
        updatePlayButtonEnabled()
        // Keeps the local flag in step, so the next tap sends a pause event.
        recording = true
        if (playPauseView != null) playPauseView.text = mContext.getString(StringRes2.icon_pause)
        waveView.startWaves()
        // Restores the time text that updatePausedUi replaced with the pause label.
        updateTimerText()
        if (timer != null) timer.start()
    }

    private fun release() {
        // Unsubscribes with the stored listener before clearing it. Clearing attached also stops
        // any pending timer tick from adding time.
        if (eventService != null) eventService!!.unSubcribeOfflineFlashMinutesEvent(eventListener)
        eventListener = null
        attached = false
        timer.stop()
        waveView.stopWaves()
    }

    private fun updatePlayButtonEnabled() {
        if (playPauseView != null) {
            // The button is enabled only when the feature flag is on, the network is available and
            // the current event code is not STATUS_NO_AUTH; if any one fails, it is disabled.
            playPauseView.isEnabled =
                FloatWindowFeatureFlags.isEnabled(false) &&
                ActivityUtils.isNetworkAvailable(mContext) &&
                OfflineFlashMinutesManager.getEventService().getCurrentEventCode() != OfflineFlashMinutesEventCode.STATUS_NO_AUTH
        }
    }

    private fun applyLayoutParams() {
        // Posted, so positioning runs after the constructor returns rather than during it.
        post(
            object : Runnable {
                override fun run() {
                    // ✅ 更新位置信息
                    updatePosition()
                    // ✅ 应用到 WindowManager
                    if (windowManager != null) {
                        try {
                            // Exceptions from updateViewLayout are swallowed, for example when the
                            // view has not yet been added to the window manager; the previous
                            // layout then stays in place.
                            windowManager!!.updateViewLayout(this@FlashMinutesRecordFloatWindow, windowLayoutParams)
                        } catch (e: Exception) {
                            // 忽略异常
                        }
                    }
                }
            },
        )
    }

    companion object {
    }
}
