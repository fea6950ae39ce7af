/*
 * Holds every parameter of a single forward after the target and source conversations are known.
 * `ForwardChecker` runs it once its checks pass. `run` loads the message by id from the source
 * conversation and passes it to `ForwardMessageCallback`, which reads these fields back through
 * the task.
 */
package com.alibaba.android.dingtalkim.forward;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

/**
 * 转发message
 */
class ForwardMessageTask implements Runnable {
    final Conversation toConversation;
    final String toConversationId;
    final long messageId;
    final boolean showToast;
    final Conversation fromConversation;
    final String mediaId;
    final String bizType;
    final ForwardAppendInfo info;
    final ChatMsgForwardHandler handler;

    /**
     * The target id is supplied separately by `forwardAfterCheck`, taken from the target
     * conversation object.
     */
    public ForwardMessageTask(ChatMsgForwardHandler handler, Conversation fromConversation, long mid, Conversation toConversation,
        final String toConversationId, boolean showToast, ForwardAppendInfo info, String bizType, String mediaId) {
        this.handler = handler;
        this.fromConversation = fromConversation;
        this.messageId = mid;
        this.toConversation = toConversation;
        this.toConversationId = toConversationId;
        this.showToast = showToast;
        this.info = info;
        this.bizType = bizType;
        this.mediaId = mediaId;
    }

    @Override
    public void run() {
        // The load result is bound through `EventButler` to the handler's activity as it is when
        // the task runs.
        fromConversation.getMessage(messageId, ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new ForwardMessageCallback(this), Callback.class, handler.activity));
    }

}
