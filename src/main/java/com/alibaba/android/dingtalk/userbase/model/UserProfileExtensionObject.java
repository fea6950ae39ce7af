package com.alibaba.android.dingtalk.userbase.model;

/** A user's full profile: the profile and what the profile page adds to it. */
public class UserProfileExtensionObject extends UserProfileObject {
}
