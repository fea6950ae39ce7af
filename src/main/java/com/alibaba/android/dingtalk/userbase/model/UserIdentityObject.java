package com.alibaba.android.dingtalk.userbase.model;

/** A user as a chooser picks them: who, and under which name. */
public class UserIdentityObject implements java.io.Serializable {
    public long uid;
    public String nick;
    public String displayName;
    public String mobile;
    public String alias;
    public String orgUserName;
}
