package com.alibaba.dingtalk.flashminutes.idl.model;

/** The answer to a feedback: status 200 and the feedback as kept, or another status and its message. */
public class MinutesCreateFeedbackResponseModel extends MinutesCommonResponseModel {
    public MinutesFeedbackModel feedback;
}
