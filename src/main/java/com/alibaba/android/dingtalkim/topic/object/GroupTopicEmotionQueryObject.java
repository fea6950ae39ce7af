package com.alibaba.android.dingtalkim.topic.object;

import java.util.List;

/** Which messages of a chat the reactions are asked for. */
public class GroupTopicEmotionQueryObject {
    public String conversationId;
    public List<Long> messageIds;
}
