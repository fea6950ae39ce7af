package com.alibaba.dingtalk.flashminutes.ddplayer.interfaces

import android.content.Context
import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalk.videokit.base.sdk.BasePlayerController
import unnamed.BasePlayerController2

/** Makes the control bar of a V1 minutes player and the holder of its views. */
interface IVideoPlayerControllerCreator {
    fun createController(context: Context, videoKit: IVideoKit): BasePlayerController

    fun createControllerHolder(context: Context): BasePlayerController2?
}
