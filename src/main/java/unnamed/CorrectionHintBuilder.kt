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

    /** One datum: the conversation, the message and the user it comes from. */
    data class RequestKey(val conversationId: String?, val msgId: Long, val openId: Long)
}
