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

    init {
        PushClient.getInstance().register(object : ReceiverMessageHandler<OfflineFlashMinutesTextResult>(TOPIC, OfflineFlashMinutesTextResult::class.java) {
            override fun onReceived(model: OfflineFlashMinutesTextResult?, ack: AckCallback?) {
                model?.let { result -> listeners.forEach { it.onTranscribeResult(result) } }
                ack?.success()
            }
        })
    }

    fun subscribeTranscribeResult(listener: IOfflineFlashMinutesSyncResultListener?) {
        listener?.let { listeners.addIfAbsent(it) }
    }

    fun unSubscribeTranscribeResult(listener: IOfflineFlashMinutesSyncResultListener?) {
        listeners.remove(listener)
    }

    companion object {
        const val TOPIC = "flashminutes_transcribe"
    }
}
