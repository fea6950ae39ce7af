package com.alibaba.android.dingtalk.userbase.idl;

/** A user's profile as the user service sends and stores it. */
public class UserProfileModel {
    public Long uid;
    public String nick;
    public String avatarMediaId;
    public String gender;
    /** The birthday, in milliseconds. */
    public Long dob;
    public String city;
    /** The user's number, as "areaCode-number". */
    public String mobile;
}
