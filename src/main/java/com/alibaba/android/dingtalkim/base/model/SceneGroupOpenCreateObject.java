package com.alibaba.android.dingtalkim.base.model;

public class SceneGroupOpenCreateObject {

    public long orgId;
    /** The app that creates the group. */
    public String appId;
    public String title;
    /** The scene group's template type. */
    public int type;
    public java.util.Map<String, String> extension;
    /** The corp's staff ids of the first members. */
    public java.util.List<String> staffIds;
}
