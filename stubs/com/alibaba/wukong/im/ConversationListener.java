// Stand-in for the IM SDK (outside code): told when conversations are added or removed.
package com.alibaba.wukong.im;

import java.util.List;

public interface ConversationListener {
    void onAdded(List<Conversation> conversations);

    void onRemoved(List<Conversation> conversations);

    default void onRefreshed(List<Conversation> conversations) {
    }
}
