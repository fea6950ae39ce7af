package com.alibaba.android.mcslive;

/** Why a link-mic invite was refused, with the code sent to the conference. */
public enum RejectType {
    FAIL_REJECT(1),
    FAIL_TIMEOUT(2);

    public final int code;

    RejectType(int code) {
        this.code = code;
    }
}
