package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A paragraph of the transcript: its speaker, times, text and sentences. */
public class MinutesParagraphModel implements java.io.Serializable {
    public Long uuid;
    public String uid;
    public Long startTime;
    public Long endTime;
    public String paragraph;
    public List<MinutesSentenceModel> content;
    public String nickName;
    public String avatarUrl;
    /** The speaker's id in minutes recorded on the device. */
    public String speakerId;
}
