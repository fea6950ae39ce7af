package unnamed;

import com.alibaba.wukong.im.Conversation;

/** The cloud space of a chat: its extension "spaceId"; null for none. */
public final class SpaceUtils {
    private SpaceUtils() {
    }

    public static String getConversationSpaceId(Conversation conversation) {
        return conversation == null ? null : conversation.extension("spaceId");
    }
}
