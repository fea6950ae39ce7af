package unnamed;

import com.alibaba.wukong.im.Message;

/** A tap on a topic reaction: which topic, from where, on which message. */
public class EmotionClickEvent {
    public final int messageType;
    public final long topicId;
    public String source;
    public long messageId;
    public long senderId;
    public long createdAt;
    public long targetMessageId;
    public Message message;

    public EmotionClickEvent(int messageType, long topicId) {
        this.messageType = messageType;
        this.topicId = topicId;
    }

    /** The conversation of the message. */
    public com.alibaba.wukong.im.Conversation conversation;
    /** The detail lists the members who did not react too. */
    public boolean showUnInteractedInfo;
}
