/*
 * Drives the playback control bar for offline flash minutes. Once the activity is created, it puts
 * each control behind an audio-generating check and starts an OfflineAudioTask for some business
 * types. It also listens on a local broadcast for media readiness. When that broadcast arrives, it
 * rebinds the selected video and refreshes the controls, which are activated only once a video
 * exists and are locked when the minutes have expired. The receiver registered in
 * onActivityCreated is unregistered in onDestroy, and a capped count badge is shown for the
 * offline list.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.control

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IOfflineFlashMinutesList
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import unnamed.ActivityUtils
import unnamed.ColorRes3
import unnamed.OfflineAudioTask
import unnamed.ResourceUtils
import unnamed.StringRes2

class OfflineFlashMinutesVideoControllerFragment : FlashMinutesVideoControllerFragment(), IOfflineFlashMinutesList {

    /**
     * Created inside the runnable posted in registerMediaReadyReceiver, so it stays null until the
     * root view runs that post.
     */
    private var audioTask: OfflineAudioTask? = null

    /**
     * Kept so onDestroy can unregister the same instance that was registered; it stays null if
     * registration never ran.
     */
    private var mediaReadyReceiver: BroadcastReceiver? = null

    /**
     * Activated tracks whether a video is bound, while enabled is reset to true for every control;
     * hideCardTextStyle must run last so its expired-state lockout overrides these resets.
     */
    private fun updateControlStates(video: IFlashMinutesVideo?) {
        if (null == video) {
            progressSeekBar?.loadDisabledThumb()
        } else {
            progressSeekBar?.loadThumb()
        }
        playPauseButton?.isActivated = video != null
        backButton?.isActivated = video != null
        forwardButton?.isActivated = video != null
        playPauseIcon?.isActivated = video != null
        speedButton?.isActivated = video != null
        progressSeekBar?.isEnabled = true
        playPauseButton?.isEnabled = true
        backButton?.isEnabled = true
        forwardButton?.isEnabled = true
        playPauseIcon?.isEnabled = true
        speedButton?.isEnabled = true
        hideCardTextStyle()
    }

    private fun hideCardTextStyle() {
        // Only expired minutes change anything here; otherwise the states set by
        // updateControlStates are left as they are.
        if (FlashMinutesEngine.holder.get().flashMinutes?.infoService?.info?.hasExpired() == true) {
            //如果纪要过期，则设置为不可点击的样式+不加选中背景色
            playPauseButton?.setTextColor(
                ResourceUtils.getColor(ColorRes3.ui_common_blue2_color)
            )
            backButton?.setTextColor(
                ResourceUtils.getColor(ColorRes3.ui_common_level4_base_color)
            )
            forwardButton?.setTextColor(
                ResourceUtils.getColor(ColorRes3.ui_common_level4_base_color)
            )
            speedButton?.setTextColor(
                ResourceUtils.getColor(ColorRes3.ui_common_level4_base_color)
            )
            playPauseButton?.isClickable = false
            backButton?.isClickable = false
            forwardButton?.isClickable = false
            speedButton?.isClickable = false
            speedButton?.isActivated = false
            progressSeekBar?.isEnabled = false
            progressSeekBar?.loadDisabledThumb()
            speedButton?.setBackgroundDrawable(null)
        }
    }

    private fun registerMediaReadyReceiver() {
        // Deferred until the root view processes its message queue; the task is started, with this
        // fragment as argument, only for the FlashMeeting and Doc business types.
        this.rootView?.post {
            this.audioTask = OfflineAudioTask()
            val bizType = FlashMinutesEngine.holder.get().flashMinutes?.uniqueInfo?.offlineFlashMinutesBizType
            if (bizType == OfflineFlashMinutesBizType.FlashMeeting || bizType == OfflineFlashMinutesBizType.Doc) {
                this.audioTask?.start(this)
            }
        }
        val filter = IntentFilter()
        filter.addAction("com.flash.minutes.media.ready")
        mediaReadyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                if (action == "com.flash.minutes.media.ready") {
                    // The broadcast can arrive after the fragment is detached or its activity is
                    // gone, so the UI work is skipped in that case.
                    if (isAdded && ActivityUtils.isActivityAlive(activity)) {
                        bindSelectedVideo()
                        updateControlStates(video)
                    }
                }
            }
        }
        // With no context the receiver object exists but is never registered, and onDestroy
        // likewise skips unregistering when context is null.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(mediaReadyReceiver!!, filter)
        }
    }

    /**
     * 按原始业务类型判断是否为离线纪要
     */
    private fun isOriginBizTypeOffline(): Boolean {
        val bizType = FlashMinutesEngine.holder.get().flashMinutes?.uniqueInfo?.originBizType
        return OfflineFlashMinutesBizType.isOffline(bizType)
    }

    /**
     * Returns true, after showing a toast, only while no video is bound and the origin business
     * type is offline; callers treat true as a signal to swallow the input.
     */
    private fun checkAudioGenerating(): Boolean {
        if (null == video && isOriginBizTypeOffline()) {
            DtToastTool.showToast(
                getString(StringRes2.dt_flash_minutes_generating_audio_file),
                Toast.LENGTH_SHORT
            )
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returning true from a touch listener consumes the event, so the seek bar cannot be
        // dragged while the audio is still being generated.
        progressSeekBar?.setOnTouchListener { view, event ->
            return@setOnTouchListener checkAudioGenerating()
        }
        speedButton?.setOnClickListener {
            if (checkAudioGenerating()) return@setOnClickListener
            onSpeedClicked()
        }
        playPauseButton?.setOnClickListener {
            if (checkAudioGenerating()) return@setOnClickListener
            togglePlayPause()
        }
        backButton?.setOnClickListener {
            if (checkAudioGenerating()) return@setOnClickListener
            seekBackward()
        }
        forwardButton?.setOnClickListener {
            if (checkAudioGenerating()) return@setOnClickListener
            seekForward()
        }
        registerMediaReadyReceiver()
        // Sets the initial state, for example a disabled thumb and non-activated buttons while
        // video is still null, until the media-ready broadcast refreshes it.
        updateControlStates(video)
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.let { ctx ->
            mediaReadyReceiver?.let {
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(it)
            }
        }
    }

    override fun onOfflineFlashMinutesSize(count: Int) {
        offlineSizeText?.visibility = View.VISIBLE
        // Caps the badge text: 150 shows "99+", 99 shows "99", and 0 still shows "0" because the
        // view is made visible before the check.
        if (count > 99) {
            offlineSizeText?.text = "99+"
        } else {
            offlineSizeText?.text = count.toString()
        }
    }
}
