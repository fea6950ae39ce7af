package com.alibaba.dingtalk.flashminutes.idl.model;

/** A live replay to turn into minutes, as the server takes it. */
public class MinutesLiveDetailModel implements java.io.Serializable {
    public String liveUuid;
    public Integer liveType;
    public Long uid;
    public String nickName;
    public String title;
    public Long uv;
    public String cover;
    public Long startTime;
    public Long endTime;
    public Long duration;
    public Long cid;
}
