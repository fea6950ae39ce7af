package unnamed

import com.alibaba.dingtalk.flashminutes.detail.share.IFlashMinutesShareParams

/** Reads the record back from a share's extension; null without a task. */
object ShareParamsParser {
    fun parseExtension(extension: Map<String, Any?>): IFlashMinutesShareParams? {
        val taskId = (extension["taskId"] as? Number)?.toLong() ?: return null
        return object : IFlashMinutesShareParams {
            override fun getCreatorUid(): String? = extension["creatorUid"]?.toString()

            override fun getBizType(): Int? = (extension["bizType"] as? Number)?.toInt()

            override fun getOrgId(): Long? = (extension["orgId"] as? Number)?.toLong()

            override fun getTaskId(): Long? = taskId
        }
    }
}
