/*
 * Reacts to the list controller's events while it loads toward one target message. When loading
 * starts, it moves the conversation's unread count and anchor extras into the chat activity. When
 * the data changes, it scrolls the list to the reported position and schedules an
 * AnchorHighlightTask. On cancel or error it clears the activity's scene-changed flag. It reaches
 * the activity, its list view and its conversation only through the LoadToAnchorCallback that
 * created it.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.ImLogger;

public class AnchorChangeListener implements OnDataChangeListener {
    /**
     * When AndroidInstantRuntime.support accepts this dispatcher for a method's id, the method
     * forwards its arguments to ipc$dispatch; where a return follows, the method's own body is
     * skipped.
     */
    private static transient IpChange $ipChange;
    /**
     * Source of the activity, the scroll position value and the request params that every handler
     * and the highlight task read.
     */
    public final LoadToAnchorCallback callback;
    /**
     * Message the load anchors to; AnchorHighlightTask compares its id with the row holder's id
     * before highlighting.
     */
    public final Message message;

    public AnchorChangeListener(LoadToAnchorCallback callback, Message message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void beforeDataChange(int mode, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-115917020")) {
            ipChange.ipc$dispatch("-115917020", new Object[]{this, mode, info});
        }
    }

    @Override
    public void onDataChange(int mode, int state, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1083672311")) {
            ipChange.ipc$dispatch("1083672311", new Object[]{this, mode, state, info});
            return;
        }
        // In this event the state argument carries the anchor's list position; it goes to
        // scrollToPosition together with the callback's own position value.
        if (this.callback.chatActivity.msgListView != null) {
            ImLogger.error(ChatMsgActivity.getTag(), "anchor position:", state);
            this.callback.chatActivity.msgListView.scrollToPosition(state, this.callback.position, false, true);
            // The highlight is posted 300 ms later on the list view, so its lookup of the row at
            // that position happens after the scroll call has been handled.
            this.callback.chatActivity.msgListView.postDelayed(new AnchorHighlightTask(this, state), 300);
        }
    }

    @Override
    public void onCancel(int mode, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-222774140")) {
            ipChange.ipc$dispatch("-222774140", new Object[]{this, mode, info});
            return;
        }
        // Cancel only clears the scene-changed flag; unlike onLoadError it does not touch list
        // preloading.
        ChatMsgActivity.setSceneChanged(this.callback.chatActivity, false);
    }

    @Override
    public void onLoadComplete(int mode, Object info, boolean success) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1695822699")) {
            ipChange.ipc$dispatch("1695822699", new Object[]{this, mode, info, success});
        }
    }

    @Override
    public void onLoadStart(int mode, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "941218214")) {
            ipChange.ipc$dispatch("941218214", new Object[]{this, mode, info});
            return;
        }
        if (this.callback.chatActivity.conversation != null) {
            // The unread count is copied into the activity before resetUnreadCount clears it on
            // the conversation, so these two steps must keep this order.
            ChatMsgActivity.setUnreadCount(this.callback.chatActivity, this.callback.chatActivity.conversation.unreadMessageCount());
            this.callback.chatActivity.conversation.resetUnreadCount();
            // Anchor type, anchor message id and role tips come from the conversation's local
            // extras; a key that is absent passes null to the setter, and updateAnchor runs only
            // after all three are set.
            Map<String, String> localExt = this.callback.chatActivity.conversation.localExtras();
            if (localExt != null) {
                ChatMsgActivity.setAnchorType(this.callback.chatActivity, localExt.get("anchorType"));
                ChatMsgActivity.setAnchorMessageId(this.callback.chatActivity, localExt.get("anchorMessageId"));
                ChatMsgActivity.setAnchorRoleTips(this.callback.chatActivity, localExt.get("custom_anchor_role_tips"));
                ChatMsgActivity.updateAnchor(this.callback.chatActivity, this.callback.chatActivity.conversation);
            }
        }
    }

    @Override
    public void onLoadError(int mode, String errorCode, String reason, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1665636640")) {
            ipChange.ipc$dispatch("-1665636640", new Object[]{this, mode, errorCode, reason, info});
            return;
        }
        // Logs the failure, shows the error toast, then restores list preloading and clears the
        // scene flag, the same reset AnchorHighlightTask performs after a jump.
        ImLogger.error(ChatMsgActivity.getTag(), "loadToAnchorImpl mode = ", mode, ", code = ", errorCode, ", reason = ", reason);
        ActivityUtils.showErrorToast(errorCode, reason);
        this.callback.chatActivity.msgListView.setPreLoadEnabled(true);
        ChatMsgActivity.setSceneChanged(this.callback.chatActivity, false);
    }
}
