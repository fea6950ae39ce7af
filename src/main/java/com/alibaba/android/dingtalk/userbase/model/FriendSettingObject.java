package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** What the user lets a friend see. */
public class FriendSettingObject implements Serializable {
    public boolean isShowMobile;
    public boolean isHide;
}
