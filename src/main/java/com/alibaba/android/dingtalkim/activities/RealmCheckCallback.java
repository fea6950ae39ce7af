/*
 * Receives the answer of ConversationHelper.isRealmConversation, which ScreenshotOutputProcessor
 * starts when the screenshot queue completes. It ends the screenshot flow through
 * ChatMsgActivity.onScreenshotFinished, passing the chat activity, the original ScreenshotTask
 * callback and a boolean flag.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ImLogger;
import unnamed.StringUtils4;

public class RealmCheckCallback implements Callback<Boolean> {
    private static transient IpChange $ipChange;

    public RealmCheckCallback(final ScreenshotOutputProcessor screenshotOutputProcessor) {
        this.owner = screenshotOutputProcessor;
    }

    @Override
    public void onException(final String code, final String reason) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-678984346")) {
            ipChange.ipc$dispatch("-678984346", new Object[]{this, code, reason});
            return;
        }
        ImLogger.d(ChatMsgActivity.getTag(), StringUtils4.concat("screenshot isRealmConversation failed,", code, reason));
        // A failed check logs its code and reason and is then reported as false, so the screenshot
        // flow is still closed when the lookup fails.
        ChatMsgActivity.onScreenshotFinished(this.owner.owner.owner.chatActivity, this.owner.owner.callback, false);
    }

    @Override
    public void onSuccess(final Boolean result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-495770001")) {
            ipChange.ipc$dispatch("-495770001", new Object[]{this, result});
            return;
        }
        // A null result counts as false: null gives false, Boolean.TRUE gives true and
        // Boolean.FALSE gives false.
        ChatMsgActivity.onScreenshotFinished(this.owner.owner.owner.chatActivity, this.owner.owner.callback, result != null && result);
    }

    @Override
    public void onProgress(final Boolean result, final int progress) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2108270734")) {
            // Progress updates only go to a registered replacement; otherwise they are ignored.
            ipChange.ipc$dispatch("-2108270734", new Object[]{this, result, progress});
        }
    }

    public final ScreenshotOutputProcessor owner;
}
