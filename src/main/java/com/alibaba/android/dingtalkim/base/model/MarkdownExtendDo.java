package com.alibaba.android.dingtalkim.base.model;

/** Where a markdown message that quotes another came from: the quoted message's conversation and id. */
public class MarkdownExtendDo {
    public String originalCid;
    public long originalMsgId;
}
