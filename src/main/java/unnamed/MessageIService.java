package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The server's message services beside the IM channel. */
public interface MessageIService {
    /** Tells a user who has not started the app of the message by text message. */
    void sendMessageBySms(Long uid, Long messageId, RequestHandler<Void> handler);
}
