package unnamed

import com.alibaba.dingtalk.flashminutes.engine.feedback.IFlashMinutesFeedBackService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The service of the loaded minutes record for the feedback on the transcript. */
class FlashMinutesFeedBackServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMinutesFeedBackService
