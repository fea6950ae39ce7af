// Stand-in for the IM SDK (outside code): refreshes a conversation, telling the change listeners.
package com.alibaba.wukong.im.conversation;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.Collections;

public final class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();

    private ConversationManager() {
    }

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public void refreshConversation(String conversationId, Callback<Conversation> callback) {
        ConversationServiceImpl service = (ConversationServiceImpl) IMEngine.getIMService(ConversationService.class);
        Conversation conversation = service.getConversationFromMemory(conversationId);
        if (conversation == null) {
            CallbackUtils.onException(callback, "404", "conversation not found: " + conversationId);
            return;
        }
        // Only the copy held in memory is announced again; nothing is fetched from a server,
        // unlike the SDK.
        service.notifyUpdated(Collections.singletonList(conversation));
        CallbackUtils.onSuccess(callback, conversation);
    }
}
