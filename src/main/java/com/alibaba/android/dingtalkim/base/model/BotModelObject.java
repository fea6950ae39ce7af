package com.alibaba.android.dingtalkim.base.model;

/** A robot that can join chats. */
public class BotModelObject {
    public long botUid;
    public String name;
}
