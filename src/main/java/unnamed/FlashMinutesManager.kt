package unnamed

import com.alibaba.dingtalk.flashminutes.offline.audiorecord.AudioRecordManager
import com.alibaba.dingtalk.flashminutes.offline.audiorecord.RecordTimeService
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager.FloatWindowManager
import com.alibaba.dingtalk.flashminutes.offline.offlinerecord.callback.IOfflineFlashMinutesLocalFileService
import com.alibaba.dingtalk.flashminutes.offline.server.IOfflineFlashMinutesRecordServerService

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

    /** Ends the recording and its float window, and forgets its task and what it recorded and did not save. */
    @JvmStatic
    fun release() {
        recorder.saveEndRemainingData()
        recorder.takeRemainingData()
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

    /** The event service of a task: its own, or the recording's when it has none. */
    fun getEventService(taskId: Long?): IOfflineFlashMinutesEventService {
        return taskId?.let { OfflineTaskCache.eventServices[it] } ?: eventService
    }

    /** The same, for callers that subscribe to a task's events. */
    fun getService(taskId: Long?): IOfflineFlashMinutesEventService = getEventService(taskId)

    /**
     * The event service for a new record server: the recording's own in auto mode (a task still
     * to be created), else one of the task's own.
     */
    fun createEventService(taskId: Long?, auto: Boolean): IOfflineFlashMinutesEventService {
        if (auto || taskId == null) {
            return eventService
        }
        return OfflineTaskCache.eventServices.getOrPut(taskId) { OfflineFlashMinutesEventService() }
    }

    fun registerEventService(taskId: Long, service: IOfflineFlashMinutesEventService) {
        OfflineTaskCache.eventServices[taskId] = service
    }

    /** A task that the server created is now the recording's task. */
    fun registerRecordServer(taskId: Long, server: IOfflineFlashMinutesRecordServerService) {
        OfflineTaskCache.servers[taskId] = server
        this.taskId = taskId
        bizType = server.getBizType()
        bizOrder = server.getBizOrder()
        OfflineFlashMinutesRecordTaskIdManager.getInstance().taskId = taskId
    }

    fun recorder(): AudioRecordManager = recorder

    fun getCurrentRecorder(): AudioRecordManager = recorder

    fun floatWindow(): FloatWindowManager = mFloatWindowManager

    /** The saved audio files of a task (a task of null keeps none). */
    fun getRecordTask(taskId: Long?): IOfflineFlashMinutesLocalFileService {
        taskId ?: return OfflineFlashMinutesLocalFileServiceManager(null)
        return OfflineTaskCache.fileServices.getOrPut(taskId) { OfflineFlashMinutesLocalFileServiceManager(taskId) }
    }

    fun getLocalFileService(taskId: Long?): IOfflineFlashMinutesLocalFileService = getRecordTask(taskId)

    fun getRecord(taskId: Long?): IOfflineFlashMinutesLocalFileService = getRecordTask(taskId)

    /** The record server of a task; with none, the recording's server (auto mode). */
    fun getRecordServerService(taskId: Long? = null): IOfflineFlashMinutesRecordServerService {
        taskId ?: return OfflineTaskCache.autoServer ?: OfflineFlashMinutesRecordServer().also { OfflineTaskCache.autoServer = it }
        return OfflineTaskCache.servers.getOrPut(taskId) { OfflineFlashMinutesRecordServer(taskId).also { it.setTaskId(taskId) } }
    }

    fun getRecordService(taskId: Long?): IOfflineFlashMinutesRecordServerService = getRecordServerService(taskId)

    /** Writes what the recorder captured last into the recording task's files; with no task yet, the recorder keeps it. */
    fun flushRecordData() {
        val id = taskId ?: return
        val data = recorder.takeRemainingData()
        getRecordTask(id).savaAsLocalByteArrayData(data, id)
    }

    /** Every task's services end (after the user logged out). */
    fun releaseAll() {
        OfflineTaskCache.clear()
        release()
    }

    /** Forgets the Ogg pages cached for the uploads. */
    fun releaseCache() {
        OggPageCache.clearPageList()
        OfflineFlashMinutesRecordTaskIdManager.getInstance().taskId.let { OggPageCache.clearHeadPages(it) }
        OfflineFlashMinutesRecordTaskIdManager.getInstance().taskId = -1L
    }

    private val transcription by lazy { com.alibaba.dingtalk.flashminutes.offline.sync.OfflineFlashMinutesSyncService() }

    /** The recording's live transcription, as the server pushes it. */
    fun getSyncService(): com.alibaba.dingtalk.flashminutes.offline.sync.OfflineFlashMinutesSyncService = transcription
    /** The organisation (corp id) of the recording's task; null while nothing records. */
    val corpId: String?
        get() = taskId?.let { getRecordServerService(it).getCorpId() }

    /** Ends the recording's minutes as a logout does (the user leaves the recording's organisation). */
    fun endMinutesWhenLogOut() {
        getRecordServerService(taskId).endMinutesWhenLogOut()
    }
}
