package com.alibaba.android.dingtalk.feedscore.idl.objects;

/**
 * A notice of the work circle: who did what to which post.
 */
public class SNNoticeObject {
    public long noticeId;
    public String postId;
    public String content;
}
