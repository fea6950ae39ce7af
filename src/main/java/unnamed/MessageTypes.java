package unnamed;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** Kinds of messages, by their content. */
public final class MessageTypes {
    private MessageTypes() {
    }

    public static boolean isReplyMessage(Message message) {
        return message != null && message.messageContent() instanceof MessageContent.ReplyMessageContent;
    }
}
