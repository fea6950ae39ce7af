/*
 * Receives the result of fetching the anchor message and starts the jump to it. A found message is
 * first given to the first registered MessageCacheListener. It is then passed to the activity's
 * messageListController, which loads around it or up to it and reports back through a new
 * AnchorChangeListener. A null message shows a not-found tip, optionally reloads history from the
 * start, and then restores list preloading and the scene flag, as a fetch error also does.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.ImLogger;
import unnamed.IntentExtras;
import unnamed.MessageCacheListener;
import unnamed.ServiceLocator;
import unnamed.StringRes4;

public class LoadToAnchorCallback implements Callback<Message> {
    private static transient IpChange $ipChange;
    /**
     * Activity whose list view, controller and flags every later step of the jump reads or resets.
     */
    public final ChatMsgActivity chatActivity;
    /**
     * Passed unchanged to the list view's scrollToPosition by AnchorChangeListener.
     */
    public final int position;

    public LoadToAnchorCallback(ChatMsgActivity chatActivity, int position, Map params, boolean searchContextMessage, boolean resetCallbackOnError) {
        this.chatActivity = chatActivity;
        this.position = position;
        this.params = params;
        this.isSearchContextMessage = searchContextMessage;
        this.needResetHistoryMsg = resetCallbackOnError;
    }

    /**
     * Chooses loadAroundAndJump when true and loadAndJump when false.
     */
    public final boolean isSearchContextMessage;
    /**
     * Taken from the constructor's resetCallbackOnError; when true, a missing message makes the
     * activity run initLoadMessage(0, 0, true, 0) before the not-found tip.
     */
    public final boolean needResetHistoryMsg;
    /**
     * Request params passed through to AnchorHighlightTask, which reads their replyMsgId entry;
     * null means no reply preview is shown.
     */
    public final Map params;

    @Override
    public void onSuccess(Message message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "296715501")) {
            ipChange.ipc$dispatch("296715501", new Object[]{this, message});
            return;
        }
        ImLogger.info("loadToAnchorImpl getMessage success");
        if (message != null) {
            // Only the first service registered for MessageCacheListener is notified; with a null
            // or empty list, none is.
            List<MessageCacheListener> listeners = ServiceLocator.getInstance().getServices(MessageCacheListener.class);
            if (!(listeners == null || listeners.isEmpty())) {
                ((MessageCacheListener) listeners.get(0)).onMessageFetched(message);
            }
        }
        // The listener notification above runs even for a destroyed activity, but the jump and all
        // list resets are skipped then, or when the controller is null.
        if (!this.chatActivity.isDestroyed() && this.chatActivity.messageListController != null) {
            if (message == null) {
                if (this.needResetHistoryMsg) {
                    this.chatActivity.initLoadMessage(0, 0, true, 0);
                }
                ChatMsgActivity.showTipToast(this.chatActivity, StringRes4.dt_im_message_not_found_tip);
                this.chatActivity.msgListView.setPreLoadEnabled(true);
                ChatMsgActivity.setSceneChanged(this.chatActivity, false);
            } else if (message.recallStatus() == 1 && IntentExtras.getBoolean(this.chatActivity.getIntent(), "show_msg_recall", true)) {
                ChatMsgActivity.showTipToast(this.chatActivity, StringRes4.dt_im_message_recall_tip);
                AnchorChangeListener changeListener = new AnchorChangeListener(this, message);
                if (this.isSearchContextMessage) {
                    this.chatActivity.messageListController.loadAroundAndJump(message, changeListener, true, "jump");
                } else {
                    this.chatActivity.messageListController.loadAndJump(message, changeListener, true, "jump");
                }
            } else {
                AnchorChangeListener changeListener = new AnchorChangeListener(this, message);
                if (this.isSearchContextMessage) {
                    this.chatActivity.messageListController.loadAroundAndJump(message, changeListener, true, "jump");
                } else {
                    this.chatActivity.messageListController.loadAndJump(message, changeListener, true, "jump");
                }
            }
        }
    }

    @Override
    public void onException(String errorCode, String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "964098701")) {
            ipChange.ipc$dispatch("964098701", new Object[]{this, errorCode, reason});
            return;
        }
        ImLogger.info("loadToAnchorImpl getMessage failed, code:", errorCode, ", reason:", reason);
        ActivityUtils.showErrorToast(errorCode, reason);
        // Same reset as the not-found branch, without any history reload.
        this.chatActivity.msgListView.setPreLoadEnabled(true);
        ChatMsgActivity.setSceneChanged(this.chatActivity, false);
    }

    @Override
    public void onProgress(Message message, int progress) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1693961158")) {
            ipChange.ipc$dispatch("1693961158", new Object[]{this, message, progress});
        }
    }
}
