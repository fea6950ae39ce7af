/*
 * Sets up an audio-only player for offline minutes and builds its playable source from a polled
 * play-info query instead of an existing bundle. After the activity is created, loadOfflineVideo
 * runs only while isPlaybackAtStart holds, that is, while nothing has been played yet. The poll
 * callback turns the query result into a one-item record list. It installs a new video bundle
 * service on the engine, selects item 0 and refreshes the UI. Finally it broadcasts
 * "com.flash.minutes.media.ready" to any local listeners.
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
import unnamed.FlashMinutesPlayInfoPresenter
import unnamed.Logger7
import unnamed.PlayerConfig
import unnamed.VideoBundleFactory
import unnamed.VideoBundleServiceImpl

class OfflineFlashMinutesVideoPlayerFragmentV3: FlashMinutesBaseVideoPlayerFragmentV3() {
    companion object {}

    /**
     * The player is configured for audio with video hidden, which matches the audio URL that
     * loadOfflineVideo feeds in.
     */
    override fun createPlayerConfig(): PlayerConfig {
        val conf = PlayerConfig()
        conf.setShowVideo(false)
        conf.setMediaType("audio")
        return conf
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val isPlaybackAtStart = isPlaybackAtStart
        if (isPlaybackAtStart) {
            loadOfflineVideo()
        }
    }

    /**
     * Copies the service's selected video into the base-class field, and asks the presenter to
     * refresh only when a video is selected.
     */
    override fun refreshUi() {
        val service = videoBundleService
        video = service?.selectedVideo
        val iVideoController = videoController
        if (video != null) {
            iVideoController?.videoKitPresenter?.refresh()
        }
    }

    /**
     * True when there is no service or no selected video; otherwise true only if the selected
     * video's progress reports position 0, and false when its progress is null.
     */
    val isPlaybackAtStart: Boolean
        /**
         * 是否是没有播放过的状态
         *
         */
        get(){
            return videoBundleService?.selectedVideo?.let{
                videoBundleService?.selectedVideo?.progress?.getCurrentPosition() == 0
            } ?: true
        }

    /**
     * The playable check runs again here, after the engine's service is stored, so a caller
     * outside onActivityCreated is also gated.
     */
    fun loadOfflineVideo() {
        val service = FlashMinutesEngine.holder.engine.flashMinutes?.videoBundleService
        videoBundleService = service
        val jugePlayable = isPlaybackAtStart

        if (jugePlayable) {
            FlashMinutesPlayInfoPresenter().startPolling(object: FlashMinutesPlayInfoCallBack {
                override fun querySuccess(info: QueryPlayInfo?) {
                    // Results are dropped once the fragment is detached or its activity is gone,
                    // so later callbacks never touch a dead UI.
                    if (!(isAdded && ActivityUtils.isActivityAlive(activity)) || info == null) {
                        return
                    }
                    // Checked again because playback may have started between starting the poll
                    // and this result arriving; an existing source is then kept.
                    val canReloadDataSource = isPlaybackAtStart
                    if (!canReloadDataSource) {
                        Logger7.log("OfflineFlashMinutesVideoPlayerFragment", "video info has exist")
                        return
                    }
                    val minutesRecordModel = MinutesRecordModel()
                    minutesRecordModel.taskId = FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.taskId.toString()
                    minutesRecordModel.startTime = FlashMinutesEngine.holder.engine.flashMinutes?.infoService?.info?.startTime
                    minutesRecordModel.endTime = FlashMinutesEngine.holder.engine.flashMinutes?.infoService?.info?.endTime
                    // The query duration is divided by 1000 for the record, so 90000 becomes 90.
                    minutesRecordModel.duration = info.duration / 1000
                    // The mobile audio URL serves as both the file URL and the mp4 URL.
                    minutesRecordModel.fileUrl = info.mobileAudioUrl
                    minutesRecordModel.mp4FileUrl = minutesRecordModel.fileUrl
                    minutesRecordModel.size = info.size
                    val flashMinutes = FlashMinutesEngine.holder.engine.flashMinutes
                    if (flashMinutes != null) {//前置检查
                        val diffList = CollectionUtils3.asList(minutesRecordModel)
                        flashMinutes.videoBundleService =
                            VideoBundleFactory.createVideoBundleService(flashMinutes, diffList) as? VideoBundleServiceImpl
                        videoBundleService =
                            FlashMinutesEngine.holder.engine.flashMinutes?.videoBundleService
                        // The listener is registered before selectVideo(0), so this fragment hears
                        // the first selection.
                        videoBundleService?.addOnSelectedVideoChangedListener(this@OfflineFlashMinutesVideoPlayerFragmentV3)
                        videoBundleService?.selectVideo(0)
                        refreshUi()
                        context?.let {
                            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("com.flash.minutes.media.ready"))
                        }
                    }
                }
                // A failed query is ignored, leaving the player without a source.
                override fun queryFail() {
                }
            })
        }
    }
}
