package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;
import java.util.List;

/** A friend of the user, with the user's note on them. */
public class FriendObject implements Serializable {
    public long uid;
    public String alias;
    public String remark;
    public String picUrl;
    public List<String> tags;
    public UserProfileObject userProfileObject;
    public NewRequestObject.CardObject card;
    /** The day the two users exchanged cards, if they did. */
    public String exchangeDate;
}
