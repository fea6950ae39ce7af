package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for the blank segments of a record's audio. */
public class AudioSegmentsRequest implements java.io.Serializable {
    public String uuid;
}
