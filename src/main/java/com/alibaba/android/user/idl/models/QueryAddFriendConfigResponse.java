package com.alibaba.android.user.idl.models;

/** Whether the sender's card may be viewed, and its address. */
public class QueryAddFriendConfigResponse {
    public Boolean canView;
    public String cardUrl;
}
