/*
 * Second callback of the chain, receiving the source conversation from `fetchConversation`. It
 * joins that conversation with the target held here and the parameters kept by its parent
 * `ForwardToConversationCallback`, then starts the pre-forward check through `forwardAfterCheck`.
 */
package com.alibaba.android.dingtalkim.forward;

import com.alibaba.wukong.im.Conversation;

import unnamed.ConversationCallback;
import unnamed.ImLogger;

class FromConversationCallback extends ConversationCallback<Conversation> {
    final ForwardToConversationCallback parent;
    final Conversation toConversation;

    public FromConversationCallback(ForwardToConversationCallback parent, Conversation toConversation) {
        this.parent = parent;
        this.toConversation = toConversation;
    }

    @Override
    public void onSuccess(Conversation fromConversation) {
        // `fetchConversation` reports lookup failures as null through `onSuccess`, so this check
        // is where a failed source lookup ends the forward.
        if (fromConversation == null) {
            ImLogger.info(ChatMsgForwardHandler.LOG_TAG, "fromConversation == null");
            return;
        }
        parent.handler.forwardAfterCheck(fromConversation, toConversation, parent.mid, parent.showToast, parent.info, parent.bizType, parent.mediaId);
    }
}
