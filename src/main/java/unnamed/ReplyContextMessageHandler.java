/*
 * Message handler for replies: after the base preparation, it adds the reply context to an
 * outgoing message as extra attributes.
 */
package unnamed;

import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

public class ReplyContextMessageHandler extends BaseMessageHandler {
    private static transient IpChange $ipChange;
    public final ReplyMessage replyMessage;

    public ReplyContextMessageHandler(ReplyMessage message) {
        super(message);
        this.replyMessage = message;
    }

    @Override
    public void prepareMessage(Message message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1103534668")) {
            ipChange.ipc$dispatch("1103534668", new Object[]{this, message});
            return;
        }
        super.prepareMessage(message);
        ReplyMessage reply = this.replyMessage;
        // Without a reply context the message keeps only the base preparation. Otherwise three
        // attributes are appended under the message's own tag: the context message id, a reply
        // type of 1 when isReply is true or 2 when false, and the answer id as given.
        if (!(reply == null || reply.replyContext == null)) {
            ReplyMessage.ReplyContext replyContext = reply.replyContext;
            Map<String, String> paramMap = ParamMapFactory.create();
            paramMap.put("svc_grp_context_msgid", String.valueOf(replyContext.messageId));
            paramMap.put("svc_grp_context_reply_type", String.valueOf(!replyContext.isReply ? 2 : 1));
            paramMap.put("svc_grp_context_answer_id", replyContext.answerId);
            IMEngine.getIMService(MessageBuilder.class).appendAttributes(message, message.tag(), paramMap);
        }
    }
}
