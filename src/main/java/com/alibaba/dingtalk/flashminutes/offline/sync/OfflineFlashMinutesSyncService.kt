package com.alibaba.dingtalk.flashminutes.offline.sync

import com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult
import com.selrovel.idl.client.push.PushClient
import com.selrovel.idl.client.push.ReceiverMessageHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live transcription of the recording: the server pushes each result on the topic
 * "flashminutes_transcribe", and every subscriber hears it (on the main thread).
 */
class OfflineFlashMinutesSyncService {
    private val listeners = CopyOnWriteArrayList<IOfflineFlashMinutesSyncResultListener>()

    private val handler = object : ReceiverMessageHandler<OfflineFlashMinutesTextResult>(TOPIC, OfflineFlashMinutesTextResult::class.java) {
        override fun onReceived(model: OfflineFlashMinutesTextResult?, ack: AckCallback?) {
            model?.let { result -> listeners.forEach { it.onTranscribeResult(result) } }
            ack?.success()
        }
    }

    /** The listener hears the results from now on (the push channel hands the topic's pushes here). */
    fun subscribeTranscribeResult(listener: IOfflineFlashMinutesSyncResultListener?) {
        PushClient.getInstance().register(handler)
        listener?.let { listeners.addIfAbsent(it) }
    }

    fun unSubscribeTranscribeResult(listener: IOfflineFlashMinutesSyncResultListener?) {
        listeners.remove(listener)
    }

    companion object {
        const val TOPIC = "flashminutes_transcribe"
    }
}
