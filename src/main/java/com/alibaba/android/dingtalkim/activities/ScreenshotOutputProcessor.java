/*
 * Output stage of the screenshot queue that ScreenshotTask installs. Each processed Screenshot
 * gets its stored data and is posted to the main thread for delivery. When the queue reports
 * completion, the processor starts the realm-conversation check, and that check's callback closes
 * the flow.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkim.chat.screenshot.MultiInputProcessQueue;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ConversationHelper;
import unnamed.MainThreadHandler;
import unnamed.Screenshot;
import unnamed.ScreenshotStore;

public class ScreenshotOutputProcessor implements MultiInputProcessQueue.OutputProcessor<Screenshot> {
    private static transient IpChange $ipChange;

    public ScreenshotOutputProcessor(final ScreenshotTask owner) {
        this.owner = owner;
    }

    @Override
    public void process(final Screenshot shot) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1043616184")) {
            ipChange.ipc$dispatch("-1043616184", new Object[]{this, shot});
            return;
        }
        // Null outputs are dropped and never delivered.
        if (shot == null) {
            return;
        }
        // The store is keyed by the decimal string of the screenshot's hashCode, so a hashCode of
        // 42 reads key "42". Only data saved under that same key is attached.
        shot.setStoredData(ScreenshotStore.getInstance().get(String.valueOf(shot.hashCode())));
        MainThreadHandler.getHandler().post(new DeliverResultTask(this, shot));
    }

    @Override
    public void onComplete() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2092053410")) {
            ipChange.ipc$dispatch("-2092053410", new Object[] { this });
            return;
        }
        ConversationHelper.isRealmConversation(this.owner.owner.chatActivity.getConversation(), new RealmCheckCallback(this));
    }

    public final ScreenshotTask owner;
}
