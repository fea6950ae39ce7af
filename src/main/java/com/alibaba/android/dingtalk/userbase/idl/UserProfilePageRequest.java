package com.alibaba.android.dingtalk.userbase.idl;

/** A model of the user service's remote calls. */
public class UserProfilePageRequest {
    /** The user whose profile page is asked for. */
    public Long uid;
}
