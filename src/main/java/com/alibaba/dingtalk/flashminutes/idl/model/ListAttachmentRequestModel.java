package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for the documents attached to a minutes record. */
public class ListAttachmentRequestModel implements java.io.Serializable {
    public String uuid;
}
