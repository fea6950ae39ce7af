package com.alibaba.android.dingtalk.userbase.model;

/**
 * An organization: its id and name.
 */
public class OrgDetailObject {
    public long orgId;
    public String orgName;

    /** The organization's corp id. */
    public String corpId;

    /** Whether the user may leave the org. */
    public boolean leavePermission;
    public String industryCode;
    public String logoMediaId;
    /** Whether the org is hidden from the user's org lists. */
    public boolean invisible;
    /** Why the user may not leave the org, or null when leaving is allowed. */
    public String quitDisabledTips;
    public java.util.List<String> tags;
}
