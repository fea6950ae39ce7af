/*
 * Runnable that sends one NamecardDo, captured at construction, through the chat activity's
 * messageSender. Nothing marks the card as sent, so running the task twice sends it twice.
 */
package com.alibaba.android.dingtalkim.activities;

import com.alibaba.android.dingtalkbase.models.dos.namecard.NamecardDo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ImLogger;

public class SendNamecardTask implements Runnable {
    private static transient IpChange $ipChange;

    public SendNamecardTask(final ChatMsgActivity$15 owner, final NamecardDo namecardDo) {
        this.owner = owner;
        this.namecard = namecardDo;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "689367993")) {
            ipChange.ipc$dispatch("689367993", new Object[]{this});
            return;
        }
        // canSendMessage gates the send. When it refuses, the card is not queued or retried, and
        // only a debug log line records the failure.
        if (ChatMsgActivity.canSendMessage(this.owner.chatActivity)) {
            this.owner.chatActivity.messageSender.send(this.namecard);
        }
        else {
            ImLogger.d(ChatMsgActivity.getTag(), "sendThirdPartyMsg fail as mMessageSender is null or inValidPeer");
        }
    }

    public final ChatMsgActivity$15 owner;
    public final NamecardDo namecard;
}
