package com.alibaba.dingtalk.flashminutes.idl.model;

/** The answer to preStart: the record that the uploads add to, and the upload node (sent back as "uip"). */
public class PreResponse implements java.io.Serializable {
    public Long recordId;
    public String stickInfo;
}
