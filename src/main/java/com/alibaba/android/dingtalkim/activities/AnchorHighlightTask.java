/*
 * Runs once after a jump to flash the anchored row. It finds the row view at the given position,
 * and only if that row's holder shows the listener's message does it highlight it, add the
 * conversation subtitle as highlight text when the gray switch allows, and show a reply preview
 * from the replyMsgId param. As long as the activity is alive and has a list view, it then
 * re-enables list preloading and clears the scene-changed flag, whether or not a row was
 * highlighted.
 */
package com.alibaba.android.dingtalkim.activities;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ImGrayUtil;
import unnamed.ImLogger;
import unnamed.MentionRangeFinder;
import unnamed.MessageSpanUtils;
import unnamed.NumberParser;
import unnamed.StringUtils2;

public class AnchorHighlightTask implements Runnable {
    private static transient IpChange $ipChange;
    public final AnchorChangeListener listener;
    /**
     * List position taken from the state argument of AnchorChangeListener.onDataChange.
     */
    public final int position;

    public AnchorHighlightTask(AnchorChangeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "700160280")) {
            ipChange.ipc$dispatch("700160280", new Object[]{this});
            return;
        }
        ImLogger.debug(ChatMsgActivity.getTag(), "anchor blink");
        // A destroyed activity or missing list view skips everything, including the preloading
        // reset below.
        if (!this.listener.callback.chatActivity.isDestroyed() && this.listener.callback.chatActivity.msgListView != null) {
            View v = this.listener.callback.chatActivity.msgListView.getViewByPosition(this.position);
            if (v != null) {
                AbsChatViewHolder holder = (AbsChatViewHolder) v.getTag();
                // The id comparison keeps a different message that happens to sit at this position
                // from being highlighted; a null holder or a null anchor message skips all
                // highlighting.
                if (!(holder == null || this.listener.message == null || holder.getMessageId() != this.listener.message.messageId())) {
                    holder.highlight();
                    if (ImGrayUtil.isSupportAnthorHighlightEnabled() && !TextUtils.isEmpty(ChatMsgActivity.getConversationSubtitle(this.listener.callback.chatActivity))) {
                        holder.setHighlightText(ChatMsgActivity.getConversationSubtitle(this.listener.callback.chatActivity));
                        ImLogger.debug("", StringUtils2.concat("highLightContent:mAnchorMessageKeyword=", ChatMsgActivity.getConversationSubtitle(this.listener.callback.chatActivity), "，mid=", this.listener.message.messageId()));
                    }
                    if (this.listener.callback.params != null) {
                        // The replyMsgId entry is parsed with NumberParser.parseLong and handed to
                        // the mention-range finder together with the message and its span type;
                        // the resulting range drives the reply preview.
                        long targetMsgId = NumberParser.parseLong((String) this.listener.callback.params.get("replyMsgId"));
                        holder.showReplyPreview(MentionRangeFinder.finder.findMentionRange(this.listener.message, targetMsgId, MessageSpanUtils.getMessageType(this.listener.message)));
                    }
                }
            }
            // Runs even when no matching row was found, so the list never stays with preloading
            // off after the delay.
            this.listener.callback.chatActivity.msgListView.setPreLoadEnabled(true);
            ChatMsgActivity.setSceneChanged(this.listener.callback.chatActivity, false);
        }
    }
}
