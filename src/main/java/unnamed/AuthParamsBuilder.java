/*
 * Builds the auth parameters of an IM media download: biz type "IM" and AuthRequestBuilder's
 * "conversationId:messageId" entity for the message.
 */
package unnamed;

import com.alibaba.wukong.im.Message;

import java.util.Map;

/** Auth parameters of an IM media download. */
public final class AuthParamsBuilder {
    private AuthParamsBuilder() {
    }

    public static Map<String, String> buildAuthParams(Message message, String authCode, Map<String, String> extension) {
        return AuthRequestBuilder.buildRequestParams("IM", AuthRequestBuilder.getBizEntity(message), authCode, extension);
    }
}
