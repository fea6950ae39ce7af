/*
 * Shows a business's survey. showFeedback picks a host screen, asks the server for the survey, and
 * on an answer builds a data center and a session and shows the session in a bottom sheet on that
 * screen. A failure before the sheet appears reaches the callback as Failed or NetworkError. The
 * field showing keeps the last session shown, so that dismiss can end it from outside.
 */
package com.alibaba.dingtalk.feedback;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.dingtalk.feedback.v2.FeedbackBiz;
import com.alibaba.dingtalk.feedback.v2.FeedbackDataCenter;
import com.alibaba.dingtalk.feedback.v2.FeedbackDataConfig;
import com.alibaba.dingtalk.feedback.v2.FeedbackDialogContainerFragment;
import com.alibaba.dingtalk.feedback.v2.FeedbackSession;
import com.alibaba.dingtalk.feedback.v2.IFeedbackSession;
import com.selrovel.idl.client.RequestHandler;

import java.util.Map;
import java.util.UUID;

import unnamed.ActivityStack;
import unnamed.ServiceLocator;

/** The feedback module: loads a business's survey from the server and shows it as a bottom sheet. */
public class FeedbackInterfaceImpl extends FeedbackInterface {
    /**
     * Set by each successful survey answer and cleared only by dismiss. A session that ended by
     * itself stays here, and a later dismiss then does nothing because the session ignores a
     * second close.
     */
    private FeedbackSession showing;

    @Override
    public boolean isModuleEnabled() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().getBooleanValue("feedback", "module_enabled", true);
    }

    @Override
    public void showFeedback(final String bizId, final Map<String, String> params, Activity activity, final FeedbackCallback callback) {
        final Activity host = activity != null ? activity : ActivityStack.getTopActivity();
        // The sheet needs a support fragment manager, so a null host or one that is not a
        // FragmentActivity fails at once, with no server call.
        if (!(host instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onCompletion(FeedbackCallback.Code.Failed, "no screen to show the survey on");
            }
            return;
        }
        ServiceLocator.get(FeedbackIService.class).getConfig(bizId, new RequestHandler<FeedbackDataConfig>() {
            @Override
            public void onSuccess(FeedbackDataConfig config) {
                // The answer arrives later, so the screen may have begun finishing in the
                // meantime; that case is reported the same way as a missing survey.
                if (config == null || host.isFinishing()) {
                    if (callback != null) {
                        callback.onCompletion(FeedbackCallback.Code.Failed, "no survey for " + bizId);
                    }
                    return;
                }
                // For example, bizId "nps" yields "nps-" followed by a random UUID. Each showing
                // gets its own id, which is also the data center's trace id.
                String feedbackId = bizId + "-" + UUID.randomUUID();
                FeedbackDataCenter dataCenter = new FeedbackDataCenter(config, new FeedbackBiz(bizId, true), feedbackId);
                showing = new FeedbackSession(feedbackId, dataCenter, params, callback);
                FeedbackDialogContainerFragment.newInstance(showing)
                        .show(((FragmentActivity) host).getSupportFragmentManager(), "feedback");
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onCompletion(FeedbackCallback.Code.NetworkError, reason);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        if (showing != null) {
            // Reported to the caller as Closed with the reason "Closed".
            showing.close(IFeedbackSession.State.Closed);
            showing = null;
        }
    }
}
