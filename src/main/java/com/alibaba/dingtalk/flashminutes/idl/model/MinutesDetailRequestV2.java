package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for one minutes record by uuid or task id. */
public class MinutesDetailRequestV2 implements java.io.Serializable {
    public String uuid;
    public Long taskId;
    public Boolean enableScreen;
    public Boolean enableCloudMeeting;
}
