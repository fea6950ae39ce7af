package unnamed;

import com.alibaba.wukong.im.Message;

/**
 * A step of the send pipeline for one kind of outgoing message: it prepares the built message
 * before it is sent. The base step adds nothing; its kinds add their attributes.
 */
public class BaseMessageHandler {
    public final Object source;

    public BaseMessageHandler(Object source) {
        this.source = source;
    }

    public void prepareMessage(Message message) {
    }
}
