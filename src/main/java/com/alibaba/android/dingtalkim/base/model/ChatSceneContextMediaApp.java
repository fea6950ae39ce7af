package com.alibaba.android.dingtalkim.base.model;

/** A media app of a chat scene: its id, extra info and the url template it opens. */
public class ChatSceneContextMediaApp {
    public String id;
    public String extraInfo;
    public String urlTemplate;
}
