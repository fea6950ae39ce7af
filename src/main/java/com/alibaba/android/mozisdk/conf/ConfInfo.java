package com.alibaba.android.mozisdk.conf;

/** The settings of a meeting. */
public class ConfInfo {
    /** Whether others may still join the meeting. */
    public enum LockStatus {
        Unlocked,
        Locked
    }

    /** The meeting's title. */
    public String title;

    /** The meeting's conversation. */
    public String conversationId;

    /** Only the hosts may invite. */
    public boolean inviteLocked;

    public String getConversationId() {
        return conversationId;
    }

    /** The call goes out through the org's business number. */
    public boolean bizCall;

    public boolean isBizCall() {
        return bizCall;
    }

    /** Only the hosts may share in this meeting. */
    public boolean shareLocked;

    /** The live stream's status as the meeting server tells it (0: none; see LiveStatusUtils). */
    public int liveStatus;

    public int getLiveStatus() {
        return liveStatus;
    }
}
