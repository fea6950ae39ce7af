/*
 * Handles pushed typing messages: each typing entry is matched to a cached conversation and
 * forwarded to TypingNotifier, and the push is acknowledged after the batch.
 */
package unnamed;

import com.alibaba.wukong.idl.typing.models.DeliveryTypingModel;
import com.alibaba.wukong.idl.typing.models.TypingModel;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.client.push.ReceiverMessageHandler;

/**
 * typing消息处理
 */
public class TypingMessageHandler extends ReceiverMessageHandler<DeliveryTypingModel> {

    public TypingMessageHandler() {
        // Passes the name "typing" and the payload class to the base handler.
        super("typing", DeliveryTypingModel.class);
    }

    @Override
    public void onReceived(DeliveryTypingModel typingModel, AckCallback ack) {
        if (typingModel != null && typingModel.typingModels != null) {
            for (TypingModel model : typingModel.typingModels) {
                if (model != null) {
                    final ConversationImpl conv = ImContext.getInstance().getConversationCache().queryByCid(model.conversationId);
                    // Entries whose conversation is not in the cache are dropped silently.
                    if (conv != null) {
                        // Command and type are converted with -1 as the default when the raw value
                        // cannot be read as an int.
                        TypingNotifier.notifyTyping(conv, Conversation.TypingCommand.fromValue(IntUtils.toInt(model.command, -1)),
                                Conversation.TypingType.fromValue(IntUtils.toInt(model.type, -1)));
                    }
                }
            }
        }

        // Runs for every payload, including null or empty ones.
        AckHelper.ack(ack);
    }
}
