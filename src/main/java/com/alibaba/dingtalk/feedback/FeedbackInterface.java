package com.alibaba.dingtalk.feedback;

import android.app.Activity;

import java.util.Map;

import unnamed.ServiceManager;

/** The feedback module's interface; the app's start registers its implementation. */
public abstract class FeedbackInterface {

    public static FeedbackInterface getInstance() {
        return ServiceManager.getInstance().getService(FeedbackInterface.class);
    }

    public abstract boolean isModuleEnabled();

    /**
     * Shows the survey of the business id over the activity (the screen on top when null); the
     * params go with the submitted answer.
     */
    public abstract void showFeedback(String bizId, Map<String, String> params, Activity activity, FeedbackCallback callback);

    /** Closes the survey that shows, if any. */
    public abstract void dismiss();

    /** Shows the survey feedbackId about the live uuid, on the top page. */
    public void submitFeedback(String feedbackId, String uuid, Activity activity, FeedbackCallback callback) {
        Map<String, String> params = new java.util.HashMap<>();
        params.put("uuid", uuid);
        showFeedback(feedbackId, params, activity != null ? activity : unnamed.ActivityStack.getTopActivity(), callback);
    }

    /**
     * The satisfaction (NPS) survey of a business push type about one object (e.g. a minutes'
     * task): the feedback page over the top activity, with the push type and extra as parameters.
     */
    public void showNpsFeedback(String pushType, String bizId, String extra, FeedbackCallback callback) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("pushType", pushType);
        params.put("extra", extra);
        showFeedback(bizId, params, unnamed.TopActivityHolder.getTopActivity(), callback);
    }
}
