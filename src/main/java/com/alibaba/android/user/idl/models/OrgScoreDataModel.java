package com.alibaba.android.user.idl.models;

/** An org's score, as the org data service sends it. */
public class OrgScoreDataModel {
    public Long orgId;
    public Integer dingIndex;
}
