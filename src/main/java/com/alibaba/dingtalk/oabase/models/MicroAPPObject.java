package com.alibaba.dingtalk.oabase.models;

public class MicroAPPObject {
    /** The app's id, its agent id in the org, its name, its address and the version of its update hint. */
    public long appId;
    public long agent;
    public String name;
    public String homepageLink;
    public int hintVersion;
}
