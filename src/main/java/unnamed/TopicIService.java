package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The topic server: a user's reaction with a text emotion to a message of a group (or its cancel), and the reactions of messages. */
public interface TopicIService {
    void replyTextEmotion(String conversationId, long messageId, String emotionName, boolean cancel, RequestHandler<Void> handler);

    void queryTopicEmotions(com.alibaba.android.dingtalkim.topic.object.GroupTopicEmotionQueryObject query,
            RequestHandler<com.alibaba.android.dingtalkim.topic.model.GroupConvTopicEmotionList> handler);
}
