/*
 * Audio player for offline minutes that builds its only playable item from polled play info. When
 * the activity is created and nothing has started, loadPlayInfo adopts the engine's bundle service
 * and starts polling. On success it builds one MinutesRecordModel from the play info and the
 * engine's record info, then installs a new bundle service on the engine. It registers this
 * fragment as listener, selects index 0, sets up the player and sends a local
 * "com.flash.minutes.media.ready" broadcast. isNotStarted is checked before polling and again in
 * the callback, so an item that has already progressed is not replaced.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.player

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.dingtalk.flashminutes.ddplayer.VideoPlayerFragment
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

class OfflineFlashMinutesVideoPlayerFragment : FlashMinutesBaseVideoPlayerFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A recreated fragment whose selected item has a non-zero position keeps it and does not
        // poll again.
        if (isNotStarted()) {
            loadPlayInfo()
        }
    }

    fun loadPlayInfo() {
        val info = FlashMinutesEngine.holder.engine.flashMinutes
        // Assigned before the check at 123 so isNotStarted reads the engine's current service, not
        // a stale field.
        videoBundleService = info?.videoBundleService
        if (isNotStarted()) {
            // queryFail is empty, so a failed query leaves no item selected and sends no
            // broadcast.
            FlashMinutesPlayInfoPresenter()
                .startPolling(object : FlashMinutesPlayInfoCallBack {
                    override fun querySuccess(playInfo: QueryPlayInfo?) {
                        // The callback can arrive after the fragment is detached or the activity
                        // is gone; then it does nothing.
                        if (isAdded && ActivityUtils.isAlive(activity)) {
                            if (playInfo == null) {
                                return
                            }
                            // Checked again because playback may have started while polling ran;
                            // the existing item is kept and only a log line is written.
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
                            // Scaled down by 1000; with an integer duration, 65400 becomes 65 and
                            // the remainder is dropped.
                            minutesRecordModel.duration = playInfo.duration / 1000
                            minutesRecordModel.fileUrl = playInfo.mobileAudioUrl
                            // Both URL fields get the mobile audio URL, so readers of either field
                            // play the same file.
                            minutesRecordModel.mp4FileUrl = minutesRecordModel.fileUrl
                            minutesRecordModel.size = playInfo.size
                            val info = infoHolder.engine.flashMinutes
                            if (info != null) {
                                // The as? cast passes null to setVideoBundleService when the
                                // factory result is not a FlashMinutesServiceBase.
                                info.setVideoBundleService(
                                    VideoBundleFactory.createVideoBundleService(
                                        info,
                                        CollectionUtils3.singletonList(minutesRecordModel)
                                    ) as? FlashMinutesServiceBase
                                )
                                // Read back from the engine, so the field holds whatever the
                                // engine stored, possibly null.
                                this@OfflineFlashMinutesVideoPlayerFragment.videoBundleService =
                                    (infoHolder.engine.flashMinutes?.videoBundleService)
                                // Registered before selectVideo(0) so the selection change can
                                // reach this fragment as listener.
                                videoBundleService?.addOnSelectedVideoChangedListener(
                                    this@OfflineFlashMinutesVideoPlayerFragment
                                )
                                videoBundleService?.selectVideo(0)
                                // Called directly after selecting, so setup does not wait on the
                                // listener path.
                                updatePlayerView()
                                val context = context
                                // With no context the broadcast is skipped; otherwise it is sent
                                // only after the player view is set up.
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

    override fun createPlayerFragment(): DingtalkBaseFragment {
        val config = PlayerConfig()
        config.setAutoPlay(false)
        config.setMediaType("audio")
        return VideoPlayerFragment.newInstance(config)
    }

    // True when no video is selected yet or the selected one has not progressed.
    fun isNotStarted(): Boolean {
        return videoBundleService?.selectedVideo == null || videoBundleService?.selectedVideo?.progress?.position() == 0
    }

    override fun updatePlayerView() {
        // With no selection, setupVideoPlayer is skipped and currentVideo stays null.
        currentVideo = videoBundleService?.selectedVideo
        if (currentVideo == null) {
            return
        }
        setupVideoPlayer()
    }

    companion object
}
