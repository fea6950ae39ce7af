/*
 * Holds the transcript rating of the loaded record in memory and passes feedback results on to
 * every registered listener until onDestroy empties the list.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.engine.feedback.IFlashMinutesFeedBackService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The service of the loaded minutes record for the feedback on the transcript. */
class FlashMinutesFeedBackServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMinutesFeedBackService {
    private var score: Int? = null
    private val listeners = mutableListOf<IFlashMinutesFeedBackService.FeedBackChangeListener>()

    override fun getScore(): Int? = score

    override fun setScore(score: Int?) {
        this.score = score
    }

    override fun registerFeedBackResultListener(listener: IFlashMinutesFeedBackService.FeedBackChangeListener) {
        // No duplicate check: a listener added twice is called twice.
        listeners += listener
    }

    override fun notifyFeedBackResult(score: Int?, scoreTip: String?) {
        // Loops over a copy, so a listener may register another during the call without breaking
        // the loop.
        listeners.toList().forEach { it.notifyFeedBackResult(score, scoreTip) }
    }

    override fun onDestroy() {
        listeners.clear()
    }
}
