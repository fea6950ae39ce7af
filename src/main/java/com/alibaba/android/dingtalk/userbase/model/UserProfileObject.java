package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** A user's profile as the app holds it. */
public class UserProfileObject implements Serializable {
    public long uid;
    public String nick;
    public String avatarMediaId;
}
