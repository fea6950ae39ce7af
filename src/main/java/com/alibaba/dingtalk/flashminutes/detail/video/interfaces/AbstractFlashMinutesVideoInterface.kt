package com.alibaba.dingtalk.flashminutes.detail.video.interfaces

/** A presenter of the minutes player, created and destroyed with its controller. */
interface AbstractFlashMinutesVideoInterface {
    fun onCreate() {}

    fun onDestroy() {}
}
