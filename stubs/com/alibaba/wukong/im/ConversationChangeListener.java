// Stand-in for the IM SDK (outside code): told when conversations change.
package com.alibaba.wukong.im;

import java.util.List;

public class ConversationChangeListener {
    public void onUpdated(List<Conversation> conversations) {
    }

    public void onTitleChanged(List<Conversation> conversations) {
    }

    public void onExtensionChanged(List<Conversation> conversations) {
    }
}
