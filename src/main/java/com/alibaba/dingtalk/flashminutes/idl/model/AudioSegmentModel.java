package com.alibaba.dingtalk.flashminutes.idl.model;

/** A blank segment of a record's audio, its times in milliseconds. */
public class AudioSegmentModel implements java.io.Serializable {
    public long startTime;
    public long endTime;
}
