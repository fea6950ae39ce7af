package com.alibaba.dingtalk.flashminutes.engine.skipblank

/** Where skipping the blank segments of a record stands. */
enum class FlashMinutesSkipBlankState {
    Init,
    GENERATING,
    READY,
    SKIPPED,
    NO_BLANK_SEGMENT,
    NOT_SUPPORT
}
