package com.alibaba.android.user.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The link that reports the sender of a friend request. */
public class FriendReportView extends TextView {
    public long uid;

    public FriendReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
