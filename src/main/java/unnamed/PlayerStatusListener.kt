package unnamed

import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer

/** The events of a video kit that a player reacts to; each does nothing unless the player overrides it. */
open class PlayerStatusListener {
    open fun onStart(player: IMediaPlayer?) {}

    open fun onPause(player: IMediaPlayer?) {}

    open fun onCompletion(player: IMediaPlayer?) {}

    open fun onError(player: IMediaPlayer?, what: Int, extra: Int): Boolean = false

    open fun onInfo(player: IMediaPlayer?, what: Int, extra: Int, extend: Long, obj: Any?): Boolean = false

    /** The kit waits for data (buffering). */
    open fun onLoading() {}
}
