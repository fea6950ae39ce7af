package com.alibaba.android.dingtalk.userbase.idl;

import java.util.List;

/** The server's answer: the names of the orgs with a pending join (or unfinished creation). */
public class OrgApplyModelList {
    public List<String> orgNames;
}
