/*
 * Builds and wires the overlay controls for a video player: play and time views, a seek bar, a
 * subtitle toggle and, in the fullscreen variant, 15-second skip buttons and a speed button. A
 * companion factory inflates one of two layouts, fills the view fields, then calls initialize,
 * which attaches click handlers, forwards nearby touches to the seek bar and registers this object
 * with the text, speaker-filter and video services. Those services call back to keep the subtitle
 * label, the speed label and the highlighted speaker ranges in step. unregisterListeners removes
 * the same registrations and the touch listener.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.control

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.alibaba.dingtalk.flashminutes.base.FlashMinutesConstants
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController.SpeedRate
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesTextService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.speaker.SpeakerFilterState
import kotlin.math.max
import kotlin.math.min
import unnamed.AvsdkVideoDrawables
import unnamed.BasePlayerController
import unnamed.Analytics
import unnamed.FeatureFlags
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.ResourceUtils
import unnamed.StringRes
import unnamed.SubtitleTracker
import unnamed.VideoJumpBehavior
import unnamed.VideoProgress

/**
 * Holds the views of the flash minutes video player controller
 */
class VideoPlayerControllerHolder : BasePlayerController(),
    IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener,
    IFlashMinutesTextService.OnSubtitleChangedListener, OnVideoPlayerListener {

    // The following views are set by the factory methods of the companion object
    lateinit var rootLayout: View

    /**
     * Must be assigned before initialize runs, because initialize reads it without a null check.
     */
    lateinit var subtitleSwitch: TextView

    /**
     * Only createFullscreenController assigns the three buttons; in the normal layout they stay
     * null and every call on them is skipped by the safe calls.
     */
    private var backButton: TextView? = null
    private var forwardButton: TextView? = null
    private var speedButton: TextView? = null

    /**
     * Captured once in initialize, and only when the speed-rate feature flag is on; with the flag
     * off it stays null and both seek methods return true without seeking.
     */
    private var currentVideo: IFlashMinutesVideo? = null

    /**
     * Seeks 15 seconds forward; returns true when there is no video
     */
    fun seekForward(): Boolean {
        // The true result tells the caller nothing was done.
        if (currentVideo == null) return true
        VideoJumpBehavior.track(1)
        // The target is capped at progress.total; for example, current 100000 and total 110000
        // seeks to 110000 rather than 115000.
        currentVideo?.seekTo(min(currentVideo!!.progress.current + 15 * 1000, currentVideo!!.progress.total))
        return false
    }

    /**
     * Seeks 15 seconds backward; returns true when there is no video
     */
    fun seekBackward(): Boolean {
        if (currentVideo == null) return true
        VideoJumpBehavior.track(1)
        // Floored at 0, so current 9000 seeks to 0.
        currentVideo?.seekTo(max(0, currentVideo!!.progress.current - 15 * 1000))
        return false
    }

    /**
     * Initialize
     */
    fun initialize() {
        // Reads controllerLayout and seekBar, so the factory assigns them before calling
        // initialize.
        setupRangeSeekBarTouch()
        // Flips the service flag and reports the new value; the label is refreshed even when no
        // text service exists, which then shows the off label.
        subtitleSwitch.setOnClickListener {
            FlashMinutesEngine.get().flashMinutes?.textService?.let {
                val subtitleEnable = !it.isSubtitleEnable
                it.isSubtitleEnable = subtitleEnable
                SubtitleTracker.track(subtitleEnable)
            }
            updateSubtitleText()
        }

        if (FeatureFlags.supportSpeedRate()) {
            // The video, the speed label and the play listener are set up only under this flag, so
            // speed changes and skip buttons have no effect without it.
            currentVideo = FlashMinutesEngine.get().flashMinutes?.videoBundleService?.selectedVideo
            speedButton?.setOnClickListener {
                cycleSpeedRate()
                refreshSpeedRate()
            }
            // Shows the starting rate once; later changes arrive through
            // onVideoPlaySpeedRateChanged.
            currentVideo?.speedRate?.let { showSpeedRate(it) }
            forwardButton?.setOnClickListener { seekForward() }
            backButton?.setOnClickListener { seekBackward() }
            currentVideo?.addVideoPlayListener(this)
        }
        subtitleSwitch.visibility = View.VISIBLE
        updateSubtitleText()
        // These registrations are undone in unregisterListeners, which the owner must call to stop
        // callbacks to this holder.
        FlashMinutesEngine.get().flashMinutes?.textService?.addOnSubtitleChangedListener(this)
        FlashMinutesEngine.get().flashMinutes?.speakerFilterService?.addOnSpeakerFilterStateChangedListener(this)
    }

    /**
     * Unregister listener
     */
    fun unregisterListeners() {
        FlashMinutesEngine.get().flashMinutes?.textService?.removeOnSubtitleChangedListener(this)
        FlashMinutesEngine.get().flashMinutes?.speakerFilterService?.removeOnSpeakerFilterStateChangedListener(this)
        currentVideo?.removeVideoPlayListener(this)
        // Drops the touch forwarding set up by setupRangeSeekBarTouch.
        controllerLayout.setOnTouchListener(null)
    }

    /**
     * Switches to the next faster speed rate, wrapping from triple to half speed
     */
    private fun cycleSpeedRate() {
        Analytics.ut("clickRapid")
        // Walks the rates in list order and picks the first one faster than the current rate. If
        // no listed rate is faster and the current rate is not Triple, nothing changes.
        FlashMinutesConstants.speedRates.forEach {
            // With no video or no rate, each element is skipped and the speed stays as it is.
            val speedRate = currentVideo?.speedRate ?: return@forEach
            if (it.rateFloat > speedRate.rateFloat) {
                currentVideo?.setPlaySpeedRate(it)
                return
            } else if (speedRate.rateFloat == SpeedRate.Triple.rateFloat) {
                currentVideo?.setPlaySpeedRate(SpeedRate.Half)
                return
            }
        }
    }

    /**
     * Selected converts the filter's time ranges into seek-bar units and highlights them; Reset
     * clears them. Both branches require seekBar to be a HighLightRangeSeekBar.
     */
    override fun onSpeakerFilterStateChanged(state: SpeakerFilterState) {
        when (state) {
            SpeakerFilterState.Selected -> {
                FlashMinutesEngine.get().flashMinutes?.videoBundleService?.selectedVideo?.let { video ->
                    seekBar?.max?.let { max ->
                        FlashMinutesEngine.get().flashMinutes?.speakerFilterService?.speakerTimeRange?.let { ranges ->
                            (seekBar as HighLightRangeSeekBar).setFilterSpeakerRanges(ranges.map { range ->
                                val left = range.first.toFloat() / video.meta.duration * max
                                // The start is scaled by seek-bar max over duration; for example,
                                // start 30000, duration 120000 and max 1000 give 250. The second
                                // value is passed through unchanged.
                                Pair(left.toInt(), range.second)
                            })
                        }
                    }
                }
            }
            // Passing null removes every highlighted range.
            SpeakerFilterState.Reset -> {
                (seekBar as HighLightRangeSeekBar).setFilterSpeakerRanges(null)
            }
        }

    }

    /**
     * Display speedRate
     */
    fun showSpeedRate(speedRate: SpeedRate) {
        // Covers each SpeedRate value; HalfAndQuarter uses a literal label instead of a string
        // resource.
        when (speedRate) {
            SpeedRate.Normal -> speedButton?.text = ResourceUtils.getString(StringRes.icon_fastforward_1_0x)
            SpeedRate.Half -> speedButton?.text = ResourceUtils.getString(StringRes.icon_fastforward_0_5x)
            SpeedRate.OneAndQuarter -> speedButton?.text = ResourceUtils.getString(StringRes.icon_fastforward_1_25x_forandroid)
            SpeedRate.OneAndHalf -> speedButton?.text = ResourceUtils.getString(StringRes.icon_fastforward_1_5x)
            SpeedRate.Double -> speedButton?.text = ResourceUtils.getString(StringRes.icon_fastforward_2_0x)
            SpeedRate.Triple -> speedButton?.text = ResourceUtils.getString(StringRes.icon_fastforward_3_0x)
            SpeedRate.HalfAndQuarter -> speedButton?.text = "0.75x"
        }
    }

    /**
     * Shows the current video's speedRate
     */
    private fun refreshSpeedRate() {
        // Reads the rate back from the video instead of using a value computed here, so the label
        // matches what the player holds.
        currentVideo?.speedRate?.let { showSpeedRate(it) }
    }

    /**
     * Update subtitle information based on subtitle visibility
     * Note that this function may not only be called once
     */
    private fun updateSubtitleText() {
        // The comparison with true treats a missing service like disabled subtitles.
        subtitleSwitch.text = if (FlashMinutesEngine.get().flashMinutes?.textService?.isSubtitleEnable == true) {
            subtitleSwitch.context.getString(StringRes.icon_XDS_subtitles_on)
        } else {
            subtitleSwitch.context.getString(StringRes.icon_XDS_subtitles_off)
        }
    }

    /**
     * Forwards touches near the seekBar to it as a simulated event at the seekBar's vertical middle,
     * with x clamped to the seekBar's width
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupRangeSeekBarTouch() {
        // Widens the seek bar's touch area. Touches within 100 px above or below its hit rect, and
        // inside its left and right edges, are rebuilt as a new event and handed to the seek bar.
        controllerLayout?.setOnTouchListener { v, event ->
            val seekbarRect = Rect()
            // The hit rect is in the seek bar's parent coordinates, and it is compared with the
            // layout's event coordinates.
            seekBar.getHitRect(seekbarRect)
            if (event.y >= seekbarRect.top - 100 && event.y <= seekbarRect.bottom + 100 && event.x >= seekbarRect.left && event.x <= seekbarRect.right) {
                // For a rect with top 500 and bottom 540, a touch at y 430 passes the 400 lower
                // limit and is moved to y 520.
                val yMiddle: Float = (seekbarRect.top + (seekbarRect.height().toFloat()) / 2)
                // Makes x relative to the seek bar; with left 40, a touch at x 300 becomes 260.
                val invalidX = event.x - seekbarRect.left
                val validX =
                    if (invalidX < 0) 0f else if (invalidX > seekbarRect.width()) seekbarRect.width()
                        .toFloat() else invalidX
                // Keeps the original times, action and meta state so down, move and up sequences
                // still reach the seek bar in order.
                val onTouchEvent = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    validX,
                    yMiddle,
                    event.metaState
                )
                // Returning the seek bar's result lets the layout consume the touch only when the
                // seek bar handled it.
                return@setOnTouchListener seekBar.onTouchEvent(onTouchEvent)
            }
            // Touches outside the band are not consumed and continue to other handlers.
            false
        }
    }

    override fun onSubtitleChanged(text: String?) {
        // Do nothing
    }

    /**
     * Keeps the label in step when subtitles are toggled outside this controller.
     */
    override fun onSubtitleEnableChanged(subtitleEnable: Boolean) {
        updateSubtitleText()
    }

    override fun onVideoPlayStateChange(state: OnVideoPlayerListener.VideoPlayState) {
        // Do nothing
    }

    override fun onVideoPlayFullscreenChanged(isFullScreen: Boolean) {
        // Do nothing
    }

    override fun onVideoPlayClick() {
        // Do nothing
    }

    /**
     * Updates the label when the rate changes from any source, including cycleSpeedRate.
     */
    override fun onVideoPlaySpeedRateChanged(speedRate: SpeedRate) {
        refreshSpeedRate()
    }

    override fun onProgressChange(progress: VideoProgress) {
        // Do nothing
    }

    companion object {
        /**
         * Builds the normal layout without back, forward or speed buttons; every view is assigned
         * before initialize so its lookups find them.
         */
        fun createPlayerController(context: Context): VideoPlayerControllerHolder {
            val controllerHolder = VideoPlayerControllerHolder()
            // Inflated without a parent, so the match-parent layout params are set by hand below.
            val controllerContentView = LayoutInflater.from(context).inflate(LayoutRes.flash_minutes_layout_video_player_controller, null, false)

            controllerHolder.controllerLayout = controllerContentView.findViewById<View>(IdRes.video_controller_layout)
            controllerHolder.playLayout = controllerContentView.findViewById<View>(IdRes.video_controller_play_layout)
            controllerHolder.playButton = controllerContentView.findViewById<ImageView>(IdRes.video_controller_play_btn)
            controllerHolder.currentTimeView = controllerContentView.findViewById<TextView>(IdRes.video_controller_current_time)
            controllerHolder.totalTimeView = controllerContentView.findViewById<TextView>(IdRes.video_controller_total_time)
            controllerHolder.seekBar = controllerContentView.findViewById<SeekBar>(IdRes.video_controller_seekBar)
            controllerHolder.fullscreenButton = controllerContentView.findViewById<ImageView>(IdRes.video_controller_fullscreen)
            controllerHolder.pauseIconRes = AvsdkVideoDrawables.avsdk_video_btn_pause
            controllerHolder.startIconRes = AvsdkVideoDrawables.avsdk_video_btn_start
            controllerHolder.fullscreenIconRes = AvsdkVideoDrawables.avsdk_video_fullscreen
            controllerHolder.unfullscreenIconRes = AvsdkVideoDrawables.avsdk_video_unfullscreen

            controllerContentView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            controllerHolder.rootLayout = controllerContentView
            controllerHolder.subtitleSwitch = controllerContentView.findViewById<TextView>(
                IdRes.video_controller_subtitle
            )
            // Must come last, after subtitleSwitch is assigned, since initialize reads it.
            controllerHolder.initialize()
            return controllerHolder
        }

        /**
         * Build full-screen layout
         */
        fun createFullscreenController(context: Context): VideoPlayerControllerHolder {
            val controllerHolder = VideoPlayerControllerHolder()
            val controllerContentView = LayoutInflater.from(context).inflate(LayoutRes.flash_minutes_layout_video_player_controller_fullscreen, null, false)

            controllerHolder.controllerLayout = controllerContentView.findViewById<View>(IdRes.video_controller_layout)
            controllerHolder.playLayout = controllerContentView.findViewById<View>(IdRes.video_controller_play_layout)
            controllerHolder.playButton = controllerContentView.findViewById<ImageView>(IdRes.video_controller_play_btn)
            controllerHolder.currentTimeView = controllerContentView.findViewById<TextView>(IdRes.video_controller_current_time)
            controllerHolder.totalTimeView = controllerContentView.findViewById<TextView>(IdRes.video_controller_total_time)
            controllerHolder.seekBar = controllerContentView.findViewById<SeekBar>(IdRes.video_controller_seekBar)
            controllerHolder.backButton = controllerContentView.findViewById(IdRes.bt_back_15s)
            controllerHolder.forwardButton = controllerContentView.findViewById(IdRes.bt_forward_15s)
            // Bound before initialize so the speed and skip click handlers attach to them.
            controllerHolder.speedButton = controllerContentView.findViewById(IdRes.bt_speed)

            controllerHolder.pauseIconRes = AvsdkVideoDrawables.avsdk_video_btn_pause
            controllerHolder.startIconRes = AvsdkVideoDrawables.avsdk_video_btn_start
            controllerHolder.fullscreenIconRes = AvsdkVideoDrawables.avsdk_video_fullscreen
            controllerHolder.unfullscreenIconRes = AvsdkVideoDrawables.avsdk_video_unfullscreen

            controllerContentView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            controllerHolder.rootLayout = controllerContentView
            controllerHolder.subtitleSwitch = controllerContentView.findViewById<TextView>(
                IdRes.video_controller_subtitle
            )
            // All fields used by initialize are set at this point.
            controllerHolder.initialize()
            return controllerHolder
        }
    }

}
