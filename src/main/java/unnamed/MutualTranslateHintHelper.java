package unnamed;

import android.util.Log;

import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionRequestModel;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageContent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The hints of mutual translation in a chat: system messages whose link (action) opens the
 * correction of the message that they name.
 */
public final class MutualTranslateHintHelper {
    private MutualTranslateHintHelper() {
    }

    public static void logError(String where, int code, String reason) {
        MutualTranslateLogger.logError(where, code, reason);
    }

    public static void logInfo(String where, String info) {
        Log.i("MutualTranslate", where + " " + info);
    }

    /** The text that a hint quotes of the message: its text, or the text of a reply. */
    public static String getMessageDigest(Message message) {
        MessageContent content = message == null ? null : message.messageContent();
        if (content instanceof MessageContent.ReplyMessageContent) {
            return ((MessageContent.ReplyMessageContent) content).getReplyText();
        }
        if (content instanceof MessageContent.TextContent) {
            return ((MessageContent.TextContent) content).text();
        }
        return "";
    }

    /**
     * A system message "hint" followed by the link "hintLink", whose action the chat runs on a tap;
     * it names the request's message (local extras "mutual_translate_hint_target_mid" and
     * "mutual_translate_hint_target_request").
     */
    public static Message buildHintMessage(String hint, String hintLink, int action, CorrectionRequestModel request) {
        if (hint == null || hintLink == null || request == null) {
            return null;
        }
        MessageBuilder builder = IMEngine.getIMService(MessageBuilder.class);
        Message message = builder.buildSystemMessage(hint + hintLink);
        String links = "{\"type\":0,\"style\":0,\"links\":[{\"action\":" + action + ",\"loc\":" + hint.length()
                + ",\"len\":" + hintLink.length() + "}]}";
        builder.appendAttributes(message, 0, Collections.singletonMap("systemLink", links));
        Map<String, String> extras = new HashMap<>();
        extras.put("mutual_translate_hint_target_mid", String.valueOf(request.msgId));
        extras.put("mutual_translate_hint_target_request", JsonUtils.toJson(request));
        message.updateLocalExtrasByKeys(extras, false);
        return message;
    }
}
