/*
 * Runnable that scrolls the owner's chat activity to the bottom with a fixed reason string. It
 * acts only when ActivityUtils.isActivityValid accepts the activity; an activity that fails the
 * check is left untouched.
 */
package com.alibaba.android.dingtalkim.activities;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityUtils;

public class ScrollToBottomTask implements Runnable {
    private static transient IpChange $ipChange;

    public ScrollToBottomTask(final ChatMsgActivity$15 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1369426363")) {
            ipChange.ipc$dispatch("1369426363", new Object[]{this});
            return;
        }
        if (ActivityUtils.isActivityValid(this.owner.chatActivity)) {
            this.owner.chatActivity.scrollToBottom("broadcast scroll to bottom");
        }
    }

    public final ChatMsgActivity$15 owner;
}
