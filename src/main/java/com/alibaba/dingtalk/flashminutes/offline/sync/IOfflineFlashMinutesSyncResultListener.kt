package com.alibaba.dingtalk.flashminutes.offline.sync

import com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult

/** Hears the live transcription of the recording, as the server pushes it. */
interface IOfflineFlashMinutesSyncResultListener {
    fun onTranscribeResult(result: OfflineFlashMinutesTextResult)
}
