package com.alibaba.android.dingtalk.userbase.model;

/**
 * The user's employment in an organization.
 */
public class OrgEmployeeExtensionObject extends OrgEmployeeObject {
    public OrgDetailObject orgDetail;

    /** The user's name and title in this org. */
    public String orgUserName;
    public String orgTitle;
    /** Whether this is the user's main org. */
    public boolean isMainOrg;
}
