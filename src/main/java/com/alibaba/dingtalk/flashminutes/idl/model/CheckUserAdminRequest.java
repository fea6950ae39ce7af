package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks whether the current user administers an org. */
public class CheckUserAdminRequest implements java.io.Serializable {
    public Long orgId;
}
