package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The topic server: a user's reaction with a text emotion to a message of a group (or its cancel). */
public interface TopicIService {
    void replyTextEmotion(String conversationId, long messageId, String emotionName, boolean cancel, RequestHandler<Void> handler);
}
