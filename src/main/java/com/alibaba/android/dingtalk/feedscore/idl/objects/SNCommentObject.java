/*
 * A serializable comment record that points by id to its post and by uid to its author.
 */
package com.alibaba.android.dingtalk.feedscore.idl.objects;

import java.io.Serializable;

/** A comment on a work-circle post. */
public class SNCommentObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public long commentId;
    public long postId;
    public long creatorUid;
    public String content;
}
