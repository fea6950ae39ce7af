package com.alibaba.android.dingtalk.userbase.model;

/**
 * What the user may do with an organization node; a reason is given when it can't be chosen.
 */
public class OrgPermissionObject {
    public String unableSelectReason;
}
