/*
 * Ends one survey showing; close runs at most once. It dismisses the sheet and then either reports
 * Closed straight away, or sends the answer to the server and reports the outcome when it arrives.
 * The sheet's activity is taken before dismissal, so the thank-you sheet can still be shown on it
 * after the server answers.
 */
package com.alibaba.dingtalk.feedback.v2;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.dingtalk.feedback.FeedbackCallback;
import com.alibaba.dingtalk.feedback.FeedbackIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.Map;

import unnamed.ServiceLocator;

/**
 * One showing of a survey in its bottom sheet. A submit sends the answer to the server and then
 * thanks the user in a second sheet; any end closes the sheet and tells the caller.
 */
public class FeedbackSession implements IFeedbackSession {
    private final String feedbackId;
    private final FeedbackDataCenter dataCenter;
    private final Map<String, String> params;
    private final FeedbackCallback callback;
    /**
     * Set by FeedbackDialogContainerFragment.newInstance; null until then, in which case close
     * skips the dismissal.
     */
    public FeedbackDialogContainerFragment container;
    /**
     * Makes close idempotent, so an outside dismiss after a submit cannot report a second time
     * from here.
     */
    private boolean closed;

    public FeedbackSession(String feedbackId, FeedbackDataCenter dataCenter, Map<String, String> params, FeedbackCallback callback) {
        this.feedbackId = feedbackId;
        this.dataCenter = dataCenter;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public FeedbackDataCenter getDataCenter() {
        return dataCenter;
    }

    @Override
    public String getFeedbackId() {
        return feedbackId;
    }

    @Override
    public void close(State state) {
        if (closed) {
            return;
        }
        closed = true;
        // Captured before dismissing because the submit answer comes later, when the fragment may
        // no longer be attached to an activity.
        final FragmentActivity activity = container == null ? null : container.getActivity();
        if (container != null && container.isAdded()) {
            // Dismissed only while attached; the state-loss variant does not throw when the
            // activity has already saved its state.
            container.dismissAllowingStateLoss();
        }
        if (state != State.Submitted && state != State.DirectSubmitted) {
            // Closed and Jumped both reach the caller as Code.Closed with the state name as the
            // reason; for example, Jumped gives (Closed, "Jumped").
            complete(FeedbackCallback.Code.Closed, state.name());
            return;
        }
        FeedbackResult result = dataCenter.getResult();
        // Sends the picked value as it stands, null if nothing was picked, together with the
        // "reduce" flag and the caller's params.
        ServiceLocator.get(FeedbackIService.class).submit(feedbackId, dataCenter.getBiz().bizId, result.getSelectedValue(),
                result.isReduceChecked(), params, new RequestHandler<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ok) {
                        // The Boolean answer is not read; any successful reply counts as
                        // submitted.
                        String tips = dataCenter.getDataConfig().submitTips;
                        if (activity != null && !activity.isFinishing() && tips != null) {
                            FeedbackEndDialogContainerFragment.newInstance(tips)
                                    .show(activity.getSupportFragmentManager(), "feedback_end");
                        }
                        complete(FeedbackCallback.Code.Submitted, null);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        // The server's error code is dropped; only its reason goes to the caller.
                        complete(FeedbackCallback.Code.NetworkError, reason);
                    }
                });
    }

    private void complete(FeedbackCallback.Code code, String reason) {
        if (callback != null) {
            callback.onCompletion(code, reason);
        }
    }
}
