package com.alibaba.android.dingtalkim.topic.model;

import com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject;

import java.util.List;

/** The topics (reactions) of the messages asked for: one a message that has reactions. */
public class GroupConvTopicEmotionList {
    public List<TopicInteractionObject> topics;
}
