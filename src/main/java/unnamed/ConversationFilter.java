/*
 * Abstract filter: subclasses supply conversation ids and decide whether a conversation matches a
 * type.
 */
package unnamed;

import com.alibaba.wukong.im.Conversation;

public abstract class ConversationFilter {

    public abstract long[] getConversationIds();
    public abstract boolean matches(long type, Conversation conversation);
}
