package unnamed

import com.alibaba.dingtalk.flashminutes.detail.share.IFlashMinutesShareParams

/** The share's extension: the record's creator, business type, org and task, by name. */
object ExtensionMapHelper {
    fun buildExtension(params: IFlashMinutesShareParams): Map<String, Any?> = mapOf(
        "creatorUid" to params.getCreatorUid(),
        "bizType" to params.getBizType(),
        "orgId" to params.getOrgId(),
        "taskId" to params.getTaskId()
    )
}
