package com.alibaba.dingtalk.cspacebase.idl.model;

/** Where a space file was opened from (a chat, a mail, ...), as the server takes it. */
public class CSpaceSourceParam {
    public Integer sourceType;
    public String sourceId;
}
