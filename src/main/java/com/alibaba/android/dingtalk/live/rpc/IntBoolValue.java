package com.alibaba.android.dingtalk.live.rpc;

/** A server flag sent as an int: 1 true, 0 false, anything else unknown. */
public enum IntBoolValue {
    UNKNOWN,
    FALSE,
    TRUE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public IntBoolValue fromInt(int value) {
            return value == 1 ? TRUE : value == 0 ? FALSE : UNKNOWN;
        }
    }
}
