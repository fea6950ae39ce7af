package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.HashMap;

/** Builds the card requests of the chat: a card message's card, asked for by the message's id on the "im" platform. */
public final class CardRequestFactory {
    private CardRequestFactory() {
    }

    /**
     * The request of the message's card (the card's version or instance id, the message's id as the platform's
     * business id), with the chat as its space while the space switch is on.
     */
    public static CardRequestObject create(long cardId, Message message) {
        String msgId = message == null ? "" : String.valueOf(message.messageId());
        CardRequestObject request = CardRequestObject.createObject(cardId, msgId, CardRequestObject.PLATFORM_IM);
        if (message != null && CardFeatureFlags.isSpaceParamsEnabled()) {
            Conversation conversation = message.conversation();
            String cid = conversation == null ? null : conversation.conversationId();
            fillWaveParams(request, CardRequestObject.PLATFORM_IM, cid, ConversationUtils.getOrgId(conversation), cid, msgId);
        }
        return request;
    }

    /** The space of the request: its type and id, the org, and the chat and message in its context. */
    public static void fillWaveParams(CardRequestObject request, String spaceTypeCode, String spaceId, long orgId, String cid, String msgId) {
        request.spaceTypeCode = spaceTypeCode;
        request.spaceId = spaceId;
        request.orgId = orgId;
        if (request.spaceContext == null) {
            request.spaceContext = new HashMap<>();
        }
        request.spaceContext.put("cid", cid);
        request.spaceContext.put("msgId", msgId);
        request.spaceContext.put(CardRequestObject.CONTEXT_KEY_SPACE_TYPE_CODE, spaceTypeCode);
        request.spaceContext.put(CardRequestObject.CONTEXT_KEY_ORG_ID, Long.toString(orgId));
        request.spaceContext.put(CardRequestObject.CONTEXT_KEY_SPACE_ID, spaceId);
    }

    /**
     * The request of a pinned box's card: the card instance on the one-box platform, for the box (its business id),
     * with the chat, the box's message and the platform that sent the card in its context and the chat as its space.
     */
    public static CardRequestObject create(long cardInstanceId, String cid, String boxId, String distributePlatform, String msgId) {
        CardRequestObject request = CardRequestObject.createObject(cardInstanceId, boxId, CardRequestObject.PLATFORM_ONE_BOX);
        HashMap<String, String> context = new HashMap<>();
        context.put("cid", cid);
        context.put("msgId", msgId);
        context.put(CardRequestObject.DISTRIBUTE_PLATFORM, distributePlatform);
        request.context = context;
        if (CardFeatureFlags.isSpaceParamsEnabled()) {
            fillWaveParams(request, CardRequestObject.PLATFORM_IM, cid, 0L, cid, msgId);
        }
        return request;
    }
}
