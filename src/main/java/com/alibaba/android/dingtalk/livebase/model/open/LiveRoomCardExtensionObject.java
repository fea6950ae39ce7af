package com.alibaba.android.dingtalk.livebase.model.open;

import java.io.Serializable;

/** The card shown floating in a live room. */
public class LiveRoomCardExtensionObject implements Serializable {
    public String cardId;
    public String title;
    public String url;
    public boolean visible;
}
