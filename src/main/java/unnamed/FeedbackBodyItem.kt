/*
 * Adapts a feedback body record's text and duration into a feedback list item of view type 10.
 */
package unnamed

import com.alibaba.dingtalk.feedback.v2.IFeedbackContentItem

class FeedbackBodyItem(val bodyData: FeedbackContentData.BodyData) : IFeedbackContentItem {
    val text: String = bodyData.text
    val duration: Int = bodyData.duration
    override fun getViewType(): Int {
        return 10
    }
}
