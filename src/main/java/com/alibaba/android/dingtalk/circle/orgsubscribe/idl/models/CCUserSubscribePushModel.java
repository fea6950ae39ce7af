package com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models;

/** The user's push setting for the orgs they subscribe to in the circle, as the server takes it. */
public class CCUserSubscribePushModel {
    public boolean pushEnabled;
}
