package unnamed

import com.alibaba.dingtalk.flashminutes.offline.audiorecord.AudioRecordManager
import com.alibaba.dingtalk.flashminutes.offline.audiorecord.RecordTimeService
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager.FloatWindowManager

/** The offline-recording module's services, one each for the process. */
object FlashMinutesManager {
    private val eventService: IOfflineFlashMinutesEventService = OfflineFlashMinutesEventService()
    private val recorder = AudioRecordManager()
    private val recordTimeService = RecordTimeService(recorder)

    @JvmField
    val mFloatWindowManager = FloatWindowManager()

    fun getEventService(): IOfflineFlashMinutesEventService {
        return eventService
    }

    /** Hands an event that the device or the network reported to the event service. */
    fun dispatchEvent(code: OfflineFlashMinutesEventCode) {
        eventService.onEvent(code)
    }

    fun getRecorder(): AudioRecordManager {
        return recorder
    }

    fun getRecordService(): RecordTimeService {
        return recordTimeService
    }

    fun getFloatWindowService(): FloatWindowManager {
        return mFloatWindowManager
    }

    /** The recording's task on the server, its business type and the business object it is for. */
    var taskId: Long? = null
    var bizType: String? = null
    var bizOrder: String? = null

    /** Ends the recording and its float window, and forgets its task. */
    @JvmStatic
    fun release() {
        recorder.stop()
        mFloatWindowManager.removeFloatWindow()
        taskId = null
        bizType = null
        bizOrder = null
    }

    /** The manager itself, for callers that reach it as an instance. */
    @JvmStatic
    fun getInstance(): FlashMinutesManager = this

    /** Whether the recorder is recording now. */
    val isRecording: Boolean
        get() = recorder.isRecording()

    /** Forgets a task that has ended, when it is the recording's task. */
    fun deleteTask(taskId: Long?) {
        if (taskId != null && taskId == this.taskId) {
            this.taskId = null
        }
    }
}
