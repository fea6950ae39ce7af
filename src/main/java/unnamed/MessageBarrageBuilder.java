/*
 * Maps IM messages to comment rows. toBarrageMessages copies the id, sender, content text and
 * creation time, and stamps each row with the given conversation id. toBarrageMessagesWithLinks
 * keeps messages of the live's own and linked conversations, and converts them one at a time so
 * each row carries its own conversation id.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

/** Turns a group chat's messages into rows of the live's comment list. */
public final class MessageBarrageBuilder {
    private MessageBarrageBuilder() {
    }

    public static List<BarrageMessage> toBarrageMessages(String cid, List<Message> messages) {
        List<BarrageMessage> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (Message message : messages) {
            BarrageMessage barrage = new BarrageMessage();
            barrage.id = String.valueOf(message.messageId());
            barrage.cid = cid;
            barrage.senderId = message.senderId();
            // Content of any type becomes its String.valueOf text; a message without content gets
            // null.
            barrage.content = message.messageContent() == null ? null : String.valueOf(message.messageContent());
            barrage.timestamp = message.createdAt();
            result.add(barrage);
        }
        return result;
    }

    /** The messages of the live's conversation and of the conversations linked to it. */
    public static List<BarrageMessage> toBarrageMessagesWithLinks(String cid, List<String> linkCids, List<Message> messages) {
        List<BarrageMessage> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (Message message : messages) {
            // A message without a conversation counts as the live's own, and a null cid keeps
            // every message. With cid "a" and links ["b"], messages of "a" and "b" are kept and
            // "c" is dropped.
            String messageCid = message.conversation() == null ? cid : message.conversation().conversationId();
            if (cid == null || cid.equals(messageCid) || (linkCids != null && linkCids.contains(messageCid))) {
                List<Message> one = new ArrayList<>(1);
                one.add(message);
                result.addAll(toBarrageMessages(messageCid, one));
            }
        }
        return result;
    }
}
