package com.alibaba.dingtalk.flashminutes.ddplayer.listener

import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import unnamed.PlayerStatusListener

/** Listens to a video kit's lifecycle for a player and hands each event to its status listener. */
interface IPlayerListeners {
    fun setVideoKit(videoKit: IVideoKit?)

    /** Starts listening to the kit. */
    fun register()

    fun registerStatusListener(listener: PlayerStatusListener?)

    /** Stops listening to the kit. */
    fun unregister()

    fun unregisterStatusListener(listener: PlayerStatusListener?)
}
