package com.alibaba.android.dingtalk.userbase.model;

/** An org of the user, as a page names it. */
public class OrgInfoObject {
    public long orgId;
    public String orgName;
}
