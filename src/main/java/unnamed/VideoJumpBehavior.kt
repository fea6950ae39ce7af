/*
 * Keeps playback of the selected video inside time ranges. These are the speaker ranges from the
 * speaker filter and, when OfflineRecordConfig enables it, the ranges built from the skip-blank
 * service's skipRange. attachMinutes registers this object with those services and with the
 * selected video, and detach undoes that and drops both range lists. Filter and skip-blank state
 * changes rebuild the lists. Each progress callback checks the position against them and posts a
 * seek to the next range start or, past the last one, a pause and rewind to zero. The shared
 * jumpState, set through trackJump, holds off speaker jumps until playback lands back in a speaker
 * range.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideoBundleService
import com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.speaker.SpeakerFilterState

class VideoJumpBehavior : BaseBehavior(), IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener,
    IFlashMinutesVideoBundleService.OnSelectedVideoChangedListener, OnVideoPlayerListener,
    IFlashMinutesSkipBlankSegmentService.OnSkipStateChangeListener {
    /**
     * Registers for filter, video-change and, only when OfflineRecordConfig allows it, skip-blank
     * events. It then listens to the currently selected video so that progress callbacks start
     * arriving.
     */
    override fun attachMinutes(minutes: IFlashMinutes) {
        super.attachMinutes(minutes)
        flashMinutes?.speakerFilterService?.addOnSpeakerFilterStateChangedListener(this)
        flashMinutes?.videoBundleService?.addOnSelectedVideoChangedListener(this)
        if (OfflineRecordConfig.isSkipBlankEnabled()) {
            flashMinutes?.skipBlankSegmentService?.addSkipStateChangeListener(this)
        }
        // Only the selected video is followed; onSelectedVideoChanged moves the listener when the
        // selection changes.
        video = flashMinutes?.videoBundleService?.selectedVideo
        video?.addVideoPlayListener(this)
    }

    /**
     * Mirrors attachMinutes, with the same config check around the skip-blank listener; jumpState
     * lives in the companion and is not reset here.
     */
    override fun detach() {
        flashMinutes?.speakerFilterService?.removeOnSpeakerFilterStateChangedListener(this)
        flashMinutes?.videoBundleService?.removeOnSelectedVideoChangedListener(this)
        if (OfflineRecordConfig.isSkipBlankEnabled()) {
            flashMinutes?.skipBlankSegmentService?.removeSkipStateChangeListener(this)
        }
        video?.removeVideoPlayListener(this)
        // With both lists null, later progress callbacks return early in either branch of
        // onProgressChange.
        durationRanges = null
        skipBlankRanges = null
    }

    /**
     * Checks before posting and again when the posted task runs, since playback state may change
     * in between; if either check fails the action is dropped.
     */
    private fun runWhenUnlocked(action: Runnable) {
        if (isPlayingUnlocked) {
            MainHandler2.getHandler().post(Runnable {
                if (isPlayingUnlocked) {
                    action.run()
                }
            })
        }
    }

    /**
     * Like runWhenUnlocked but ignores jumpState; it is used for skip-blank seeks and the final
     * pause in the skip-blank branch.
     */
    private fun runWhenPlaying(action: Runnable) {
        if (isPlayingNotAtEnd) {
            MainHandler2.getHandler().post(Runnable {
                if (isPlayingNotAtEnd) {
                    action.run()
                }
            })
        }
    }

    /**
     * A missing progress compares 0 < 0, which yields false, so nothing is posted.
     */
    private val isPlayingNotAtEnd: Boolean
        private get() {
            return if (video?.videoState != OnVideoPlayerListener.VideoPlayState.Playing) {
                false
            } else (video?.progress?.currentPosition ?: 0) < (video?.progress?.duration ?: 0)
        }
    /**
     * Also requires jumpState 0, so no speaker jump is made while the reader's own move is
     * pending.
     */
    private val isPlayingUnlocked: Boolean
        private get() {
            return if (video?.videoState != OnVideoPlayerListener.VideoPlayState.Playing) {
                false
            } else (video?.progress?.currentPosition ?: 0) < (video?.progress?.duration ?: 0) && jumpState == 0
        }

    /**
     * Positions are compared as Long and narrowed to Int only when passed to seekTo.
     */
    override fun onProgressChange(progress: VideoProgress) {
        val currentPosition: Long = progress.currentPosition.toLong()
        if (OfflineRecordConfig.isSkipBlankEnabled()) {
            val durations: List<Pair<Long, Long>>? = durationRanges
            val skipBlankDurations: List<Pair<Long, Long>>? = skipBlankRanges
            if (durations == null && skipBlankDurations == null) {
                Logger3.log(TAG, "onProgressChange durationRanges and skipBlankDurationRanges is null")
                return
            }
            // Speaker ranges are checked first and count as inclusive at both ends. Inside one, a
            // jumpState of 1 is cleared because playback has landed; a state of 2 stays until
            // trackJump changes it.
            if (durations != null) {
                var inDurationRange = false
                for (pair in durations) {
                    if (pair.first <= currentPosition && pair.second >= currentPosition) {
                        inDurationRange = true
                        break
                    }
                }
                if (inDurationRange) {
                    if (jumpState == 1) {
                        jumpState = 0
                    }
                    return
                }
                // While a reader jump is pending, the skip-blank ranges below are not checked
                // either.
                if (jumpState != 0) {
                    return
                }
                var inDuration = false
                // Picks the first range in list order whose start lies past the position, so the
                // list is expected in ascending order. Example: with ranges (1000,3000) and
                // (5000,7000), position 4000 seeks to 5000.
                for (pair in durations) {
                    if (pair.first > currentPosition) {
                        runWhenUnlocked(Runnable {
                            if (video != null) {
                                video?.seekTo(
                                    pair.first.toInt()
                                )
                            }
                        })
                        inDuration = true
                        break
                    }
                }
                if (inDuration) {
                    return
                }
            }
            // Reached when there are no speaker ranges, or when none of them starts after the
            // position.
            if (skipBlankDurations != null) {
                var inSkipBlankDuration = false
                for (pair in skipBlankDurations) {
                    if (pair.first <= currentPosition && pair.second >= currentPosition) {
                        inSkipBlankDuration = true
                        break
                    }
                }
                if (inSkipBlankDuration) {
                    return
                }
                var suitAnyDuration = false
                for (pair in skipBlankDurations) {
                    if (pair.first > currentPosition) {
                        // Skip-blank seeks use runWhenPlaying, so they do not wait for jumpState
                        // to return to 0.
                        runWhenPlaying(Runnable {
                            if (video != null) {
                                video?.seekTo(
                                    pair.first.toInt()
                                )
                            }
                        })
                        suitAnyDuration = true
                        break
                    }
                }
                if (suitAnyDuration) {
                    return
                }
            }
            // Past every range: stop and rewind to the start.
            runWhenPlaying(Runnable {
                video?.pause()
                video?.seekTo(0)
            })
        } else {
            // Without skip-blank only speaker ranges apply, following the same steps as above.
            val durations: List<Pair<Long, Long>>? = durationRanges
            if (durations == null) {
                return
            }
            var inDurationRange = false
            for (pair in durations) {
                if (pair.first <= currentPosition && pair.second >= currentPosition) {
                    inDurationRange = true
                    break
                }
            }
            if (inDurationRange) {
                if (jumpState == 1) {
                    jumpState = 0
                }
                return
            }
            if (jumpState != 0) {
                return
            }
            var suitAnyDuration = false
            for (pair in durations) {
                if (pair.first > currentPosition) {
                    runWhenUnlocked(Runnable {
                        if (video != null) {
                            video?.seekTo(
                                pair.first.toInt()
                            )
                        }
                    })
                    suitAnyDuration = true
                    break
                }
            }
            if (suitAnyDuration) {
                return
            }
            // Unlike the skip-blank branch, this pause and rewind also waits for jumpState 0.
            runWhenUnlocked(Runnable {
                video?.pause()
                video?.seekTo(0)
            })
        }
    }

    override fun onVideoPlayClick() {}
    override fun onVideoPlayFullscreenChanged(fullscreen: Boolean) {}
    override fun onVideoPlaySpeedRateChanged(speedRate: IVideoPlayerController.SpeedRate) {}
    override fun onVideoPlayStateChange(videoPlayState: OnVideoPlayerListener.VideoPlayState) {}
    /**
     * Moves the progress listener so callbacks come only from the newly selected video; a null
     * newVideo leaves no video followed.
     */
    override fun onSelectedVideoChanged(oldVideo: IFlashMinutesVideo?, newVideo: IFlashMinutesVideo?) {
        oldVideo?.removeVideoPlayListener(this)
        video = newVideo
        newVideo?.addVideoPlayListener(this)
    }

    /**
     * Reset drops the speaker ranges and rewinds, Selected rebuilds them, and other states are
     * ignored.
     */
    override fun onSpeakerFilterStateChanged(newState: SpeakerFilterState) {
        when (newState) {
            SpeakerFilterState.Reset -> {
                durationRanges = null
                video?.seekTo(0)
            }
            SpeakerFilterState.Selected -> {
                // Ranges are read from the engine singleton, not from the attached flashMinutes; a
                // null range list returns and keeps durationRanges as it was.
                val instance = FlashMinutesEngine.getInstance()
                val timeRanges =
                    instance.flashMinutes?.speakerFilterService?.speakerTimeRange ?: return
                val frags: MutableList<Pair<Long, Long>> = ArrayList()
                // With an odd count the last entry is dropped: 5 entries give the ranges built
                // from entries 0–1 and 2–3.
                var i = 0
                // Consecutive entries form [start, end] ranges
                while (i + 1 < timeRanges.size) {
                    frags.add(Pair(timeRanges[i].first, timeRanges[i + 1].first))
                    i += 2
                }
                durationRanges = frags
                // Moves playback to the start of the first speaker range, if there is one.
                frags.getOrNull(0)?.let { video?.seekTo(it.first.toInt()) }
            }
            else -> {}
        }
    }

    /**
     * The video whose progress is followed; replaced whenever the selection changes.
     */
    private var video: IFlashMinutesVideo? = null
    /**
     * Speaker ranges as (start, end) positions; null when no speaker is selected or after Reset.
     */
    private var durationRanges: List<Pair<Long, Long>>? = null
    /**
     * Skip-blank ranges, set only while the skip-blank state is SKIPPED.
     */
    private var skipBlankRanges: List<Pair<Long, Long>>? = null
    /**
     * SKIPPED builds the ranges the same way as the speaker ranges but does not seek; any other
     * state clears them.
     */
    override fun onStateChanged(newState: FlashMinutesSkipBlankState) {
        Logger3.log(TAG, "onStateChanged[newState]:$newState")
        when (newState) {
            FlashMinutesSkipBlankState.SKIPPED -> {
                val instance = FlashMinutesEngine.getInstance()
                // A null skipRange returns and keeps the previous list.
                val timeRanges = instance.flashMinutes?.skipBlankSegmentService?.skipRange ?: return
                val frags: MutableList<Pair<Long, Long>> = ArrayList()
                var i = 0
                // Consecutive entries form [start, end] ranges
                while (i + 1 < timeRanges.size) {
                    frags.add(Pair(timeRanges[i].first, timeRanges[i + 1].first))
                    i += 2
                }
                skipBlankRanges = frags
            }
            else -> skipBlankRanges = null
        }
    }

    companion object {
        private const val TAG = "SpeakerFilterJumpPlayBehavior"

        /**
         * Shared by every instance: 0 allows speaker jumps and any other value holds them off.
         */
        var jumpState = 0

        /**
         * The reader moved the player: 1 by its buttons or at the end of a drag, 2 while dragging
         * its bar. Until playback lands in a speaker range again, no speaker jump is made.
         */
        @JvmStatic
        fun trackJump(type: Int) {
            FlashMinutesLogger.log(TAG, "trackJump type:$type")
            jumpState = type
        }

        /**
         * record, setJumpType and track only forward to trackJump.
         */
        @JvmStatic
        fun record(type: Int) = trackJump(type)

        @JvmStatic
        fun setJumpType(type: Int) = trackJump(type)

        @JvmStatic
        fun track(type: Int) = trackJump(type)
    }
}
