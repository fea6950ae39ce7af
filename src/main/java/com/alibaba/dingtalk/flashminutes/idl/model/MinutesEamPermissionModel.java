package com.alibaba.dingtalk.flashminutes.idl.model;

/** A permission request or query for a minutes task in an org. */
public class MinutesEamPermissionModel implements java.io.Serializable {
    public Long orgId;
    public Long memberId;
    public String memberType;
    public Long taskId;
    public Long policyId;
    public Long operatorUid;
    public String taskCreator;
    public Integer bizType;
}
