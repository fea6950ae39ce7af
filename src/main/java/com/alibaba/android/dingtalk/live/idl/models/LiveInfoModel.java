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
}
