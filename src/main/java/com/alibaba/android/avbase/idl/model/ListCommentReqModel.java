package com.alibaba.android.avbase.idl.model;

/** Asks the server for a page of a live room's comments. */
public class ListCommentReqModel {
    public String roomId;
    public int count;
    public String loadMoreId;
    public int sortType;
}
