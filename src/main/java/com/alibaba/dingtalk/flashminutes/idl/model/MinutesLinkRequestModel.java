package com.alibaba.dingtalk.flashminutes.idl.model;

/** Names a task's link (or, without a link id, the task's minutes document). */
public class MinutesLinkRequestModel implements java.io.Serializable {
    public Long taskId;
    public String linkId;
}
