package com.alibaba.android.dingtalkim.chatcontext.object;

/** A box pinned at the top of a chat: its id, its chat, and its card. */
public class TopInteractionBoxObject {
    public String boxId;
    public String cid;
    public TopInteractionBoxCardObject boxData;
}
