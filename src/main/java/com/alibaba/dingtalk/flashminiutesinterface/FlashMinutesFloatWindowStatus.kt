package com.alibaba.dingtalk.flashminiutesinterface

/** What the recording float window shows: recording under way, or paused. */
enum class FlashMinutesFloatWindowStatus {
    STATUS_START,
    STATUS_PAUSE,
}
