package unnamed

import com.alibaba.dingtalk.flashminutes.offline.audiorecord.AudioRecordStatus
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode

/**
 * Uploads the offline recordings' audio files: at the module's start, those that wait on the
 * device; while the link is up, each file as it is made.
 */
object OfflineUploadManager {
    @JvmStatic
    fun init() {
        LocalFileUtil.uploadPendingMinutes(null)
    }

    /**
     * A file of the task's audio was made. While the link is up and the task's upload port is
     * open, it goes up now, or after the file that is going up (each upload's end starts the
     * next). The file made as the recording stops is its last: the upload's progress then counts,
     * and once no file is left the task ends (OfflineFlashMinutesLocalFileServiceManager). Else it
     * waits on the device until the link returns.
     */
    fun upload(taskId: Long) {
        val files = FlashMinutesManager.getRecordTask(taskId)
        if (!files.networkStatus || !files.uploadPortStatus) {
            return
        }
        if (FlashMinutesManager.recorder().recordStatus == AudioRecordStatus.STOP) {
            files.uploadingStatus = true
        }
        if (files.isUploadTaskFree) {
            FlashMinutesManager.getEventService(taskId).postEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_BY_MANAGER)
        }
    }
}
