package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** One request of the user's new-friends list: who, in which state, with what note. */
public class NewRequestObject implements Serializable {
    /** The uid of the other user. */
    public long id;
    public String userName;
    public UserProfileObject userProfileObject;
    public boolean showMobile;
    public CardObject card;
    public String remark;
    /** A {@link FriendRequestObject.FriendRequestStatus} value. */
    public int status;
    public FriendRequestSourceObject friendRequestSourceObject;

    /** The business card that came with the request. */
    public static class CardObject implements Serializable {
        public String title;
        public String orgName;
    }

    /** Where the request was made, as the user reads it. */
    public static class FriendRequestSourceObject implements Serializable {
        public String sourceDesc;

        public String getSourceDesc() {
            return sourceDesc;
        }
    }
}
