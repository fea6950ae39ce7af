package unnamed

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.engine.highlight.IFlashMinutesHighlightFilterService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The service of the loaded minutes record for the highlight filter. */
class HighlightFilterServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMinutesHighlightFilterService {
    /** The stretches of the loaded transcript, each paragraph's start and end time, in order. */
    private val stretches = mutableListOf<Pair<Long, Long>>()

    override fun generateHighlightData(paragraphs: MutableList<MinutesParagraphModel>?) {
        stretches.clear()
        paragraphs?.forEach {
            val start = it.startTime
            val end = it.endTime
            if (start != null && end != null) stretches += Pair(start, end)
        }
    }

    override fun onDestroy() {
        stretches.clear()
    }
}
