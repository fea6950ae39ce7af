/*
 * Follows the load of the message list around an anchor message;
 * ChatMsgActivity$AnchorMessageCallback creates one listener per anchor and passes it to
 * loadFromAnchor. Each callback first offers itself to an installed IpChange patch under its own
 * key. onLoadStart moves the unread count and the anchor extras from the conversation into the
 * activity, onDataChange scrolls to the loaded position, and onLoadComplete highlights the anchor
 * message. onDataChange, onLoadError and onCancel are this listener's three places that clear the
 * activity's loading-anchor flag; onLoadComplete leaves it alone.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkim.adapters.ChatItemAdapter;
import com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener;
import com.alibaba.android.dingtalkim.imtools.ChatMsgListView;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.ImLogger;

public class ChatMsgActivity$AnchorMessageCallback$AnchorLoadListener implements OnDataChangeListener {
    private static transient IpChange $ipChange;
    /**
     * Outer callback; supplies both the activity and the mode that onLoadComplete tests.
     */
    public final ChatMsgActivity$AnchorMessageCallback this$1;
    /**
     * Anchor message that was looked up, kept so it can be highlighted once loading completes.
     */
    public final Message val$message;

    public ChatMsgActivity$AnchorMessageCallback$AnchorLoadListener(ChatMsgActivity$AnchorMessageCallback chatMsgActivity$AnchorMessageCallback, Message message) {
        this.this$1 = chatMsgActivity$AnchorMessageCallback;
        this.val$message = message;
    }

    @Override // com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener
    public void beforeDataChange(int mode, Object info) {
        IpChange ipChange = $ipChange;
        // Does nothing unless a patch takes the call.
        if (!AndroidInstantRuntime.support(ipChange, "1165474446")) {
            return;
        }
        ipChange.ipc$dispatch("1165474446", new Object[]{this, Integer.valueOf(mode), info});
    }

    @Override // com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener
    public void onDataChange(int mode, int position, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1006316595")) {
            ipChange.ipc$dispatch("-1006316595", new Object[]{this, Integer.valueOf(mode), Integer.valueOf(position), info});
            return;
        }
        // The list view is read from the activity on each call, since it may be null by the time
        // data arrives.
        ChatMsgListView chatMsgListView = this.this$1.activity.msgListView;
        if (chatMsgListView != null) {
            // The list scrolls to the given position. It is skipped if the list view is gone, but
            // the flag is still cleared.
            chatMsgListView.scrollToPosition(position, 0, false, true);
        }
        ChatMsgActivity.setLoadingAnchor(this.this$1.activity, false);
    }

    @Override // com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener
    public void onLoadComplete(int mode, Object info, boolean success) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1033788735")) {
            ipChange.ipc$dispatch("-1033788735", new Object[]{this, Integer.valueOf(mode), info, Boolean.valueOf(success)});
        } else if (this.this$1.mode > 9) {
            ChatItemAdapter chatItemAdapter = this.this$1.activity.chatItemAdapter;
            if (chatItemAdapter != null) {
                chatItemAdapter.highlightMessage(this.val$message);
            }
        }
    }

    @Override // com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener
    public void onLoadError(int mode, String code, String reason, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1459813942")) {
            ipChange.ipc$dispatch("1459813942", new Object[]{this, Integer.valueOf(mode), code, reason, info});
            return;
        }
        // The failure is logged with its mode, code and reason, shown to the user, and then the
        // loading-anchor flag is cleared.
        ImLogger.logJoined(ChatMsgActivity.getTag(), "initLoadMessage mode = ", Integer.valueOf(mode), ", code = ", code, ", reason = ", reason);
        ActivityUtils.showError(code, reason);
        ChatMsgActivity.setLoadingAnchor(this.this$1.activity, false);
    }

    @Override // com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener
    public void onLoadStart(int mode, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-620731396")) {
            ipChange.ipc$dispatch("-620731396", new Object[]{this, Integer.valueOf(mode), info});
            return;
        }
        ChatMsgActivity chatMsgActivity = this.this$1.activity;
        if (chatMsgActivity.conversation != null) {
            // The unread count is read before resetUnreadCount is called, so the activity keeps
            // the value from before the reset.
            ChatMsgActivity.setUnreadCount(chatMsgActivity, chatMsgActivity.conversation.unreadMessageCount());
            this.this$1.activity.conversation.resetUnreadCount();
            Map<String, String> localExtras = this.this$1.activity.conversation.localExtras();
            // Anchor type, anchor message id and role tips are copied from local extras (each is
            // null if its key is absent) before applyAnchor is called; with no local extras,
            // nothing is applied.
            if (localExtras != null) {
                ChatMsgActivity.setAnchorType(this.this$1.activity, localExtras.get("anchorType"));
                ChatMsgActivity.setAnchorMessageId(this.this$1.activity, localExtras.get("anchorMessageId"));
                ChatMsgActivity.setAnchorRoleTips(this.this$1.activity, localExtras.get("custom_anchor_role_tips"));
                ChatMsgActivity.applyAnchor(chatMsgActivity, chatMsgActivity.conversation);
            }
        }
    }

    @Override // com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener
    public void onCancel(int mode, Object info) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "471351790")) {
            ipChange.ipc$dispatch("471351790", new Object[]{this, Integer.valueOf(mode), info});
            return;
        }
        // Cancelling clears the flag without scrolling or highlighting.
        ChatMsgActivity.setLoadingAnchor(this.this$1.activity, false);
    }
}
