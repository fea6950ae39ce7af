/*
 * Shows a friend request's note as one line of text and hides itself when there is no note.
 * bindData sets both the stored ids and the shown text on each call.
 */
package com.alibaba.android.user.friend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.StringIds;

/** The request's note, as "name: note", or "me: note" for a request that the user sent. */
public class FriendReplyView extends TextView {
    public long uid;
    public int status;

    public FriendReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(long uid, String userName, boolean sent, String remark, int status) {
        this.uid = uid;
        this.status = status;
        // A null or empty remark hides the view and returns early. uid and status are still stored
        // first, and the old text stays set but unseen.
        if (TextUtils.isEmpty(remark)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(getContext().getString(StringIds.friend_reply_line, sent ? getContext().getString(StringIds.friend_reply_me) : userName, remark));
    }
}
