/*
 * Runs the playback control bar for the video that the flash-minutes video bundle service has
 * currently selected. It shows that video's progress, play state and speed rate on a seek bar, two
 * time labels, a play/pause icon and a speed button, and turns taps and drags into seek, speed and
 * start/pause calls on the video. onActivityCreated has to run first: it binds the video, looks up
 * every view, wires the click handlers and registers this fragment with the bundle, speaker-filter
 * and highlight services. onDestroy removes those registrations. Milliseconds and seek bar
 * positions are converted both ways in proportion to the bar's max, and an expired record greys
 * out the controls and stops progress updates.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.control

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment
import com.alibaba.android.dingtalkui.widget.loading.DtLoadingViewIft
import com.alibaba.dingtalk.flashminutes.base.FlashMinutesConstants
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController.SpeedRate
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.VideoPlayerExposure
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideoBundleService
import com.alibaba.dingtalk.flashminutes.engine.highlight.HighlightFilterState
import com.alibaba.dingtalk.flashminutes.engine.highlight.IFlashMinutesHighlightFilterService
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.speaker.SpeakerFilterState
import com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm.DurationTag
import com.alibaba.dingtalk.flashminutes.list.FlashMinutesListBottomDialogContainerFragment

import kotlin.math.max
import kotlin.math.min

import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.ColorRes3
import unnamed.FlashMinutesFeatureFlags
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.MainHandler3
import unnamed.ProgressReporter
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.TimeFormatter
import unnamed.VideoJumpBehavior
import unnamed.VideoProgress
import unnamed.ViewUtils

/**
 * Acts as the listener for player callbacks, seek bar drags, speaker and highlight filter changes,
 * and changes to the selected video, so one instance holds the state that all of these callbacks
 * share.
 */
open class FlashMinutesVideoControllerFragment : DingtalkBaseFragment(), OnVideoPlayerListener,
    SeekBar.OnSeekBarChangeListener, IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener, IFlashMinutesHighlightFilterService.OnHighlightFilterStateChangedListener, IFlashMinutesVideoBundleService.OnSelectedVideoChangedListener {

    var backButton: IconFontTextView? = null
        private set
    var speedButton: IconFontTextView? = null
        private set
    var forwardButton: IconFontTextView? = null
        private set
    var offlineSizeText: TextView? = null
        private set

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, onProgressChange
     * still updates the time text but leaves the thumb alone, so player callbacks do not pull the
     * thumb away from under the user's finger.
     */
    private var isSeeking = false
    private var alertDialog: DialogFragment? = null
    private var loadingView: DtLoadingViewIft? = null
    /**
     * The video this fragment is registered on as a play listener. It is replaced only through
     * bindSelectedVideo.
     */
    var video: IFlashMinutesVideo? = null
        private set
    /**
     * Kept so that onDestroy unregisters from the same service instance that onActivityCreated
     * registered with.
     */
    private var videoBundleService: IFlashMinutesVideoBundleService? = null
    var progressSeekBar: HighLightRangeSeekBar? = null
        private set
    var playPauseButton: IconFontTextView? = null
        private set
    private var progressText: TextView? = null
    private var fullTimeText: TextView? = null
    var playPauseIcon: IconFontTextView? = null
        private set
    private var speedAndJumpBlankButton: IconFontTextView? = null
    private var listButton: IconFontTextView? = null

    override fun getLayoutId(): Int {
        return LayoutRes3.fragment_flash_minutes_video_controller
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the video before the views are looked up, so the updateControlsEnabled call
        // further down already sees whether a video exists.
        bindSelectedVideo()
        videoBundleService = FlashMinutesEngine.getInstance().flashMinutes?.videoBundleService?.apply {
            addOnSelectedVideoChangedListener(this@FlashMinutesVideoControllerFragment)
        }

        progressSeekBar = rootView.findViewById(IdRes3.progress)
        playPauseButton = rootView.findViewById(IdRes3.bt_play_pause)
        progressText = rootView.findViewById(IdRes3.progress_text)
        fullTimeText = rootView.findViewById(IdRes3.full_time_text)
        backButton = rootView.findViewById(IdRes3.bt_back_15s)
        forwardButton = rootView.findViewById(IdRes3.bt_forward_15s)
        playPauseIcon = rootView.findViewById(IdRes3.icon_play_pause)
        speedButton = rootView.findViewById(IdRes3.bt_speed)
        speedAndJumpBlankButton = rootView.findViewById(IdRes3.bt_speed_and_jump_blank)
        listButton = rootView.findViewById(IdRes3.bt_flash_minutes_list)
        offlineSizeText = rootView.findViewById(IdRes3.offline_flash_minutes_size)
        loadingView = rootView.findViewById(IdRes3.loading_view)
        // Sets the loading spinner to 20 dp, converted to pixels for the current context.
        loadingView?.setSize(ActivityUtils.dp2px(context, 20f))
        loadingView?.setColor(ResourceUtils.getColor(ColorRes3.ui_common_white1_color))

        FlashMinutesEngine.getInstance().flashMinutes?.flashMinutesDetailPlugin?.run {
            val type = getListButtonTextRes()
            listButton?.text = getString(type)
        }

        progressSeekBar?.setOnSeekBarChangeListener(this)
        // Only one of the two speed controls is made visible. When the flag is on, the combined
        // button opens a chooser dialog; otherwise the plain speed button steps through the rates
        // with onSpeedClicked.
        if (FlashMinutesFeatureFlags.isChooseSpeedDialogEnabled()) {
            ViewUtils.setVisibility(speedAndJumpBlankButton, View.VISIBLE)
            ViewUtils.setVisibility(speedButton, View.GONE)
            speedAndJumpBlankButton?.setOnClickListener {
                FlashMinutesChooseSpeedDialogFragment().show(childFragmentManager, "FlashMinutesChooseSpeedDialogFragment")
            }
        } else {
            ViewUtils.setVisibility(speedAndJumpBlankButton, View.GONE)
            ViewUtils.setVisibility(speedButton, View.VISIBLE)
            speedButton?.setOnClickListener {
                onSpeedClicked()
            }
        }
        // Sets the speed label to the bound video's current rate. If there is no video, the label
        // keeps its layout text.
        refreshSpeedRate()

        playPauseButton?.setOnClickListener {
            togglePlayPause()
        }
        backButton?.setOnClickListener {
            seekBackward()
        }
        forwardButton?.setOnClickListener {
            seekForward()
        }

        listButton?.setOnClickListener {
            // The click can arrive after the fragment is detached, and showing a dialog then would
            // have no valid host.
            if (!isAdded) {
                return@setOnClickListener
            }
            val fragment = FlashMinutesListBottomDialogContainerFragment()
            val bundle = Bundle()
            // Each value goes through safe calls, so a missing flash-minutes object or missing
            // unique info stores null in the bundle instead of failing.
            bundle.putString("bizType", FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.originBizType?.toString())
            bundle.putString("bizOrder", FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.bizId)
            // Comparing with true turns a null chain into false, so missing info is treated as not
            // offline.
            val isOfflineFlashMinutes = FlashMinutesEngine.getInstance().flashMinutes?.uniqueInfo?.isOfflineFlashMinutes == true
            bundle.putBoolean("offline", isOfflineFlashMinutes)
            // userRole is not looked up here; it is copied from this fragment's own arguments.
            bundle.putString("userRole", arguments?.getString("userRole"))
            fragment.arguments = bundle
            activity?.supportFragmentManager?.let { fragment.show(it, "FlashMinutesListBottomDialogContainerFragment") }
        }

        // Runs after all views are assigned, because every view reference is null before the
        // findViewById calls above.
        updateControlsEnabled(video)
        FlashMinutesEngine.getInstance().flashMinutes?.speakerFilterService?.apply {
            addOnSpeakerFilterStateChangedListener(this@FlashMinutesVideoControllerFragment)
        }
        FlashMinutesEngine.getInstance().flashMinutes?.highlightService?.apply {
            addStateChangedListener(this@FlashMinutesVideoControllerFragment)
        }
        FlashMinutesEngine.getInstance().flashMinutes?.infoService?.info?.run {
            // hasExpired returns a nullable Boolean, so null counts as not expired. For an expired
            // record the buttons are recoloured and made unclickable, and the seek bar is disabled
            // and given its disabled thumb.
            if (hasExpired() == true) {
                playPauseButton?.setTextColor(ResourceUtils.getColor(ColorRes3.ui_common_blue2_color))
                backButton?.setTextColor(ResourceUtils.getColor(ColorRes3.ui_common_level4_base_color))
                forwardButton?.setTextColor(ResourceUtils.getColor(ColorRes3.ui_common_level4_base_color))
                speedButton?.setTextColor(ResourceUtils.getColor(ColorRes3.ui_common_level4_base_color))
                playPauseButton?.isClickable = false
                backButton?.isClickable = false
                forwardButton?.isClickable = false
                speedButton?.isClickable = false
                progressSeekBar?.isEnabled = false
                progressSeekBar?.loadDisabledThumb()
            }
        }
    }

    /**
     * Undoes each registration made in onActivityCreated. The dialog is dismissed allowing state
     * loss because the instance state may already have been saved at this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        video?.removeVideoPlayListener(this)
        videoBundleService?.removeOnSelectedVideoChangedListener(this)
        alertDialog?.dismissAllowingStateLoss()
        alertDialog = null

        FlashMinutesEngine.getInstance().flashMinutes?.speakerFilterService?.apply {
            removeOnSpeakerFilterStateChangedListener(this@FlashMinutesVideoControllerFragment)
        }
        FlashMinutesEngine.getInstance().flashMinutes?.highlightService?.apply {
            removeStateChangedListener(this@FlashMinutesVideoControllerFragment)
        }
    }

    /**
     * Detaches from the previous video before attaching to the new selection, so callbacks from a
     * video that is no longer selected stop reaching this fragment. A null selection leaves the
     * fragment with no video listener.
     */
    fun bindSelectedVideo() {
        video?.removeVideoPlayListener(this)
        video = FlashMinutesEngine.getInstance().flashMinutes?.videoBundleService?.selectedVideo
        video?.addVideoPlayListener(this)
    }

    /**
     * The oldVideo and newVideo parameters are ignored; the service's current selection is read
     * again, and the controls are enabled or disabled to match it.
     */
    override fun onSelectedVideoChanged(oldVideo: IFlashMinutesVideo?, newVideo: IFlashMinutesVideo?) {
        bindSelectedVideo()
        updateControlsEnabled(video)
    }

    /**
     * Enabled state follows whether a video is present, so a null video disables all eight
     * controls. The activated flag is set to true on seven of them whatever the video is.
     */
    fun updateControlsEnabled(video: IFlashMinutesVideo?) {
        progressSeekBar?.isEnabled = video != null
        playPauseButton?.isEnabled = video != null
        progressText?.isEnabled = video != null
        fullTimeText?.isEnabled = video != null
        backButton?.isEnabled = video != null
        forwardButton?.isEnabled = video != null
        playPauseIcon?.isEnabled = video != null
        speedButton?.isEnabled = video != null

        playPauseButton?.isActivated = true
        progressText?.isActivated = true
        fullTimeText?.isActivated = true
        backButton?.isActivated = true
        forwardButton?.isActivated = true
        playPauseIcon?.isActivated = true
        speedButton?.isActivated = true
    }

    /**
     * Reset clears the speaker ranges. Selected maps each range's start time in milliseconds to a
     * bar position equal to start divided by duration times max. For example, 150000 ms in a
     * 600000 ms video on a bar with max 1000 gives position 250. Nothing changes if the video, the
     * bar or the time ranges are null.
     */
    override fun onSpeakerFilterStateChanged(state: SpeakerFilterState) {
        when (state) {
            SpeakerFilterState.Reset -> {
                progressSeekBar?.setFilterSpeakerRanges(null)
            }
            SpeakerFilterState.Selected -> {
                video?.let { currentVideo ->
                    progressSeekBar?.max?.let { maxProgress ->
                        FlashMinutesEngine.getInstance().flashMinutes?.speakerFilterService?.speakerTimeRange?.let { speakerTimeRange ->
                            val filterProgressList = ArrayList<Pair<Int, DurationTag>>()
                            // Floating-point division keeps the fraction; integer division would
                            // turn every start earlier than the end into 0.
                            val lostProgressMultiplier = { progressValue: Long ->
                                (progressValue.toFloat() / currentVideo.meta.duration * maxProgress).toInt()
                            }
                            speakerTimeRange.forEach {
                                filterProgressList.add(lostProgressMultiplier(it.first) to it.second)
                            }
                            progressSeekBar?.setFilterSpeakerRanges(filterProgressList)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Only the Highlight state redraws; other states leave the current highlight ranges on the
     * bar. It uses the same start-to-position scaling as the speaker ranges, and a null range list
     * sends an empty list to the bar.
     */
    override fun onHighlightFilterStateChanged(state: HighlightFilterState) {
        when (state) {
            HighlightFilterState.Highlight -> {
                video?.let { currentVideo ->
                    progressSeekBar?.max?.let { maxProgress ->
                        val highlightTimeRange = FlashMinutesEngine.getInstance().flashMinutes?.highlightService?.highlightTimeRange
                        val filterProgressList = ArrayList<Pair<Int, DurationTag>>()
                        val lostProgressMultiplier = { progressValue: Long ->
                            (progressValue.toFloat() / currentVideo.meta.duration * maxProgress).toInt()
                        }
                        highlightTimeRange?.forEach {
                            filterProgressList.add(lostProgressMultiplier(it.first) to it.second)
                        }
                        progressSeekBar?.setHighlightRanges(filterProgressList)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Called by the player as playback moves. It does nothing when the fragment is detached or the
     * record has expired. Otherwise it scales current time by total time into bar units; for
     * example, 30000 of 120000 ms on a bar with max 1000 gives 250.
     */
    override fun onProgressChange(progress: VideoProgress) {
        if (!isAdded) {
            return
        }

        FlashMinutesEngine.getInstance().flashMinutes?.infoService?.info?.run {
            if (hasExpired() == true) {
                return
            }
        }

        updateProgressTextWithMsec(progress)
        if (!isSeeking) {
            progressSeekBar?.run {
                val progressRate = progress.currentMsec().toFloat() / progress.totalMsec() * max
                setProgress(progressRate.toInt())
            }
        }
    }

    /**
     * Ignores changes made in code, such as those from onProgressChange, so only user drags seek.
     * Each drag step seeks right away; for example, position 250 of max 1000 on a 120000 ms video
     * seeks to 30000 ms. ProgressReporter receives isSeeking, which is true for the whole drag.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }

        if (!isAdded) {
            return
        }

        video?.progress?.run {
            seekBar?.run {
                val progressRate = progress.toFloat() / max
                val realProgress = (totalMsec() * progressRate).toInt()

                this@FlashMinutesVideoControllerFragment.video?.seekTo(realProgress)
                ProgressReporter.report(realProgress, this@FlashMinutesVideoControllerFragment.isSeeking)
            }
        }
    }

    /**
     * Sets jump type 2 for a drag. The release, the 15-second buttons and other seek paths set
     * jump type 1.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
        VideoJumpBehavior.setJumpType(2)
    }

    /**
     * On release, seeks once more to the final thumb position, clamped to at least 0, and then
     * lets player progress move the thumb again.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        video?.progress?.run {
            seekBar?.run {
                VideoJumpBehavior.setJumpType(1)
                val progressRate = this.progress.toFloat() / this.max
                val realProgress = (totalMsec() * progressRate).toInt()
                video?.seekTo(max(0, realProgress))
                isSeeking = false
            }
        }
    }

    /**
     * Returns true when there is no video and nothing was done, and false after seeking. The jump
     * is 15000 ms, capped at the total; for example, from 110000 ms in a 120000 ms video it seeks
     * to 120000.
     */
    fun seekForward(): Boolean {
        if (video == null) {
            return true
        }
        VideoJumpBehavior.setJumpType(1)
        video?.let {
            it.seekTo(min(it.progress.currentMsec() + 15000, it.progress.totalMsec()))
        }
        return false
    }

    /**
     * Mirrors seekForward but clamps at 0; for example, from 8000 ms it seeks to 0 instead of
     * -7000.
     */
    fun seekBackward(): Boolean {
        if (video == null) {
            return true
        }
        VideoJumpBehavior.setJumpType(1)
        video?.let {
            it.seekTo(max(0, it.progress.currentMsec() - 15000))
        }
        return false
    }

    fun onSpeedClicked() {
        if (!isAdded) {
            return
        }
        cycleSpeedRate()
    }

    /**
     * Goes through getSpeedRates in list order and picks the first rate that is strictly faster
     * than the current one. If the current rate is Triple, the first entry that is not faster sets
     * Half instead. With no video every entry is skipped, but the click is still tracked.
     */
    fun cycleSpeedRate() {
        FlashMinutesAnalytics.trackClick("clickRapid")
        for (cycleTab in FlashMinutesConstants.getSpeedRates()) {
            val currentRate = video?.speedRate ?: continue
            if (cycleTab.rateFloat > currentRate.rateFloat) {
                // 如果有比下一档更高的倍速模式，则进行倍速切换
                video?.setPlaySpeedRate(cycleTab)
                return
            } else if (currentRate.rateFloat == SpeedRate.Triple.rateFloat) {
                // 3倍模式，切换到0.5倍模式
                video?.setPlaySpeedRate(SpeedRate.Half)
                return
            }
        }
    }

    /**
     * Called from setup and from the player's rate callback. The isAdded check stops getText from
     * running on a detached fragment.
     */
    fun refreshSpeedRate() {
        if (!isAdded) {
            return
        }
        video?.speedRate?.run {
            updateSpeedRateText(this)
        }
    }

    /**
     * Maps each known rate to its icon-font label. Any other rate leaves the current label
     * unchanged.
     */
    fun updateSpeedRateText(rate: SpeedRate) {
        when (rate) {
            SpeedRate.Half -> {
                speedButton?.text = getText(StringRes2.icon_fastforward_0_5x)
            }
            SpeedRate.Normal -> {
                speedButton?.text = getText(StringRes2.icon_fastforward_1_0x)
            }
            SpeedRate.OneAndQuarter -> {
                speedButton?.text = getText(StringRes2.icon_fastforward_1_25x_forandroid)
            }
            SpeedRate.OneAndHalf -> {
                speedButton?.text = getText(StringRes2.icon_fastforward_1_5x)
            }
            SpeedRate.Double -> {
                speedButton?.text = getText(StringRes2.icon_fastforward_2_0x)
            }
            SpeedRate.Triple -> {
                speedButton?.text = getText(StringRes2.icon_fastforward_3_0x)
            }
            else -> {}
        }
    }

    /**
     * Every rate change reported by the player, whether it came from the cycling button or the
     * dialog, refreshes the label here.
     */
    override fun onVideoPlaySpeedRateChanged(rate: SpeedRate) {
        refreshSpeedRate()
    }

    override fun onVideoPlayClick() {
    }

    override fun onVideoPlayFullscreenChanged(isFullscreen: Boolean) {
    }

    /**
     * Pauses only when the state is exactly Playing; any other state, including Loading and
     * Completed, tries to start. When the network-check flag is on and no network is available,
     * the error dialog is shown instead of starting.
     */
    fun togglePlayPause() {
        if (video?.videoState == OnVideoPlayerListener.VideoPlayState.Playing) {
            video?.pause()
        } else {
            if (!FlashMinutesFeatureFlags.isPlayNetworkCheckEnabled() || (ActivityUtils.isNetworkAvailable(ResourceUtils.getAppContext()))) {
                video?.start()
            } else {
                showNetworkErrorDialog()
            }
        }
    }

    /**
     * Returns early when the fragment or activity is gone, because each branch reads string
     * resources or changes views.
     */
    override fun onVideoPlayStateChange(state: OnVideoPlayerListener.VideoPlayState) {
        if (!isAdded || !ActivityUtils.isActivityAvailable(activity)) {
            return
        }
        when (state) {
            OnVideoPlayerListener.VideoPlayState.Playing -> {
                playPauseIcon?.setText(getString(StringRes2.icon_dingstop_fill))
            }
            // Completed sets the thumb and the current-time label to 0 but keeps the total time,
            // then shows the play icon.
            OnVideoPlayerListener.VideoPlayState.Completed -> {
                progressSeekBar?.progress = 0
                val progress = VideoProgress().apply {
                    setCurrentMsec(0)
                    setTotalMsec(video?.progress?.totalMsec() ?: 0)
                }
                updateProgressTextWithMsec(progress)
                playPauseIcon?.setText(getString(StringRes2.icon_dingplay_fill))
            }
            // Each Loading event posts its own 5000 ms task. That task checks the fragment and
            // activity again because either may be gone by the time it runs. It then hides the
            // spinner and, if the network is unavailable, dispatches NetworkError through
            // VideoPlayerExposure.
            OnVideoPlayerListener.VideoPlayState.Loading -> {
                showLoading()
                // 5s 后隐藏加载状态，若此时无网络则通知网络错误
                MainHandler3.getHandler().postDelayed({
                    if (!isAdded || !ActivityUtils.isActivityAvailable(activity)) {
                        return@postDelayed
                    }
                    hideLoading()
                    if (!ActivityUtils.isNetworkAvailable(ResourceUtils.getAppContext())) {
                        VideoPlayerExposure.dispatchVideoPlayState(OnVideoPlayerListener.VideoPlayState.NetworkError)
                    }
                }, 5000)
            }
            OnVideoPlayerListener.VideoPlayState.NetworkError -> {
                showNetworkErrorDialog()
                playPauseIcon?.setText(getString(StringRes2.icon_dingplay_fill))
            }
            else -> {
                playPauseIcon?.setText(getString(StringRes2.icon_dingplay_fill))
            }
        }
    }

    /**
     * Updates both the current-time and total-time labels from the same progress object, so the
     * two labels always show values from the same callback.
     */
    fun updateProgressTextWithMsec(progress: VideoProgress) {
        if (!isAdded) {
            return
        }
        progressText?.text = TimeFormatter.formatTime(progress.currentMsec())
        fullTimeText?.text = TimeFormatter.formatTime(progress.totalMsec())
    }

    fun showPlayIcon() {
        ViewUtils.setVisibility(playPauseIcon, View.VISIBLE)
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, so the spinner can take its place without
     * moving other views.
     */
    fun hidePlayIcon() {
        ViewUtils.setVisibility(playPauseIcon, View.INVISIBLE)
    }

    /**
     * Replaces the play icon with the spinner; hideLoading reverses this.
     */
    fun showLoading() {
        ViewUtils.setVisibility(loadingView, View.VISIBLE)
        hidePlayIcon()
    }

    fun showNetworkErrorDialog() {
        if (!isAdded) {
            return
        }
        if (!ActivityUtils.isActivityAvailable(activity)) {
            return
        }
        // The cast follows the check that the activity is available. The dialog is shown on the
        // activity's fragment manager, not this fragment's child manager.
        val activity = activity as FragmentActivity
        val builder =
            DtAlertDialogFragment.Builder(activity, activity.supportFragmentManager)
        builder.setTitle(ResourceUtils.getString(StringRes2.dt_flash_minutes_network_not_reachable))
            .setMessage(ResourceUtils.getString(StringRes2.dt_flash_minutes_check_network_status))
            .setPositiveButton(ResourceUtils.getString(StringRes2.dt_flash_minutes_i_know))
        // The dialog is shown only if the builder reports that it is not already showing.
        if (!builder.isShowing()) {
            builder.show()
        }
    }

    /**
     * Stops the spinner's animation as well as hiding it, then shows the play icon again.
     */
    fun hideLoading() {
        ViewUtils.setVisibility(loadingView, View.GONE)
        loadingView?.stopLoading()
        showPlayIcon()
    }

    companion object
}
