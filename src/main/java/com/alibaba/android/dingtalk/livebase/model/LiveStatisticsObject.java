package com.alibaba.android.dingtalk.livebase.model;

/** The statistics of a finished live. */
public class LiveStatisticsObject {
    public int uv;
    public long praiseCount;
}
