package com.alibaba.dingtalk.flashminutes.engine

import unnamed.FlashMinutesServiceBase

/** Keeps the share link of the loaded record. */
class FlashMinutesShareServiceImpl(private val shareUrl: String?, flashMinutes: IFlashMinutes) :
    FlashMinutesServiceBase(flashMinutes), IFlashMinutesShareService
