package com.alibaba.dingtalk.flashminutes.engine.speaker

/** Whether the speakers of an offline record have been told apart (the server's status 3). */
enum class FlashMinutesSeparateState {
    DEFAULT,
    SEPARATED,
    // not asked for yet, and being told apart on the server
    NOT_START,
    SEPARATING,
    // the server has just finished telling them apart
    SUCCESS
}
