/*
 * Keeps the start and end time of each loaded paragraph, tells listeners whether there is anything
 * to highlight, and hands the times out as a flat list of start and end marks. onDestroy empties
 * both the times and the listeners.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.engine.highlight.IFlashMinutesHighlightFilterService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.highlight.HighlightFilterState
import com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm.DurationTag

/** The service of the loaded minutes record for the highlight filter. */
class HighlightFilterServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMinutesHighlightFilterService {
    /** The stretches of the loaded transcript, each paragraph's start and end time, in order. */
    private val stretches = mutableListOf<Pair<Long, Long>>()

    override fun generateHighlightData(paragraphs: MutableList<MinutesParagraphModel>?) {
        stretches.clear()
        // A null list, or a paragraph missing its start or end, adds nothing. With nothing kept
        // the state is Reset, otherwise Highlight.
        paragraphs?.forEach {
            val start = it.startTime
            val end = it.endTime
            if (start != null && end != null) stretches += Pair(start, end)
        }
        val state = if (stretches.isEmpty()) HighlightFilterState.Reset else HighlightFilterState.Highlight
        // Listeners are called on a copy, so one may add or remove a listener while it is being
        // notified.
        listeners.toList().forEach { it.onHighlightFilterStateChanged(state) }
    }

    private val listeners = mutableListOf<IFlashMinutesHighlightFilterService.OnHighlightFilterStateChangedListener>()

    override fun getHighlightTimeRange(): MutableList<Pair<Long, DurationTag>> {
        val ranges = mutableListOf<Pair<Long, DurationTag>>()
        // Each stretch becomes two entries, in order. For example, (1000, 3000) and (5000, 6000)
        // give 1000 Start, 3000 End, 5000 Start, 6000 End.
        stretches.forEach {
            ranges += Pair(it.first, DurationTag.Start)
            ranges += Pair(it.second, DurationTag.End)
        }
        return ranges
    }

    override fun addStateChangedListener(listener: IFlashMinutesHighlightFilterService.OnHighlightFilterStateChangedListener) {
        // A listener added twice is kept once, so it hears each change once.
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun removeStateChangedListener(listener: IFlashMinutesHighlightFilterService.OnHighlightFilterStateChangedListener) {
        listeners -= listener
    }

    override fun onDestroy() {
        stretches.clear()
        listeners.clear()
    }
}
