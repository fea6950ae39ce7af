package com.alibaba.android.dingtalk.userbase.model;

/**
 * The user's employment in an organization.
 */
public class OrgEmployeeExtensionObject extends OrgEmployeeObject {
    public OrgDetailObject orgDetail;
}
