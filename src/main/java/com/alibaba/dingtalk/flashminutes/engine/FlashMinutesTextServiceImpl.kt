package com.alibaba.dingtalk.flashminutes.engine

import unnamed.FlashMinutesServiceBase

/** Keeps the text status of the loaded record, as the server gave it. */
class FlashMinutesTextServiceImpl(private val status: Int?, flashMinutes: IFlashMinutes) :
    FlashMinutesServiceBase(flashMinutes), IFlashMinutesTextService
