package com.alibaba.android.dingtalkim.recruitment.model;

/** A user as a recruitment request names them. */
public class RecruimentRequestUserModel {
    public long uid;
    public String corpId;
    public String version;
}
