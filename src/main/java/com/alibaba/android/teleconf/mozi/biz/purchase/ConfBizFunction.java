package com.alibaba.android.teleconf.mozi.biz.purchase;

/** The paid functions of a meeting, each with the channel that its upgrade page is opened from. */
public enum ConfBizFunction {
    WaitingRoom("conf_waiting_room"),
    ConfLive("conf_live"),
    CloudRecord("conf_cloud_record");

    private final String channel;

    ConfBizFunction(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
