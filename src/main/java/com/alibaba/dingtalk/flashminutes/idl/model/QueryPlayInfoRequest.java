package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for the play address of a minutes record's audio. */
public class QueryPlayInfoRequest implements java.io.Serializable {
    public String uuid;
}
