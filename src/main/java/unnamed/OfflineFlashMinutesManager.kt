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

    /** The manager itself, for callers that reach it as `instance`. */
    val instance: OfflineFlashMinutesManager
        get() = this

    /** Deletes a task's audio folder, once the task has ended on the server. */
    fun deleteTaskFolder(taskId: Long?) {
        LocalFileUtil.deleteTaskFolder(taskId)
    }

    /** Starts the upload of a task whose audio waits on this device, and hands the callback the waiting tasks' ids. */
    fun uploadPendingMinutes(callback: com.alibaba.wukong.Callback<in MutableList<Long>>?) {
        LocalFileUtil.uploadPendingMinutes(listCallback(callback))
    }

    /**
     * The recordings still uploading, for the lists: the local tasks that the server still
     * records, after the others' files are deleted (LocalFileUtil).
     */
    fun queryRecordingMinutes2(callback: com.alibaba.wukong.Callback<in MutableList<Long>>?) {
        LocalFileUtil.queryRecordingMinutes2(listCallback(callback))
    }

    private fun listCallback(callback: com.alibaba.wukong.Callback<in MutableList<Long>>?): com.alibaba.wukong.Callback<List<Long>>? {
        callback ?: return null
        return object : com.alibaba.wukong.Callback<List<Long>> {
            override fun onSuccess(result: List<Long>?) {
                MainHandler.get().post { callback.onSuccess(result.orEmpty().toMutableList()) }
            }

            override fun onException(code: String?, reason: String?) {
                MainHandler.get().post { callback.onException(code, reason) }
            }

            override fun onProgress(data: List<Long>?, progress: Int) {
            }
        }
    }

    fun getFloatWindow(): FloatWindowManager {
        return FlashMinutesManager.getFloatWindowService()
    }

    /** Hands an event (such as the user's logout) to the recording's subscribers. */
    fun notifyEvent(code: com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode) {
        FlashMinutesManager.getEventService().sendEvent(code)
    }

    fun forceStop() {
        FlashMinutesManager.getRecorder().stop()
    }

    fun release() {
        FlashMinutesManager.release()
    }

    fun getEventService(taskId: Long?): IOfflineFlashMinutesEventService = FlashMinutesManager.getEventService(taskId)

    fun getCurrentRecorder(): AudioRecordManager = FlashMinutesManager.getCurrentRecorder()

    /** A task's saved audio files. */
    fun getDataCache(taskId: Long?) = FlashMinutesManager.getRecordTask(taskId)

    /** A task's record server (the recording's, in auto mode, for a task still to be created). */
    fun getService(taskId: Long?, auto: Boolean) =
        if (auto && taskId == null) FlashMinutesManager.getRecordServerService() else FlashMinutesManager.getRecordServerService(taskId)

    fun getFlashMinutesService(taskId: Long?) = FlashMinutesManager.getRecordServerService(taskId)

    fun getWebSocketClient(taskId: Long?) = FlashMinutesManager.getRecordServerService(taskId)

    /** A task's saved audio and its upload state. */
    fun getRecordInfo(taskId: Long?) = FlashMinutesManager.getRecordTask(taskId)
}
