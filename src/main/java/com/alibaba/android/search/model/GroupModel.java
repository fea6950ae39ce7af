package com.alibaba.android.search.model;

import com.alibaba.wukong.im.Conversation;

/** A group of the user's that matches the keyword: one row of the group search. */
public class GroupModel extends BaseModel {
    public final Conversation conversation;

    public GroupModel(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public String getTitle() {
        return conversation.title();
    }
}
