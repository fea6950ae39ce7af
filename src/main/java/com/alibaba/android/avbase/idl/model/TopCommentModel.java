package com.alibaba.android.avbase.idl.model;

import java.util.List;

/** A room's pinned comments; the first one is shown on top of the list. */
public class TopCommentModel {
    public List<ListCommentRspModel.CommentModel> topCommentList;
}
