package unnamed

import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.offlinerecord.callback.IOfflineFlashMinutesLocalFileService
import com.alibaba.dingtalk.flashminutes.offline.server.IOfflineFlashMinutesRecordServerService
import java.util.concurrent.ConcurrentHashMap

/** Each recording task's services (record server, saved files, events), by task id, until the task ends. */
object OfflineTaskCache {
    val servers = ConcurrentHashMap<Long, IOfflineFlashMinutesRecordServerService>()
    val fileServices = ConcurrentHashMap<Long, IOfflineFlashMinutesLocalFileService>()
    val eventServices = ConcurrentHashMap<Long, IOfflineFlashMinutesEventService>()

    /** The recording's server of this process, for a task still to be created (the auto mode). */
    @Volatile
    var autoServer: IOfflineFlashMinutesRecordServerService? = null

    /** Forgets an ended task: its server and its files' service stop hearing events. */
    fun remove(taskId: Long) {
        fileServices.remove(taskId)?.onDestroy()
        servers.remove(taskId)?.let { server ->
            if (server === autoServer) {
                autoServer = null
            }
            server.onDestroy()
        }
        eventServices.remove(taskId)
        FlashMinutesManager.deleteTask(taskId)
    }

    fun clear() {
        (servers.keys + fileServices.keys).toSet().forEach { remove(it) }
        autoServer?.onDestroy()
        autoServer = null
        eventServices.clear()
    }
}
