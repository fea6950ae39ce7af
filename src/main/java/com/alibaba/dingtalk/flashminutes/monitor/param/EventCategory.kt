package com.alibaba.dingtalk.flashminutes.monitor.param

/** Why a recording was interrupted, as the recorder's statistics count it. */
enum class EventCategory {
    TELEPHONE_OCCUPY,
    MEETING_OCCUPY
}
