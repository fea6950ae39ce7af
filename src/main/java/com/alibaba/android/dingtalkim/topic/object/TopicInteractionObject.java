package com.alibaba.android.dingtalkim.topic.object;

import java.util.List;

/** The topic of a message: its id and the reactions shown under it. */
public class TopicInteractionObject {
    public long mTopicId;
    /** 1 when there are more emotions than the samples. */
    public int mHasMoreEmotionNames;
    public List<TopicSampleEmotionsObject> sampleEmotions;

    /** The message that the topic is on, and the number of its replies. */
    public long mSourceMsgId;
    public int mReplyCount;
}
