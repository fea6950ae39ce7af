package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service: one live, its conversation, uuid, type and stream. */
public class LiveInfoModel implements Marshal {
    public String cid;
    public String liveUuid;
    public int unifyLiveType;
    public int liveFromType;
    public boolean enableLinkMic;
    public int linkMicType;
    public String inputStreamUrl;
    public String deviceId;

    @Override
    public void decode(int index, Object value) {
    }

    // a live's record: its title, anchor, play address and state
    public String title;
    public String coverUrl;
    public String playUrl;
    public String token;
    public long anchorId;
    public int status;
    public long datetime;
    public long duration;
    public int isLandscape;
    public long praiseCount;
    public long uv;
    public String fromRoomId;
    // a notice's planned start, and how many have subscribed to it
    public long preStartTime;
    public long subscribeCount;
}
