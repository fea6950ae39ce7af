package com.alibaba.android.dingtalk.feedscore.idl.objects;

import java.io.Serializable;

/** A post of the work circle: its id, the org (biz id) it is posted in, its kind and its text. */
public class SNPostObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public long postId;
    public String bizId;
    public int feedType;
    public long creatorUid;
    public String content;
}
