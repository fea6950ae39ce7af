package com.alibaba.dingtalk.flashminutes.idl.model;

/** The answer to the detail request: the record. */
public class MinutesTaskDetailModelV2 implements java.io.Serializable {
    public PortalTaskModel data;
    /** False when the reader holds no right on the record: data then names it only. */
    public Boolean hasPermission;
    /** Whether the reader belongs to the record's organization. */
    public Boolean sameOrg;
}
