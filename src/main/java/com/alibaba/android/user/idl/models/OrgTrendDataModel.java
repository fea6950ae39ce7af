package com.alibaba.android.user.idl.models;

/** How an org's score went, day by day. */
public class OrgTrendDataModel {
    public Long orgId;
    public java.util.List<Integer> scores;
}
