/*
 * Applies a pushed tag notice to the cached message found by conversation and message id. It
 * updates the member tag and extension, refreshes the conversation when needed and acks the
 * callback. Once begun, its trace section is ended in finally on every path.
 */
package unnamed;

import com.alibaba.wukong.idl.im.models.MessageTagNoticeModel;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationManager;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.client.push.ReceiverMessageHandler;

public class TagNoticeHandler {

    public static void handleTagNotice(ReceiverMessageHandler.AckCallback callback, MessageTagNoticeModel tagNoticeModel) {
        // A null notice returns before any ack, so the callback is not called.
        if (null == tagNoticeModel) {
            return;
        }
        TraceSection section = null;
        try {
            section = TraceUtil.begin("[TAG] MsgPri");
            section.log("[Push] Recv msg pri " + tagNoticeModel.messageId + " cid=" + tagNoticeModel.conversationId);
            MessageImpl msg = ImContext.getInstance().getMessageCache().getMessage(tagNoticeModel.conversationId, tagNoticeModel.messageId);
            if (null == msg) {
                // A message missing from the cache is acked as a failure, and finally still ends
                // the trace.
                AckHelper.ackFailure(callback, "msg null");
                return;
            }
            ImContext.getInstance().getMessageCache().updateMemberTag(tagNoticeModel.conversationId, msg, FlagUtils.safeValue(tagNoticeModel.memberTag));
            ImContext.getInstance().getMessageCache().updateMemberExtension(tagNoticeModel.conversationId, msg, tagNoticeModel.memberExtension);
            if (ConversationImpl.isAbsentOrParent(msg.conversation())) {
                ConversationManager.getInstance().refreshConversation(tagNoticeModel.conversationId, null);
            }
            // Success is acked only after both cache updates; an exception before this point skips
            // the ack.
            AckHelper.ackSuccess(callback);
        } finally {
            TraceUtil.end(section);
        }
    }

}
