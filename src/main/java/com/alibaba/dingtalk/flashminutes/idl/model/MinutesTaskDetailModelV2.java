package com.alibaba.dingtalk.flashminutes.idl.model;

/** The answer to the detail request: the record. */
public class MinutesTaskDetailModelV2 implements java.io.Serializable {
    public PortalTaskModel data;
}
