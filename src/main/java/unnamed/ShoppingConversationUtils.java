package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Which conversations make up the shopping aggregation. The entry is the conversation tagged 6
 * whose "scheme" extension is the member-messages page; members are the shops' conversations
 * whose "aggregation" extension is the shopping key.
 */
public final class ShoppingConversationUtils {
    public static final String KEY = "shopping";
    public static final long ENTRY_TAG = 6L;
    public static final String ENTRY_SCHEME = "https://qr.im.example/page/member_messages";
    public static final String EXTENSION_AGGREGATION = "aggregation";

    private ShoppingConversationUtils() {
    }

    public static String getKey() {
        return KEY;
    }

    /** A shop's conversation folded under the entry. */
    public static boolean isMemberConversation(Conversation conversation) {
        return conversation != null && KEY.equals(conversation.extension(EXTENSION_AGGREGATION));
    }

    /** The entry conversation, where the member messages are read. */
    public static boolean isMemberMessage(Conversation conversation) {
        return conversation != null && conversation.tag() == ENTRY_TAG
                && TextUtils.equals(ENTRY_SCHEME, conversation.extension("scheme"));
    }

    /** The first entry conversation of the list (the list is newest first), or null. */
    public static Conversation pickConversation(List<Conversation> list) {
        if (list == null) {
            return null;
        }
        for (Conversation conversation : list) {
            if (isMemberMessage(conversation)) {
                return conversation;
            }
        }
        return null;
    }

    /** The member conversations of the list, in its order. */
    public static List<Conversation> filterConversations(List<Conversation> list) {
        List<Conversation> result = new ArrayList<>();
        if (list != null) {
            for (Conversation conversation : list) {
                if (isMemberConversation(conversation)) {
                    result.add(conversation);
                }
            }
        }
        return result;
    }
}
