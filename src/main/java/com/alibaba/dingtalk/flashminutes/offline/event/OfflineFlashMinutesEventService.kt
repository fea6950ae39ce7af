/*
 * Keeps the subscribers and the latest code; sendEvent and onEvent share one path, and postEvent
 * defers it to the main looper.
 */
package com.alibaba.dingtalk.flashminutes.offline.event

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each event to every subscriber, in the order they subscribed, and keeps the last one. */
class OfflineFlashMinutesEventService : IOfflineFlashMinutesEventService {
    /**
     * Dispatch walks a snapshot of the list, so a listener may unsubscribe during a callback.
     */
    private val listeners = CopyOnWriteArrayList<IOfflineFlashMinutesEventListener>()

    @Volatile
    private var currentCode = OfflineFlashMinutesEventCode.STATUS_OK

    override fun subcribeOfflineFlashMinutesEvent(listener: IOfflineFlashMinutesEventListener?) {
        if (listener != null) {
            // Null and repeated subscriptions are ignored, so each listener hears an event once.
            listeners.addIfAbsent(listener)
        }
    }

    override fun unSubcribeOfflineFlashMinutesEvent(listener: IOfflineFlashMinutesEventListener?) {
        listeners.remove(listener)
    }

    override fun sendEvent(code: OfflineFlashMinutesEventCode) {
        onEvent(code)
    }

    override fun postEvent(code: OfflineFlashMinutesEventCode) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { sendEvent(code) }
    }

    override fun onEvent(code: OfflineFlashMinutesEventCode) {
        // Set before dispatch, so a listener that calls getCurrentEventCode sees this code; params
        // and conversationId are always null.
        currentCode = code
        listeners.forEach { it.onEventCallback(code, null, null) }
    }

    override fun getCurrentEventCode(): OfflineFlashMinutesEventCode {
        return currentCode
    }
}
