package com.alibaba.android.dingtalk.circle.profession.idl.object;

/**
 * The identity under which the user's interactions are logged.
 */
public class CCGetUserIdentityResponseObject {
    public String identity;
}
