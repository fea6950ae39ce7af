/*
 * Turns the server's minutes detail answer into the engine's record objects. createFlashMinutes
 * wraps the record in a UniqueInfo that carries its uuid, business type and access flags, and that
 * access flag picks the full or the no-access record. The detail-config functions read the same
 * flag back from the UniqueInfo to choose the plugin setup. The video bundle service wraps each
 * recorded file as a video, and convertInfo exposes the task's title, times and remaining days.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesUniqueInfo
import com.alibaba.dingtalk.flashminutes.engine.NoAccessFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.info.IFlashMinutesInfo
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesRecordModel

/** Builds a loaded minutes record, and its parts, from the server's detail answer. */
object VideoBundleFactory {

    /** Null when the answer holds no record or the record has no uuid. */
    @JvmStatic
    fun createFlashMinutes(detail: MinutesTaskDetailModelV2?, extraId: String?): IFlashMinutes? {
        val data = detail?.data ?: return null
        val uuid = data.uuid
        if (uuid.isNullOrEmpty()) return null
        // When fromType yields null, the record is treated as a meeting.
        val bizType = FlashMinutesBizType.fromType(data.bizType) ?: FlashMinutesBizType.Meeting
        // Missing flags count as true for access and same-org, and as false for offline. For
        // example, hasPermission null gives access true and so a FlashMinutes; only an explicit
        // false gives the no-access record.
        val info = UniqueInfo(uuid, bizType, data.offline == true, data, detail.hasPermission != false, detail.sameOrg != false)
        // a record the reader holds no right on: the answer names it only, and the page offers to apply
        return if (info.access) FlashMinutes(data, info) else NoAccessFlashMinutes(data, info)
    }

    /**
     * The no-access plugin results only from a UniqueInfo made here with access false. Any other
     * IFlashMinutesUniqueInfo gets the normal plugin with its second flag false.
     */
    @JvmStatic
    fun convertDetailConfig(uniqueInfo: IFlashMinutesUniqueInfo): DetailPluginInfo =
        if ((uniqueInfo as? UniqueInfo)?.access == false) NoAccessDetailPlugin(uniqueInfo.bizType) else DetailPluginInfo(uniqueInfo.bizType, false)

    /**
     * Makes the same choice as convertDetailConfig and differs only in passing true to the normal
     * plugin.
     */
    @JvmStatic
    fun convertDetailConfigV2(uniqueInfo: IFlashMinutesUniqueInfo): DetailPluginInfo =
        if ((uniqueInfo as? UniqueInfo)?.access == false) NoAccessDetailPlugin(uniqueInfo.bizType) else DetailPluginInfo(uniqueInfo.bizType, true)

    /**
     * A null task model yields a service with no videos.
     */
    @JvmStatic
    fun createVideoBundleService(flashMinutes: IFlashMinutes, idlModel: PortalTaskModel?): Any =
        createVideoBundleService(flashMinutes, idlModel?.records)

    /** The videos of a record's recorded files, in their order. */
    @JvmStatic
    fun createVideoBundleService(flashMinutes: IFlashMinutes, records: List<MinutesRecordModel>?): Any =
        VideoBundleServiceImpl(flashMinutes, records.orEmpty().map { FlashMinutesVideo(it) })

    /**
     * Each getter reads the model at call time rather than a copy, so later changes to the model
     * show through. A null model gives no info at all.
     */
    @JvmStatic
    fun convertInfo(idlModel: PortalTaskModel?): IFlashMinutesInfo? {
        if (idlModel == null) return null
        return object : IFlashMinutesInfo {
            override fun getTitle(): String? = idlModel.title

            override fun getStartTime(): Long? = idlModel.startTime

            override fun needShowFeedBackView(): Boolean? = idlModel.needFeedback

            /**
             * Expired means exactly zero remaining days. A null count gives false, and a negative
             * count is not counted as expired.
             */
            override fun hasExpired(): Boolean? = idlModel.remainDays == 0

            override fun getEndTime(): Long? = idlModel.endTime

            override fun getRemainDays(): Int? = idlModel.remainDays
        }
    }

    /**
     * Keeps uuid, business type, offline and same-org as fields; every other getter reads the
     * model on each call. access is public so the factory functions can read it after a safe cast.
     */
    private class UniqueInfo(
        private val uuid: String,
        private val bizType: FlashMinutesBizType,
        private val offline: Boolean,
        private val model: PortalTaskModel,
        val access: Boolean = true,
        private val sameOrg: Boolean = true,
    ) : IFlashMinutesUniqueInfo {
        override fun getUuid(): String = uuid

        override fun getBizType(): FlashMinutesBizType = bizType

        override fun isOfflineFlashMinutes(): Boolean = offline

        override fun onDestroy() {}

        override fun getTaskId(): Long? = model.taskId

        override fun getOrgId(): Long? = model.orgId

        override fun getOrgName(): String? = model.orgName

        override fun getCreatorUid(): String? = model.creatorUid

        override fun getOriginBizType(): Int? = model.originBizType

        override fun getMediaType(): String? = model.mediaType

        override fun getRecordType(): Int? = model.recordType

        override fun getBizId(): String? = model.bizOrder

        override fun getStatus(): Int? = model.status

        override fun isSameOrg(): Boolean = sameOrg
    }
}
