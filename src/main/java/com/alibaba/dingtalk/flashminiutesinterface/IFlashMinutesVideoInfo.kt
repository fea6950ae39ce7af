package com.alibaba.dingtalk.flashminiutesinterface

/** One minutes recorded in a conference room: its title, size in KB, duration and times. */
interface IFlashMinutesVideoInfo {
    fun getTitle(): String?
    fun getSize(): Long?
    fun getMinutesId(): String?
    fun getDuration(): Long?
    fun getStartTime(): Long?
    fun getEndTime(): Long?
}
