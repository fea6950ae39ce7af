/*
 * Runnable that keeps one boolean from construction and, when run, passes it with the owner's chat
 * activity to ChatMsgActivity.updateEnabledState. If a replacement is registered in $ipChange, the
 * call goes to that replacement and the local body is skipped.
 */
package com.alibaba.android.dingtalkim.activities;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class BooleanUpdateTask implements Runnable {
    private static transient IpChange $ipChange;

    public BooleanUpdateTask(final ChatMsgActivity$15 owner, final boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "9309623")) {
            ipChange.ipc$dispatch("9309623", new Object[]{this});
            return;
        }
        ChatMsgActivity.updateEnabledState(owner.chatActivity, enabled);
    }

    public final ChatMsgActivity$15 owner;
    public final boolean enabled;
}
