package com.alibaba.android.teleconf.data;

import java.io.Serializable;

/** One entry of the call history: who called, when (seconds), and how the call went on this device. */
public class ConfRecordItem implements Serializable {
    public static final int DIRECTION_OUTGOING = 0;
    public static final int DIRECTION_INCOMING = 1;

    public static final int STATUS_ANSWERED = 0;
    public static final int STATUS_MISSED = 1;

    public static final int TYPE_VOIP = 1;

    public long callerId;
    /** Begin time in seconds. */
    public long beginTime;
    public int type;
    public int direction;
    public int status;
    public boolean alerted;

    public boolean isVoipCallee() {
        return type == TYPE_VOIP && direction == DIRECTION_INCOMING;
    }

    public boolean isAlerted() {
        return alerted;
    }

    public boolean isMissedVoIPCall() {
        return isVoipCallee() && status == STATUS_MISSED;
    }
}
