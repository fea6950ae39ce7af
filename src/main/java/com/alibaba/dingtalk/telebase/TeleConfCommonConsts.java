package com.alibaba.dingtalk.telebase;

/** Constants of the conference module. */
public final class TeleConfCommonConsts {
    private TeleConfCommonConsts() {
    }

    /** The state of the user's VoIP call. */
    public enum VoipStateType {
        IDLE,
        CALLING,
        TALKING
    }
}
