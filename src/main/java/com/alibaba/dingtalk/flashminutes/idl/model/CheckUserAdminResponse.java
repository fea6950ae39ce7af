package com.alibaba.dingtalk.flashminutes.idl.model;

/** Whether the current user administers the org, and else the admin's nickname. */
public class CheckUserAdminResponse implements java.io.Serializable {
    public Boolean isAdmin;
    public String adminNickName;
}
