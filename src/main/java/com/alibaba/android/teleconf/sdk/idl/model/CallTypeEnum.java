package com.alibaba.android.teleconf.sdk.idl.model;

/** How an org's business number calls: app to app, or from the app out to phones. */
public enum CallTypeEnum {
    TYPE_VOIP(1),
    TYPE_VOIP_TO_PSTN(2);

    private final int value;

    CallTypeEnum(int value) {
        this.value = value;
    }

    /** The number that the server gives the call type. */
    public int valueOf() {
        return value;
    }
}
