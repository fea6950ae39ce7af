package com.alibaba.android.dingtalk.userbase.idl;

/** A sign-in with the carrier's token for the SIM's number. */
public class AliyunTokenLoginModel {
    public String accessToken;
    public String stateCode;
    public String mobile;
    public UserProfileModel initProfileModel;
}
