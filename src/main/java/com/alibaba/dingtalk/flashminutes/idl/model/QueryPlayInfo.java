package com.alibaba.dingtalk.flashminutes.idl.model;

/** Where the audio of an offline recording can be played from, once the server has it. */
public class QueryPlayInfo implements java.io.Serializable {
    /** In milliseconds. */
    public long duration;
    public String mobileAudioUrl;
    public Long size;
}
