package com.alibaba.android.dingtalk.circle.profession.idl.object;

/**
 * A content of the work circle feed.
 */
public class ContentObject {
    public long postId;
    public ContentDistTraceObject contentDistTrace;

    public int commentsCount;
    public int likesCount;
    /** The user likes the content. */
    public boolean liked;
    /** 0 normal, 1 under review (no likes, comments or shares), 2 removed (not shown). */
    public int status;
    /** The content takes no shares, likes or more-menu (a read-only copy). */
    public boolean readOnly;
    /** 1: only its author sees it (no more-menu, no shares). */
    public int visibleScope;
    /** How the content is shared: 1 as a link to its page, 0 as its text. */
    public int shareType;
    /** The content's title and page, as a share sends them. */
    public String title;
    public String url;

    /** What the content shows: its pictures and its page; and the card template it is shown with. */
    public ContentDetailObject contentDetail;
    public ContentTemplateObject contentTemplate;
}
