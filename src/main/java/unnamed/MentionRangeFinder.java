package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finds where a message's mentions ("@<name>" of its mentioned users) stand in a text. */
public class MentionRangeFinder {
    public static final MentionRangeFinder instance = new MentionRangeFinder();
    /** The same finder, under the name that the anchor highlight reads. */
    public static final MentionRangeFinder finder = instance;

    /** The [start, end) of each mention of the message in the text, in order of the users. */
    public List<Pair2<Integer, Integer>> find(Message message, CharSequence text) {
        List<Pair2<Integer, Integer>> ranges = new ArrayList<>();
        Map<Long, String> atOpenIds = message.atOpenIds();
        if (text == null || atOpenIds == null) {
            return ranges;
        }
        String shown = text.toString();
        for (String name : atOpenIds.values()) {
            String mention = "@" + name;
            for (int i = shown.indexOf(mention); i >= 0; i = shown.indexOf(mention, i + mention.length())) {
                ranges.add(new Pair2<>(i, i + mention.length()));
            }
        }
        return ranges;
    }

    /**
     * The mentions of the message's shown text that a reply (targetMsgId) points at; none without a
     * reply. The type says how the text is shown (4 a reply, 14 any other message).
     */
    public List<Pair2<Integer, Integer>> findMentionRange(Message message, long targetMsgId, int type) {
        if (message == null || targetMsgId <= 0) {
            return new ArrayList<>();
        }
        MessageContent content = message.messageContent();
        String text = content instanceof MessageContent.TextContent ? ((MessageContent.TextContent) content).text()
                : content instanceof MessageContent.ReplyMessageContent
                ? ((MessageContent.ReplyMessageContent) content).getReplyText() : null;
        text = AtTextUtils.replaceAtOpenIds(text, message.atOpenIds());
        return TextUtils.isEmpty(text) ? new ArrayList<>()
                : MessageSpanUtils.getRangesForMessage(message, find(message, text), type);
    }
}
