/*
 * Sorts by the time of the latest message, newest first, then by conversation id compared as a
 * string, so equal times still get a fixed order.
 */
package unnamed;

import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.im.Message;

import java.util.Comparator;

/** Orders conversations newest first, by their latest message; ties by conversation id. */
public class ConversationComparator implements Comparator<DingtalkConversation> {
    @Override
    public int compare(DingtalkConversation a, DingtalkConversation b) {
        // Passing b before a gives descending order: with times 200 and 100, the conversation at
        // 200 comes first.
        int byTime = Long.compare(time(b), time(a));
        if (byTime != 0) {
            return byTime;
        }
        return id(a).compareTo(id(b));
    }

    private static long time(DingtalkConversation conversation) {
        // Null entries and conversations without a message count as time 0, so they sort after any
        // conversation with a positive message time.
        if (conversation == null || conversation.mConversation == null) {
            return 0L;
        }
        Message latest = conversation.mConversation.latestMessage();
        return latest == null ? 0L : latest.createdAt();
    }

    private static String id(DingtalkConversation conversation) {
        return conversation == null || conversation.mConversation == null
                ? "" : String.valueOf(conversation.mConversation.conversationId());
    }
}
