package com.alibaba.dingtalk.flashminutes.engine.info

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import unnamed.FlashMinutesServiceBase

/** Keeps the meeting information of the loaded record. */
class FlashMinutesInfoServiceImpl(flashMinutes: IFlashMinutes, private val info: IFlashMinutesInfo?) :
    FlashMinutesServiceBase(flashMinutes), IFlashMinutesInfoService {
    override fun getInfo(): IFlashMinutesInfo? = info
}
