/*
 * Feedback content item whose only behavior is reporting view type 1.
 */
package unnamed

import com.alibaba.dingtalk.feedback.v2.IFeedbackContentItem

class FeedbackContentItem : IFeedbackContentItem {

    override fun getViewType(): Int {
        return 1
    }

}
