package com.alibaba.android.dingtalk.circle.profession.idl.object;

/**
 * A content of the work circle feed.
 */
public class ContentObject {
    public long postId;
    public ContentDistTraceObject contentDistTrace;
}
