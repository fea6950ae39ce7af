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

    /** Where the recorder keeps a task's audio files until they are uploaded: one folder per task id. */
    private fun recordDir(): java.io.File {
        val context = ContextUtils.getContext()
        return java.io.File(context.getExternalFilesDir(null) ?: context.filesDir, "flashminutes")
    }

    /** Deletes a task's audio folder, once the task has ended on the server. */
    fun deleteTaskFolder(taskId: Long?) {
        taskId ?: return
        java.io.File(recordDir(), taskId.toString()).deleteRecursively()
    }

    /** Hands the callback the ids of the tasks whose audio files still wait for upload on this device. */
    fun uploadPendingMinutes(callback: com.alibaba.wukong.Callback<in MutableList<Long>>?) {
        val ids = recordDir().listFiles()?.filter { it.isDirectory && !it.list().isNullOrEmpty() }
            ?.mapNotNull { it.name.toLongOrNull() }?.toMutableList() ?: mutableListOf()
        MainHandler.get().post { callback?.onSuccess(ids) }
    }

    /**
     * The recordings still uploading, for the lists: the tasks whose files wait on this device.
     * (Matching them against the server's running recordings is LocalFileUtil's, which is not in
     * the build.)
     */
    fun queryRecordingMinutes2(callback: com.alibaba.wukong.Callback<in MutableList<Long>>?) {
        uploadPendingMinutes(callback)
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
}
