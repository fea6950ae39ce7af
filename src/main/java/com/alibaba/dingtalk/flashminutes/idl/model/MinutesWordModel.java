package com.alibaba.dingtalk.flashminutes.idl.model;

/** One word of the transcript, with its times in milliseconds. */
public class MinutesWordModel implements java.io.Serializable {
    public String wordId;
    public String word;
    public long startTime;
    public long endTime;
}
