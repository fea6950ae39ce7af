package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** A user's account: its type, and the org (corp id) that created it. */
public class AccountObject implements Serializable {
    public String accountType;
    public String createFromOrgCorpId;
}
