package com.alibaba.android.user.idl.models;

/** The signed-in user's org score summary. */
public class OrgScoreModel {
    public Long orgId;
    public Integer score;
}
