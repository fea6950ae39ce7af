package com.alibaba.dingtalk.flashminutes.engine

/** A service of a loaded minutes record. */
interface IFlashMinutesService {
    fun getFlashMinutes(): IFlashMinutes
}
