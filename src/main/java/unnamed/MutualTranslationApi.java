/*
 * Builds a CorrectionModel from a message and the reader's text, then posts it through
 * MutualTranslateIService.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionModel;
import com.alibaba.wukong.im.Message;

import java.util.Locale;

/** The app-level calls of the mutual translation: a reader's correction of a translation. */
public final class MutualTranslationApi {
    private MutualTranslationApi() {
    }

    /** Sends the reader's translation of the message, into the reader's language. */
    public static void makeCorrection(Message message, String translation, ApiEventListener<Void> listener) {
        CorrectionModel correction = new CorrectionModel();
        // A message with no conversation is sent with a null conversation id; the message itself
        // must not be null.
        correction.conversationId = message.conversation() == null ? null : message.conversation().conversationId();
        correction.msgId = message.messageId();
        // Language code only, e.g. "en" for an en_US device, as the correction's target language.
        correction.targetLanguageCode = Locale.getDefault().getLanguage();
        correction.translation = translation;
        correction.providerOpenId = UserEngineInterface.getInstance().getCurrentUid();
        // convertDo hands the Void result back unchanged, so the listener simply learns success or
        // failure.
        ServiceLocator.get(MutualTranslateIService.class).makeCorrection(correction,
                new ApiConvertCallback<Void, Void>(listener) {
                    @Override
                    public Void convertDo(Void result) {
                        return result;
                    }
                });
    }
}
