/*
 * Reacts to the data center's result check: a passing result closes the session as Submitted,
 * while a rejection logs the trace id and shows the message as a toast.
 */
package com.alibaba.dingtalk.feedback.v2

import unnamed.FeedbackLog
import unnamed.FeedbackToast

class FeedbackCheckResultListener(private val session: FeedbackSession) : IFeedbackDataCenter.CheckResultListener {
    override fun onPass() {
        session.close(IFeedbackSession.State.Submitted)
    }

    override fun onReject(traceId: String, msg: String) {
        FeedbackLog.info("FeedbackDialogFragmentV2", "onReject() called with: trace = [$traceId]")
        FeedbackToast.show(msg)
    }

}
