package unnamed

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.speaker.FlashMinutesSeparateState
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService

/**
 * The speaker filter of the loaded record: the selected speakers' uids and whether the speakers
 * have been told apart.
 */
class SpeakerFilterServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes),
    IFlashMinutesSpeakerFilterService {
    private val speakerUids = mutableListOf<String>()
    private var separateState = FlashMinutesSeparateState.DEFAULT
    private val listeners = mutableListOf<IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener>()

    override fun getSpeakerUidList(): MutableList<String> = speakerUids

    /** With speakers selected, playback goes on only inside a paragraph of one of them. */
    override fun isVideoPlayEnable(timeMs: Int): Boolean {
        if (speakerUids.isEmpty()) return true
        val words = getFlashMinutes().wordsMarkDataService ?: return true
        return words.getPagraphPosition(timeMs) >= 0
    }

    override fun setSeparateState(state: FlashMinutesSeparateState) {
        separateState = state
    }

    /** The start and end of each paragraph of a selected speaker, in the transcript's order. */
    override fun getSpeakerTimeRange(): MutableList<Pair<Long, Boolean>> {
        val ranges = mutableListOf<Pair<Long, Boolean>>()
        getFlashMinutes().wordsMarkDataService?.getItemListData()?.forEach {
            val start = it.startTime
            val end = it.endTime
            if (start != null && end != null && speakerUids.contains(it.uid)) {
                ranges += Pair(start, true)
                ranges += Pair(end, false)
            }
        }
        return ranges
    }

    override fun addOnSpeakerFilterStateChangedListener(listener: IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener) {
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun removeOnSpeakerFilterStateChangedListener(listener: IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener) {
        listeners -= listener
    }

    private val selectedPositions = mutableListOf<Int>()

    override fun getSelectedSpeakerPosition(): MutableList<Int> = selectedPositions

    override fun onDestroy() {
        selectedPositions.clear()
        speakerUids.clear()
        listeners.clear()
    }
}
