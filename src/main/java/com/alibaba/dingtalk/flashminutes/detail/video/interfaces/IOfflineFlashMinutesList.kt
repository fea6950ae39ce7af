package com.alibaba.dingtalk.flashminutes.detail.video.interfaces

/** Told how many minutes the business of a device recording holds. */
interface IOfflineFlashMinutesList {
    fun onOfflineFlashMinutesSize(count: Int)
}
