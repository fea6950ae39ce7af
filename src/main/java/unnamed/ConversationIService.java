package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The remote conversation service: the open ids of an org's chats and messages. */
public interface ConversationIService {
    void getCidByChatId(Long orgId, String chatId, RequestHandler<String> handler);

    void getChatIdByCid(Long orgId, String cid, RequestHandler<String> handler);

    /** The conversation of the org's group of the kind (1: all members). */
    void getOrgGroupCid(Long orgId, Long kind, RequestHandler<String> handler);

    void getCidByOpenCid(String openConversationId, RequestHandler<String> handler);

    /** The conversation of an open conversation id, at once; null where there is none. */
    String getCidByOpenCid(String openConversationId);

    /** The message of an open message id, at once; null where there is none. */
    Long getMsgIdByOpenMsgId(String openMessageId);

    /** The group's open chat id in its org, made once. */
    void openChatId(Long orgId, String cid, RequestHandler<String> handler);
}
