/*
 * Offline audio player built on the V2 base that fills its single playable item from polled play
 * info. onActivityCreated starts loadPlayInfo only while isNotStarted holds. A successful poll
 * turns the play info plus the engine's record info into one MinutesRecordModel and installs a new
 * bundle service on the engine. It then registers this fragment, selects index 0 and calls
 * onVideoChanged, which stores the selection as pendingVideo and calls reinitVideoConfig.
 * Afterwards it broadcasts "com.flash.minutes.media.ready". createPlayerConfig always returns
 * audio mode with autoplay off.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.FlashMinutesPlayInfoCallBack
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesRecordModel
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo
import unnamed.ActivityUtils
import unnamed.CollectionUtils3
import unnamed.FlashMinutesLogger
import unnamed.FlashMinutesPlayInfoPresenter
import unnamed.FlashMinutesServiceBase
import unnamed.PlayerConfig
import unnamed.VideoBundleFactory

class OfflineFlashMinutesVideoPlayerFragmentV2 : FlashMinutesBaseVideoPlayerFragmentV2() {
    override fun onVideoChanged() {
        // With no selected item, the pending video is cleared and reinitVideoConfig is not called.
        pendingVideo = videoBundleService?.selectedVideo
        if (pendingVideo == null) {
            return
        }
        reinitVideoConfig()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Polling is skipped once the selected item has a non-zero position.
        if (isNotStarted()) {
            loadPlayInfo()
        }
    }

    fun loadPlayInfo() {
        val info = FlashMinutesEngine.holder.engine.flashMinutes
        // Taken from the engine first so the isNotStarted check at 239 uses the current service.
        videoBundleService = info?.videoBundleService
        if (isNotStarted()) {
            // A failed query is ignored in queryFail, leaving nothing selected and no broadcast
            // sent.
            FlashMinutesPlayInfoPresenter()
                .startPolling(object : FlashMinutesPlayInfoCallBack {
                    override fun querySuccess(playInfo: QueryPlayInfo?) {
                        // Results that arrive after detach or after the activity dies are dropped.
                        if (isAdded && ActivityUtils.isAlive(activity)) {
                            if (playInfo == null) {
                                return
                            }
                            // Rechecked because playback may have begun while polling; the
                            // existing item is then kept.
                            if (!isNotStarted()) {
                                FlashMinutesLogger.log(
                                    "OfflineFlashMinutesVideoPlayerFragment",
                                    "video info has exist"
                                )
                                return
                            }
                            val minutesRecordModel = MinutesRecordModel()
                            val infoHolder = FlashMinutesEngine.holder
                            minutesRecordModel.taskId =
                                infoHolder.engine.flashMinutes?.uniqueInfo?.taskId.toString()
                            minutesRecordModel.startTime =
                                infoHolder.engine.flashMinutes?.infoService?.info?.startTime
                            minutesRecordModel.endTime =
                                infoHolder.engine.flashMinutes?.infoService?.info?.endTime
                            // Divided by 1000; for an integer value, 3999 becomes 3.
                            minutesRecordModel.duration = playInfo.duration / 1000
                            minutesRecordModel.fileUrl = playInfo.mobileAudioUrl
                            minutesRecordModel.mp4FileUrl = minutesRecordModel.fileUrl
                            minutesRecordModel.size = playInfo.size
                            val info = infoHolder.engine.flashMinutes
                            if (info != null) {
                                // A factory result that is not a FlashMinutesServiceBase becomes
                                // null through as? and is stored as such.
                                info.setVideoBundleService(
                                    VideoBundleFactory.createVideoBundleService(
                                        info,
                                        CollectionUtils3.singletonList(minutesRecordModel)
                                    ) as? FlashMinutesServiceBase
                                )
                                this@OfflineFlashMinutesVideoPlayerFragmentV2.videoBundleService =
                                    (infoHolder.engine.flashMinutes?.videoBundleService)
                                // The listener is added before selectVideo(0) so the selection
                                // change can reach this fragment.
                                videoBundleService?.addOnSelectedVideoChangedListener(
                                    this@OfflineFlashMinutesVideoPlayerFragmentV2
                                )
                                videoBundleService?.selectVideo(0)
                                // Called directly so the player reconfigures even if the listener
                                // does not fire.
                                onVideoChanged()
                                val context = context
                                // Skipped when the fragment has no context; otherwise sent after
                                // the player is reconfigured.
                                context?.let {
                                    LocalBroadcastManager.getInstance(it)
                                        .sendBroadcast(Intent("com.flash.minutes.media.ready"))
                                }
                            }
                        }
                    }

                    override fun queryFail() {
                    }
                })
        }
    }

    override fun createPlayerConfig(): PlayerConfig {
        // Autoplay is off, so the audio waits for the user after reinitVideoConfig.
        val config = PlayerConfig()
        config.setAutoPlay(false)
        config.setMediaType("audio")
        return config
    }

    // True when no video is selected yet or the selected one has not progressed.
    fun isNotStarted(): Boolean {
        return videoBundleService?.selectedVideo == null || videoBundleService?.selectedVideo?.progress?.position() == 0
    }

    companion object
}
