package com.alibaba.dingtalk.flashminutes.detail.activity

import com.alibaba.dingtalk.feedback.FeedbackCallback
import unnamed.FlashMinutesLogger

/** The end of the detail page's satisfaction survey: only noted in the log. */
class FlashMinutesDetailActivityFeedbackCallback : FeedbackCallback {
    override fun onCompletion(code: FeedbackCallback.Code, reason: String?) {
        FlashMinutesLogger.d("FlashMinutesDetailActivity", "showNpsFeedback: $code, $reason")
    }
}
