package com.alibaba.android.user.contact.homepage;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;

/** One of the user's orgs as the org lists show it: its name, logo and the user's rights in it. */
public class OrganizationGroup {
    private final OrgEmployeeExtensionObject org;
    public final String name;
    public final String orgLogo;

    public OrganizationGroup(OrgEmployeeExtensionObject org) {
        this.org = org;
        this.name = org == null ? null : org.orgDetail != null && org.orgDetail.orgName != null ? org.orgDetail.orgName : org.orgName;
        this.orgLogo = org == null || org.orgDetail == null ? null : org.orgDetail.logoMediaId;
    }

    /** Whether the user may manage the org: the user is one of its admins. */
    public boolean canManage() {
        return org != null && org.role == 1;
    }

    public OrgEmployeeExtensionObject getOrgObject() {
        return org;
    }
}
