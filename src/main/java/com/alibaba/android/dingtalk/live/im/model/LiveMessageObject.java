package com.alibaba.android.dingtalk.live.im.model;

/** A message of a live's chat: its kind (1 a comment, 2 a reply, 4 an anchor's), content type (1 text) and text. */
public class LiveMessageObject {
    public int messageType;
    public int contentType;
    public String textContent;
}
