package com.alibaba.dingtalk.flashminutes.idl.model;

/** Ends the recording of the listed minutes tasks. */
public class FlashMinutesEndRequest implements java.io.Serializable {
    public java.util.List<Long> taskIdList;
}
