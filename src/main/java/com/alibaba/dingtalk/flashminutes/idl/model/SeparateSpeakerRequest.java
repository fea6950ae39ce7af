package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks whether the speakers of an offline record are told apart. */
public class SeparateSpeakerRequest implements java.io.Serializable {
    public String uuid;
}
