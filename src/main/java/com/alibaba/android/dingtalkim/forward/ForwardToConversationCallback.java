/*
 * First callback of the chain, receiving the target conversation requested by
 * `forwardMessageById`. A null target ends the chain with only a log line. A real one triggers the
 * source lookup through `handler.fetchConversation` with a `FromConversationCallback` holding this
 * object. A failure is reported to statistics and shown as a toast.
 */
package com.alibaba.android.dingtalkim.forward;

import com.alibaba.android.dingtalkim.forward.statistic.ForwardStatisticImpl;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

import unnamed.ActivityUtils;
import unnamed.BaseServiceHub;
import unnamed.ImLogger;
import unnamed.StringRes4;

class ForwardToConversationCallback implements Callback<Conversation> {
    final ChatMsgForwardHandler handler;
    final long mid;
    final boolean showToast;
    final ForwardAppendInfo info;
    final String bizType;
    final String mediaId;

    /**
     * Carries the `forwardMessageById` arguments unchanged to `FromConversationCallback`, which
     * reads them through its parent reference.
     */
    public ForwardToConversationCallback(ChatMsgForwardHandler handler, long mid, boolean showToast, ForwardAppendInfo info, String bizType, String mediaId) {
        this.handler = handler;
        this.mid = mid;
        this.showToast = showToast;
        this.info = info;
        this.bizType = bizType;
        this.mediaId = mediaId;
    }

    @Override
    public void onProgress(Conversation data, int progress) {

    }

    @Override
    public void onSuccess(Conversation toConversation) {
        // A null target gives no toast and no statistics.
        if (toConversation == null) {
            ImLogger.info(ChatMsgForwardHandler.LOG_TAG, "toConversation == null");
            return;
        }
        handler.fetchConversation(new FromConversationCallback(this, toConversation));
    }

    @Override
    public void onException(String code, String reason) {
        ForwardStatisticImpl.INSTANCE.onFail(code, reason);
        // Unlike the send callbacks, this path shows the toast for every error code, including
        // 101008.
        ActivityUtils.showToast(handler.activity.getString(StringRes4.msg_forward_failed, BaseServiceHub.getInstance().getErrorProcessor().processError(code, reason)));
    }
}
