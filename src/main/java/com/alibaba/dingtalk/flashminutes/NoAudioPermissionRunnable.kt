/*
 * Runnable posted one second after the offline permission check fails. It logs the error and, when
 * a top activity exists, hands that activity to AudioPermissionHelper's denied handler.
 */
package com.alibaba.dingtalk.flashminutes

import unnamed.AudioPermissionHelper
import unnamed.FlashMinutesLogger
import unnamed.TopActivityHolder

object NoAudioPermissionRunnable : Runnable {
    override fun run() {
        FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "ErrorCode:STATUS_NO_AUDIO_PERMISSION")
        TopActivityHolder.getTopActivity()?.also {
            FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "no requestOfflineFlashMinutesWithCheck, $it")
            AudioPermissionHelper.onPermissionDenied(it)
        }
    }
}
