package com.alibaba.android.dingtalk.userbase.model;

/** The user's place in an organisation: its id and name, and the user's role there (1 an admin). */
public class OrgEmployeeObject {
    public long orgId;
    public String orgName;
    public int role;
}
