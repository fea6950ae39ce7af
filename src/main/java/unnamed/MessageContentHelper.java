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
}
