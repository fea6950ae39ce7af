package com.alibaba.dingtalk.flashminutes.detail.words.feedback

/** Told the score that the feedback row shows now (0 for none). */
interface EmotionStatusListener {
    fun notifyStatusChange(status: Int?)
}
