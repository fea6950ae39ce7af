package com.alibaba.android.user.idl.models;

/** Asks whether a friend request's receiver may view the sender's card. */
public class QueryAddFriendConfigRequest {
    public String scene;
    public Long receiverUid;
    public Long senderUid;
}
