package com.alibaba.dingtalk.flashminutes.idl.model;

/** A segment of a record's audio that holds speech, its times in milliseconds. */
public class AudioSegmentModel implements java.io.Serializable {
    public long startTime;
    public long endTime;
}
