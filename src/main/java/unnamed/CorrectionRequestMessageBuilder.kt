/*
 * Turns each correction request in a preview into a hint system message for the current user.
 * Requests are skipped when the current user made them, when the current user sent the target
 * message, or when the requester's profile, the language name or the hint message can't be
 * obtained. The subclass fills in the hooks of CorrectionHintBuilder: it reads the request list
 * from the preview, names the list key "mutual_translate_hint_sent_hint_request_list", and builds
 * a key for each request.
 */
package unnamed

import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionPreviewModel
import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionRequestModel
import com.alibaba.wukong.im.Message

class CorrectionRequestMessageBuilder(targetMessage: Message, previewModel: CorrectionPreviewModel) :
        CorrectionHintBuilder<CorrectionRequestModel>(targetMessage, previewModel) {
    override fun buildRequestSystemMessages(message: Message, previewModel: CorrectionPreviewModel, modelList: List<CorrectionRequestModel>): List<Message> {
        val arrayList = ArrayList<Message>()
        for (correctionRequestModel in modelList) {
            // A null entry is logged with code 101 and skipped. Every failure branch below works
            // the same way, so one bad request never stops the rest of the list.
            if (correctionRequestModel == null) {
                MutualTranslateHintHelper.logError("buildRequestSystemMessage", 101, "Request null.")
            } else if (correctionRequestModel.requestOpenId == UserEngineInterface.getInstance().getCurrentUid()) {
                MutualTranslateHintHelper.logInfo("buildRequestSystemMessage", "My own request.")
            } else if (message.senderId() == UserEngineInterface.getInstance().getCurrentUid()) {
                MutualTranslateHintHelper.logInfo("buildRequestSystemMessage", "My own message.")
            } else {
                val profile = ContactInterface.getInstance().getUserProfile(correctionRequestModel.requestOpenId)
                if (profile == null) {
                    MutualTranslateHintHelper.logError("buildRequestSystemMessage", 101, "UserProfile null.")
                } else {
                    val requesterName = ContactInterface.getInstance().getDisplayName(profile)
                    val messageDigest = MutualTranslateHintHelper.getMessageDigest(message)
                    val languageResId = TranslateLanguageHelper.getNameResId(correctionRequestModel.targetLanguageCode)
                    if (languageResId == null) {
                        MutualTranslateHintHelper.logError("buildRequestSystemMessage", 101, "Language get error.")
                    } else {
                        val targetLang = ResourceUtils.getString(languageResId)
                        // The hint gets a trailing ", " so that the link text naming the target
                        // language follows it as one sentence.
                        val hint = ResourceUtils.getContext().getString(R.string.dt_i18n_group_mutual_translate_correction_request_hint, requesterName, messageDigest) + ", "
                        val hintLink = ResourceUtils.getContext().getString(R.string.dt_i18n_group_mutual_translate_correction_request_hint_link, targetLang)
                        val hintMessage = MutualTranslateHintHelper.buildHintMessage(hint, hintLink, 10020, correctionRequestModel)
                        if (hintMessage == null) {
                            MutualTranslateHintHelper.logError("buildRequestSystemMessage", 101, "Hint message get error.")
                        } else {
                            arrayList.add(hintMessage)
                        }
                    }
                }
            }
        }
        // The list is empty when modelList is empty or when every request was skipped.
        return arrayList
    }

    override fun getHintListKey(): String {
        return "mutual_translate_hint_sent_hint_request_list"
    }

    override fun getRequests(previewModel: CorrectionPreviewModel): List<CorrectionRequestModel> {
        return previewModel.requests
    }

    override fun createRequestKey(dataModel: CorrectionRequestModel): CorrectionHintBuilder.RequestKey {
        // The key holds the conversation, message and requester ids but not the target language.
        return CorrectionHintBuilder.RequestKey(dataModel.conversationId, dataModel.msgId, dataModel.requestOpenId)
    }
}
