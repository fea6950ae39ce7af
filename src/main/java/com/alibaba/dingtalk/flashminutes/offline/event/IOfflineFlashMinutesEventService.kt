package com.alibaba.dingtalk.flashminutes.offline.event

/** The event bus of offline recording: pages and windows subscribe, everyone may send. */
interface IOfflineFlashMinutesEventService {
    fun subcribeOfflineFlashMinutesEvent(listener: IOfflineFlashMinutesEventListener?)

    fun unSubcribeOfflineFlashMinutesEvent(listener: IOfflineFlashMinutesEventListener?)

    /** A request from the user, e.g. pause or resume. */
    fun sendEvent(code: OfflineFlashMinutesEventCode)

    /** Sends the event from the main thread's queue, after what runs now. */
    fun postEvent(code: OfflineFlashMinutesEventCode)

    /** A state reported from outside, e.g. a call that ended. */
    fun onEvent(code: OfflineFlashMinutesEventCode)

    /** The last event that went out; STATUS_OK before any. */
    fun getCurrentEventCode(): OfflineFlashMinutesEventCode
}
