package com.alibaba.dingtalk.flashminutes.engine.feedback;

/** The service of a loaded minutes record for the feedback on the transcript's quality. */
public interface IFlashMinutesFeedBackService {
}
