package com.alibaba.android.avbase.idl.model;

import java.util.List;

/** A page of a live room's comments. */
public class ListCommentRspModel {
    public List<CommentModel> commentList;
    public boolean hasMore;

    /** One comment of the room. */
    public static class CommentModel {
        public String commentId;
        public long uid;
        public String nick;
        public String content;
        public long createTime;
    }

    public TopCommentModel topComment;
}
