package com.alibaba.alimei.restfulapi.v2.response;

/** The server's answer for one item of a batch request. */
public class DentryBooleanResultItem {
    private final boolean success;

    public DentryBooleanResultItem(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
