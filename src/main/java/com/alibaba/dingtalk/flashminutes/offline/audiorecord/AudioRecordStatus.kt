package com.alibaba.dingtalk.flashminutes.offline.audiorecord

/** The state of the offline audio recorder. */
enum class AudioRecordStatus {
    START,
    PAUSE,
    STOP,
}
