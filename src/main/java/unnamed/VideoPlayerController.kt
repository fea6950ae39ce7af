/*
 * Binds a video kit to a holder of control views. Attaching a holder moves its view onto the kit's
 * view and wires the play, full-screen and seek controls. Changes in play state reach
 * refreshPlayButton from both the button and the kit's own events, and that method restarts a
 * polling loop while the kit plays. Each poll updates the labels, the seek bar and the progress
 * listener. release undoes the registration, the loop and the view placement.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.SeekBar
import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalk.videokit.base.sdk.BasePlayerController
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer

/**
 * The control bar of the V1 minutes player: puts the holder's views over the video kit's view,
 * plays and pauses the kit from the play button, seeks it from the seek bar, asks the toggle
 * listener for full screen, and while the kit plays tells the progress listener and the time
 * labels where it stands (every 500 ms), however the kit was started or paused.
 */
class VideoPlayerController(private val context: Context, private val videoKit: IVideoKit) : BasePlayerController() {
    /**
     * The full-screen icon follows this flag. It flips when no toggle listener is set or its call
     * doesn't return true, and it stays when the call returns true.
     */
    private var fullScreen = false

    /**
     * Reposts itself only while the kit is playing, so the loop ends by itself after a pause or
     * completion.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            updateProgress()
            if (videoKit.isPlaying) {
                MainHandler2.get().postDelayed(this, 500L)
            }
        }
    }

    /**
     * Start, play, pause and completion all go to refreshPlayButton, which keeps the icon and the
     * polling loop in step with the kit even when playback changes from outside this bar.
     */
    private val playEvents = object : IMediaPlayLifecycleListener {
        override fun onMediaStart(player: IMediaPlayer?) = refreshPlayButton()
        override fun onMediaPlay(player: IMediaPlayer?) = refreshPlayButton()
        override fun onMediaPause(player: IMediaPlayer?, isPausedBySeek: Boolean) = refreshPlayButton()
        override fun onMediaComplete(player: IMediaPlayer?) = refreshPlayButton()
        override fun onMediaPrepared(player: IMediaPlayer?) {}
        override fun onMediaError(player: IMediaPlayer?, what: Int, extra: Int) {}
        override fun onMediaInfo(player: IMediaPlayer?, what: Long, extra: Long, bufferingTime: Long, obj: Any?) {}
        override fun onMediaProgressChanged(position: Int, secondaryPosition: Int, total: Int) {}
        override fun onMediaSeekTo(timeMs: Int) {}
        override fun onMediaSeekComplete(player: IMediaPlayer?) {}
        override fun onMediaClose() {}
    }

    init {
        videoKit.registerMediaLifecycleListener(playEvents)
    }

    override fun setControllerHolder(holder: BasePlayerController2?) {
        // The previous holder's view comes off first so that a replaced holder doesn't stay over
        // the video.
        controllerHolder?.getControllerView()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        super.setControllerHolder(holder)
        if (holder == null) {
            return
        }
        holder.getControllerView()?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            videoKit.view?.addView(view)
        }
        holder.playButton?.setOnClickListener {
            if (videoKit.isPlaying) videoKit.pause() else videoKit.start()
            refreshPlayButton()
        }
        holder.fullscreenButton?.setOnClickListener {
            val handled = if (fullScreen) toggleScreenListener?.toNormalScreen() else toggleScreenListener?.toFullScreen()
            if (handled != true) {
                fullScreen = !fullScreen
            }
            holder.fullscreenButton?.setImageResource(if (fullScreen) holder.unfullscreenIconRes else holder.fullscreenIconRes)
        }
        holder.progressBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // updateProgress also fires this callback when it sets the bar, so only user drags
                // seek. For example, progress 250 of max 1000 on a 60000 ms video seeks to 15000
                // ms. The product is taken in Long so long videos don't overflow Int.
                if (fromUser && seekBar.max > 0) {
                    videoKit.seekTo((progress.toLong() * videoKit.duration / seekBar.max).toInt())
                    updateProgress()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Draws the icon and labels right away, whether the holder is attached during playback or
        // while paused.
        refreshPlayButton()
        updateProgress()
    }

    /** The kit plays or stopped playing: the button shows it and the progress is followed. */
    fun refreshPlayButton() {
        val holder = controllerHolder ?: return
        holder.playButton?.setImageResource(if (videoKit.isPlaying) holder.pauseIconRes else holder.startIconRes)
        // Removing before posting keeps at most one pending poll, however many events arrive.
        MainHandler2.get().removeCallbacks(progressTask)
        if (videoKit.isPlaying) {
            MainHandler2.get().postDelayed(progressTask, 500L)
        }
    }

    private fun updateProgress() {
        val position = videoKit.currentPosition
        val duration = videoKit.duration
        controllerHolder?.let { holder ->
            holder.currentTimeView?.text = TimeFormatter.format(position)
            holder.totalTimeView?.text = TimeFormatter.format(duration)
            holder.progressBar?.let { bar ->
                if (duration > 0) bar.progress = (position.toLong() * bar.max / duration).toInt()
            }
        }
        // The progress listener hears the position even when no holder is attached.
        playProgressListener?.onProgress(position)
    }

    /**
     * Stops the kit's events and the polling loop first, so nothing updates the controls after
     * release.
     */
    override fun release() {
        videoKit.unregisterMediaLifecycleListener(playEvents)
        MainHandler2.get().removeCallbacks(progressTask)
        controllerHolder?.getControllerView()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        super.release()
    }
}
