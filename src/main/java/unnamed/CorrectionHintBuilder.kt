package unnamed

import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionPreviewModel
import com.alibaba.wukong.im.Message

/**
 * Turns the correction data of a target message into system hint messages in its chat. A subclass
 * names the data (requests), the local-extras key of the hints already sent, and the key of one
 * datum.
 */
abstract class CorrectionHintBuilder<T>(val targetMessage: Message, val previewModel: CorrectionPreviewModel) {

    abstract fun buildRequestSystemMessages(message: Message, previewModel: CorrectionPreviewModel, modelList: List<T>): List<Message>

    abstract fun getHintListKey(): String

    abstract fun getRequests(previewModel: CorrectionPreviewModel): List<T>

    abstract fun createRequestKey(dataModel: T): RequestKey

    /**
     * The hints of the data that have none yet: the keys of the data already seen are kept with the
     * target message (its local extra [getHintListKey]), so that each datum gives one hint at most.
     */
    fun buildNewHints(): List<Message> {
        val seen = targetMessage.localExtras()?.get(getHintListKey()).orEmpty().split(";").filter { it.isNotEmpty() }.toMutableSet()
        val fresh = getRequests(previewModel).filter { it != null && !seen.contains(createRequestKey(it).toString()) }
        if (fresh.isEmpty()) {
            return emptyList()
        }
        val hints = buildRequestSystemMessages(targetMessage, previewModel, fresh)
        fresh.forEach { seen.add(createRequestKey(it).toString()) }
        targetMessage.updateLocalExtrasByKeys(mapOf(getHintListKey() to seen.joinToString(";")), false)
        return hints
    }

    /** One datum: the conversation, the message and the user it comes from. */
    data class RequestKey(val conversationId: String?, val msgId: Long, val openId: Long)
}
