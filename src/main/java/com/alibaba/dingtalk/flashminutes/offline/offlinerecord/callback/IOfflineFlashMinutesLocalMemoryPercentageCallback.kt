package com.alibaba.dingtalk.flashminutes.offline.offlinerecord.callback

/** Hears how much of a task's saved audio is uploaded, from 0 to 1. */
fun interface IOfflineFlashMinutesLocalMemoryPercentageCallback {
    fun callback(percentage: Float)
}
