package com.alibaba.android.ding.consts;

/** The state of a DING's phone call: not begun, ringing (calling), called, done. */
public final class DingCallRemindStatus {
    public static final int NOT_BEGIN = 0;
    public static final int CALLING = 1;
    public static final int CALL = 2;
    public static final int CALL_COMPLETE = 3;

    private DingCallRemindStatus() {
    }
}
