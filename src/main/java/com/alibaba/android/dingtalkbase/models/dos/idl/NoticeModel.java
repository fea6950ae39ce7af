package com.alibaba.android.dingtalkbase.models.dos.idl;

/** One pushed notice: its kind and its payload, a model packed on the wire. */
public class NoticeModel {
    public String type;
    public byte[] content;
}
