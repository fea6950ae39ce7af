package com.alibaba.android.dingtalkim.topic.object;

import java.util.List;

/** One reaction of a topic: the emotion, how many gave it and some of who did. */
public class TopicSampleEmotionsObject {
    public String emotionName;
    public int count;
    public List<Long> uids;
}
