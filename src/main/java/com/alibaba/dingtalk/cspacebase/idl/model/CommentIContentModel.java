package com.alibaba.dingtalk.cspacebase.idl.model;

/** A comment as the server answers it: its id and the message it comments on. */
public class CommentIContentModel {
    public Long commentId;
    public Long parentMsgId;
}
