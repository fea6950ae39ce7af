package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;
import java.util.List;

/** What the user sets when accepting a friend request. */
public class FriendRequestAcceptObject implements Serializable {
    public boolean isShowMobile;
    public String remark;
    public String alias;
    public List<String> tags;
}
