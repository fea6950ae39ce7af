package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.Message;

import java.util.HashMap;
import java.util.Map;

/** Auth parameters of a media request of a message: the auth code, biz type and the message as biz entity. */
public final class AuthRequestBuilder {
    private AuthRequestBuilder() {
    }

    /** "conversationId:messageId", or null without a conversation. */
    public static String getBizEntity(Message message) {
        String cid = message.conversationId();
        return TextUtils.isEmpty(cid) ? null : cid + ":" + message.messageId();
    }

    public static Map<String, String> buildRequestParams(String bizType, String bizEntity, String authCode,
            Map<String, String> extension) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(authCode)) {
            params.put("authCode", authCode);
        }
        if (!TextUtils.isEmpty(bizEntity)) {
            params.put("auth_bizEntity", bizEntity);
        }
        params.put("auth_bizType", bizType);
        return params;
    }
}
