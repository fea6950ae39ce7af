package com.alibaba.dingtalk.flashminutes.offline.event.localevent

/**
 * The states of a conference, as the conference module's status broadcast gives them (extra
 * "tele_conf_status", by ordinal).
 */
enum class ConfState {
    Init,
    Calling,
    Running,
    Ended,
}
