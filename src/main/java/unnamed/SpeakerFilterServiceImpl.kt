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

    override fun onDestroy() {
        speakerUids.clear()
    }
}
