package com.alibaba.android.dingtalk.live.idl.models.open;

/** A push of the card shown floating in a live room (JSON). */
public class LiveRoomCardExtensionModel {
    public String cardId;
    public String title;
    public String url;
    public boolean visible;
}
