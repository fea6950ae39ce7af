package unnamed;

import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageContent;

/** Turns an approval (OA) message, which only its org may open, into a text message of its content. */
public final class ForwardMessageConverter {
    private ForwardMessageConverter() {
    }

    public static Message convert(Message message) {
        MessageContent content = message.messageContent();
        if (content instanceof MessageContent.CustomMessageContent) {
            return IMEngine.getIMService(MessageBuilder.class).buildTextMessage(((MessageContent.CustomMessageContent) content).extension());
        }
        return message;
    }
}
