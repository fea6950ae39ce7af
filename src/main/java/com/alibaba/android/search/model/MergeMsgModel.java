package com.alibaba.android.search.model;

import com.alibaba.wukong.im.Conversation;

/** A conversation whose messages hold the keyword, with how many do: one row of the message search. */
public class MergeMsgModel extends BaseModel {
    public final Conversation conversation;
    public final int msgCount;
    public final long latestTime;

    public MergeMsgModel(Conversation conversation, int msgCount, long latestTime) {
        this.conversation = conversation;
        this.msgCount = msgCount;
        this.latestTime = latestTime;
    }

    @Override
    public String getTitle() {
        return conversation.title() + " (" + msgCount + ")";
    }

    /** The text shown under the title: the single match, or how many messages matched. */
    public String content;
}
