package com.alibaba.dingtalk.feedback;

import com.alibaba.dingtalk.feedback.v2.FeedbackDataConfig;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.Map;

/** The app server's surveys: the survey of a business, and the answers given. */
public interface FeedbackIService extends SRemote {
    /** The survey configured for the business, or null. */
    void getConfig(String bizId, RequestHandler<FeedbackDataConfig> handler);

    void submit(String feedbackId, String bizId, Integer value, Boolean reduce, Map<String, String> params,
            RequestHandler<Boolean> handler);
}
