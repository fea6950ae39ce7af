package com.alibaba.dingtalk.flashminutes.offline.event

/** Hears the events of offline recording: the code, its extras and the conversation it concerns. */
fun interface IOfflineFlashMinutesEventListener {
    fun onEventCallback(code: OfflineFlashMinutesEventCode, params: Map<String, Any>?, conversationId: String?)
}
