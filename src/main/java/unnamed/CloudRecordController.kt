package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.record.RecordService

/** The rules and texts of the meeting's cloud recording controls. */
class CloudRecordController {

    /** A start or stop waits while the last one is not answered yet, or while the meeting has no recording. */
    fun shouldBlock(recordService: RecordService?, session: IConfSession?): Boolean {
        val state = recordService?.cloudRecordStatus?.state ?: return true
        return session == null || state == RecordService.CloudRecordState.Starting || state == RecordService.CloudRecordState.Stopping
    }

    /** What the user is asked before the recording ends. */
    fun getEndMessage(recordService: RecordService?, session: IConfSession?): String =
        StringResolver.getString(ConfLimitStringResources.dt_conf_cloud_record_end_message)

    /** Who started the cloud recording, by name among the meeting's members (the uid while none has it). */
    fun getRecordingText(recordService: RecordService?, session: IConfSession?): String {
        val uid = recordService?.cloudRecordStatus?.uid
        val starter = session?.getMemberList(null)?.firstOrNull { it != null && it.uid == uid }?.displayName ?: uid.orEmpty()
        return AppContextHolder.getInstance().getContext().getString(com.alibaba.android.rimet.R.string.dt_conf_cloud_record_tip_text, starter)
    }

    fun getTitleText(session: IConfSession?): String =
        StringResolver.getString(com.alibaba.android.rimet.R.string.dt_conf_cloud_record_tip_title)
}
