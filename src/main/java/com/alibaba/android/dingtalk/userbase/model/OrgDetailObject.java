package com.alibaba.android.dingtalk.userbase.model;

/**
 * An organization: its id and name.
 */
public class OrgDetailObject {
    public long orgId;
    public String orgName;

    /** The organization's corp id. */
    public String corpId;
}
