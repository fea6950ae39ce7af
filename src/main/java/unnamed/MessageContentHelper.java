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
}
