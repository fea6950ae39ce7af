package com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager

/** The float windows of the module. */
enum class FloatWindowType {
    FlashMinutesRecord,
}
