package com.alibaba.dingtalk.flashminutes.idl.model;

/** Whether the speakers of an offline record are told apart: status 3 when they are. */
public class SeparateSpeakerResponse implements java.io.Serializable {
    public Integer separateStatus;
}
