package com.alibaba.dingtalk.flashminutes.idl.model;

/** A fragment of a record's audio, as text or as bytes, numbered from 0 after each preStart. */
public class UploadRequest implements java.io.Serializable {
    public Long recordId;
    public Long taskId;
    public Long fragNum;
    public String audioContent;
    public byte[] audioBytes;
}
