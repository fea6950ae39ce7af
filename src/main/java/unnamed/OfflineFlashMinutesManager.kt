package unnamed

import com.alibaba.dingtalk.flashminutes.offline.audiorecord.AudioRecordManager
import com.alibaba.dingtalk.flashminutes.offline.audiorecord.RecordTimeService
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager.FloatWindowManager

/** The offline-recording services under their other name; they are FlashMinutesManager's. */
object OfflineFlashMinutesManager {
    fun getEventService(): IOfflineFlashMinutesEventService {
        return FlashMinutesManager.getEventService()
    }

    fun getRecorder(): AudioRecordManager {
        return FlashMinutesManager.getRecorder()
    }

    fun getRecordService(): RecordTimeService {
        return FlashMinutesManager.getRecordService()
    }

    fun getFloatWindowManager(): FloatWindowManager {
        return FlashMinutesManager.getFloatWindowService()
    }
}
