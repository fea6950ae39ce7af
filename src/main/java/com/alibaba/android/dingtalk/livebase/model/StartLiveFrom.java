package com.alibaba.android.dingtalk.livebase.model;

/** Where a live is started from, as the "from" extra of the start. */
public enum StartLiveFrom {
    GROUP("group");

    public final String value;

    StartLiveFrom(String value) {
        this.value = value;
    }
}
