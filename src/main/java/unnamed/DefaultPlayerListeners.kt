package unnamed

import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer
import com.alibaba.dingtalk.flashminutes.ddplayer.listener.IPlayerListeners

/** Turns a video kit's lifecycle events into the player's status events. */
class DefaultPlayerListeners : IPlayerListeners, IMediaPlayLifecycleListener {
    private var videoKit: IVideoKit? = null
    private val statusListeners = mutableListOf<PlayerStatusListener>()

    override fun setVideoKit(videoKit: IVideoKit?) {
        this.videoKit = videoKit
    }

    override fun register() {
        videoKit?.registerMediaLifecycleListener(this)
    }

    override fun registerStatusListener(listener: PlayerStatusListener?) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners += listener
    }

    override fun onMediaStart(player: IMediaPlayer?) {
        statusListeners.toList().forEach { it.onStart(player) }
    }

    override fun onMediaPlay(player: IMediaPlayer?) {}

    override fun onMediaPause(player: IMediaPlayer?, isPausedBySeek: Boolean) {
        if (!isPausedBySeek) statusListeners.toList().forEach { it.onPause(player) }
    }

    override fun onMediaPrepared(player: IMediaPlayer?) {}

    override fun onMediaComplete(player: IMediaPlayer?) {
        statusListeners.toList().forEach { it.onCompletion(player) }
    }

    override fun onMediaError(player: IMediaPlayer?, what: Int, extra: Int) {
        statusListeners.toList().forEach { it.onError(player, what, extra) }
    }

    override fun onMediaInfo(player: IMediaPlayer?, what: Long, extra: Long, bufferingTime: Long, obj: Any?) {
        statusListeners.toList().forEach {
            // 701: the kit starts to buffer
            if (what == 701L) it.onLoading()
            it.onInfo(player, what.toInt(), extra.toInt(), bufferingTime, obj)
        }
    }

    override fun onMediaProgressChanged(position: Int, secondaryPosition: Int, total: Int) {}

    override fun onMediaSeekTo(timeMs: Int) {}

    override fun onMediaSeekComplete(player: IMediaPlayer?) {}

    override fun onMediaClose() {}

    override fun unregister() {
        videoKit?.unregisterMediaLifecycleListener(this)
    }

    override fun unregisterStatusListener(listener: PlayerStatusListener?) {
        statusListeners.remove(listener)
    }
}
