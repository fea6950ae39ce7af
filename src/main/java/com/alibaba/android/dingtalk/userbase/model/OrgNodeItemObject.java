package com.alibaba.android.dingtalk.userbase.model;

/**
 * A node of the organization tree (a department or an employee) and the user's permission on it.
 */
public class OrgNodeItemObject {
    public OrgPermissionObject permission;
}
