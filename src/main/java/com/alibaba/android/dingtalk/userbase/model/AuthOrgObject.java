package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** An org that certified the user: its name, corp id and original org id, and whether it is shown through its mini app. */
public class AuthOrgObject implements Serializable {
    public String orgName;
    public String corpId;
    public long originalOrgId;
    public boolean miniAppOrg;
}
