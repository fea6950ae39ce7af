package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.base.model.SystemLinkDo;
import com.alibaba.wukong.im.Message;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Reads what a message carries beside its text. */
public final class MessageContentHelper {
    private MessageContentHelper() {
    }

    /** The links of a system message, from its extension "systemLink" (JSON); null for none. */
    public static Object parseExtra(Message message) {
        String json = message == null ? null : message.extension("systemLink");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, SystemLinkDo.class);
        } catch (JsonParseException e) {
            ImLogger.error("MessageContentHelper", "bad system link ", json);
            return null;
        }
    }

    /** What a card message carries: the group bill of a custom content's JSON; null for other contents or bad JSON. */
    public static Object getContent(Message message) {
        com.alibaba.wukong.im.MessageContent content = message == null ? null : message.messageContent();
        if (!(content instanceof com.alibaba.wukong.im.MessageContent.CustomMessageContent)) {
            return null;
        }
        String json = ((com.alibaba.wukong.im.MessageContent.CustomMessageContent) content).extension();
        try {
            return TextUtils.isEmpty(json) ? null
                    : new Gson().fromJson(json, com.alibaba.android.dingtalkim.base.model.GroupBillDo.class);
        } catch (JsonParseException e) {
            ImLogger.error("MessageContentHelper", "bad content ", json);
            return null;
        }
    }

    /** A cloud-space message's content: the linked file of a space link message (type 501), the file of a space file message (type 500); else null. */
    public static Object getSpaceContent(Message message) {
        com.alibaba.wukong.im.MessageContent content = message == null ? null : message.messageContent();
        if (!(content instanceof com.alibaba.wukong.im.MessageContent.CustomMessageContent)) {
            return null;
        }
        String json = ((com.alibaba.wukong.im.MessageContent.CustomMessageContent) content).extension();
        try {
            if (content.type() == 501) {
                return new Gson().fromJson(json, com.alibaba.android.dingtalkbase.models.dos.space.SpaceLinkDo.class);
            }
            return MessageTypes.getSpaceDo(message);
        } catch (JsonParseException e) {
            ImLogger.error("MessageContentHelper", "bad space content ", json);
            return null;
        }
    }

    /** How the chat shows the message: the user's own cloud-space file (type 500) or encrypted file. */
    public static com.alibaba.android.dingtalkim.base.model.MsgDisplayType getDisplayType(Message message) {
        if (message == null || message.messageContent() == null
                || message.senderId() != AppContextHolder.getInstance().getUserContext().getCurrentUid()) {
            return com.alibaba.android.dingtalkim.base.model.MsgDisplayType.Other;
        }
        if (message.messageContent() instanceof com.alibaba.wukong.im.MessageContent.EncryptContent) {
            return com.alibaba.android.dingtalkim.base.model.MsgDisplayType.ToEncryptedFile;
        }
        return message.messageContent().type() == 500 ? com.alibaba.android.dingtalkim.base.model.MsgDisplayType.ToSpace
                : com.alibaba.android.dingtalkim.base.model.MsgDisplayType.Other;
    }

    /** The live recording of a live record message (custom content type 2900); null for another or bad JSON. */
    public static Object parseContent(Message message) {
        com.alibaba.wukong.im.MessageContent content = message == null ? null : message.messageContent();
        if (!(content instanceof com.alibaba.wukong.im.MessageContent.CustomMessageContent) || content.type() != 2900) {
            return null;
        }
        try {
            return new Gson().fromJson(((com.alibaba.wukong.im.MessageContent.CustomMessageContent) content).extension(),
                    com.alibaba.android.dingtalkim.base.model.LiveRecordDo.class);
        } catch (JsonParseException e) {
            ImLogger.error("MessageContentHelper", "bad live record ", message.messageId());
            return null;
        }
    }
}
