package com.alibaba.android.dingtalk.userbase.idl;

/** A user's full profile as the user service sends it. */
public class UserProfileExtensionModel extends UserProfileModel {
}
