/*
 * Tells whether a conversation allows topics, and sends a text-emotion reaction or its
 * cancellation through the TopicIService that ServiceLocator returns. The server's answer is
 * passed on to an ApiEventListener.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.topic.object.TextEmotionObject;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/** Reactions with text emotions: the reply goes to the topic server (TopicIService.replyTextEmotion). */
public final class TopicEmotionHelper {
    private TopicEmotionHelper() {
    }

    /** Topics run in group chats, unless the group turned them off (extension "topic_off" "1"). */
    public static boolean isTopicEnabled(Conversation conversation) {
        // Example: a group conversation whose "topic_off" extension is "0" or missing counts as
        // enabled; a conversation that is not a group never does.
        return conversation != null && conversation.type() == Conversation.TYPE_GROUP && !"1".equals(conversation.extension("topic_off"));
    }

    public static void sendTextEmotion(Message message, TextEmotionObject emotion, boolean cancel, Object extra, ApiEventListener<Void> listener) {
        // A message without a conversation is sent with a null conversation id. On success the
        // listener gets onDataReceived(null), since the reply carries no data; on failure it gets
        // the code and reason unchanged.
        ServiceLocator.get(TopicIService.class).replyTextEmotion(
                message.conversation() == null ? null : message.conversation().conversationId(), message.messageId(),
                emotion.emotionName, cancel, new com.selrovel.idl.client.RequestHandler<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        listener.onDataReceived(null);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onException(code, reason);
                    }
                });
    }
}
