package com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object;

/** The user's push setting for the orgs they subscribe to in the circle. */
public class CCUserSubscribePushObject {
    public boolean pushEnabled;
}
