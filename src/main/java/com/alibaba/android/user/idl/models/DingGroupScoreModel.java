package com.alibaba.android.user.idl.models;

/** An org's group score, as the score service sends it. */
public class DingGroupScoreModel {
    public Long orgId;
    public Integer groupScore;
}
