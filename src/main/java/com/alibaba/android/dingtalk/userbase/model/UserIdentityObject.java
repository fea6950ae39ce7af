package com.alibaba.android.dingtalk.userbase.model;

/** A user as a chooser picks them: who, and under which name. */
public class UserIdentityObject {
    public long uid;
    public String nick;
}
