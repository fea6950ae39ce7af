package unnamed;

import com.alibaba.wukong.im.Message;

import java.util.HashMap;
import java.util.Map;

/** Who may load a protected picture: the conversation that holds it, and the picture's auth code. */
public final class AuthEntityHelper {
    private AuthEntityHelper() {
    }

    /** The conversation id that a picture of the message is loaded under. */
    public static String getAuthEntity(Message message) {
        return message.conversation() == null ? null : message.conversation().conversationId();
    }

    /** The auth fields of a load: the business, entity and code (and the message's extension). */
    public static Map<String, String> buildAuthInfo(String biz, String entity, String authCode, Map<String, String> extension) {
        Map<String, String> info = new HashMap<>();
        if (extension != null) {
            info.putAll(extension);
        }
        info.put("biz", biz);
        info.put("entity", entity);
        info.put("authCode", authCode);
        return info;
    }
}
