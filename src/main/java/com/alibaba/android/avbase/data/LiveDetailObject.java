package com.alibaba.android.avbase.data;

/** A live object as the live module keeps it. */
public class LiveDetailObject {
    public com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveInfo;
    public com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject statistics;
    public boolean isNotice;
    public String hls;
    /** The live has ended and is watched as its replay. */
    public boolean isReplayLive;

    /** The detail's extensions by type (the live's check-in, say). */
    public final java.util.Map<Class<?>, Object> exts = new java.util.HashMap<>();

    public Object getExt(Class<?> type) {
        return exts.get(type);
    }
    /** The live room that the live was started in. */
    public com.alibaba.android.dingtalk.livebase.model.LiveRoomInfoObject liveRoomInfo;
}
