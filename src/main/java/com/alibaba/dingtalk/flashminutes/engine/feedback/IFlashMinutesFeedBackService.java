package com.alibaba.dingtalk.flashminutes.engine.feedback;

/** The service of a loaded minutes record for the feedback on the transcript's quality. */
public interface IFlashMinutesFeedBackService {
    /** Told when a feedback has been sent: its score and the text that names it. */
    interface FeedBackChangeListener {
        void notifyFeedBackResult(Integer score, String scoreTip);
    }

    /** The score this reader gave the transcript, or null before any. */
    Integer getScore();

    void setScore(Integer score);

    void registerFeedBackResultListener(FeedBackChangeListener listener);

    void notifyFeedBackResult(Integer score, String scoreTip);
}
