package com.alibaba.android.dingtalk.livebase.model;

/** The statistics of a finished live. */
public class LiveStatisticsObject implements java.io.Serializable {
    public int uv;
    public long praiseCount;
    public long onlineCount;
}
