/*
 * Handles the result of looking up an anchor message and starts loading the chat list around it.
 * On success, if the activity is still alive and has a list controller, a found message is loaded
 * with a new AnchorLoadListener. That listener then clears the loading-anchor flag. A null message
 * is logged, the flag is cleared and the list is reloaded with initLoadMessage. A missing
 * controller or an exception also clears the flag, while a destroyed activity leaves it set;
 * onProgress does nothing unless a patch takes the call.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ImLogger;
import unnamed.MessageListController;

public class ChatMsgActivity$AnchorMessageCallback implements Callback<Message> {
    private static transient IpChange $ipChange;
    public final ChatMsgActivity activity;
    /**
     * Passed through to the listener, which highlights the anchor only when this value is above 9.
     */
    public final int mode;

    @Override // com.alibaba.wukong.Callback
    public void onProgress(Message data, int progress) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1838015132")) {
            return;
        }
        ipChange.ipc$dispatch("1838015132", new Object[]{this, data, Integer.valueOf(progress)});
    }

    public ChatMsgActivity$AnchorMessageCallback(ChatMsgActivity chatMsgActivity, int mode) {
        this.activity = chatMsgActivity;
        this.mode = mode;
    }

    @Override // com.alibaba.wukong.Callback
    public void onSuccess(Message data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "560552259")) {
            ipChange.ipc$dispatch("560552259", new Object[]{this, data});
            return;
        }
        // On a destroyed activity, nothing is done, including clearing the flag.
        if (!this.activity.isDestroyed()) {
            MessageListController listController = this.activity.messageListController;
            if (listController != null) {
                if (data != null) {
                    // Returns here so the flag stays set until the listener's onDataChange,
                    // onLoadError or onCancel clears it.
                    listController.loadFromAnchor(data, new ChatMsgActivity$AnchorMessageCallback$AnchorLoadListener(this, data), true, "jump");
                    return;
                }
                ImLogger.log(ChatMsgActivity.getTag(), "anchor message not exist, refresh");
                // The flag is cleared before the reload starts, so the reload does not run with
                // the anchor still marked as loading.
                ChatMsgActivity.setLoadingAnchor(this.activity, false);
                this.activity.initLoadMessage(0L, 0L, true, 0L);
            } else {
                ChatMsgActivity.setLoadingAnchor(this.activity, false);
            }
        }
    }

    @Override // com.alibaba.wukong.Callback
    public void onException(String code, String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "376158583")) {
            ipChange.ipc$dispatch("376158583", new Object[]{this, code, reason});
            return;
        }
        // The error is only logged; the user sees no message from this path.
        ImLogger.logJoined(ChatMsgActivity.getTag(), "getOffsetMessage exp, code = ", code, ", reason = ", reason);
        ChatMsgActivity.setLoadingAnchor(this.activity, false);
    }
}
