package unnamed

import com.alibaba.dingtalk.flashminutes.engine.featurestatus.IFlashMInutesSubFeatureStatusService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The service of the loaded minutes record for the sub-features' status. */
class SubFeatureStatusServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMInutesSubFeatureStatusService {
    private var chapterStatus = 0
    private var meetingStatus = 0
    private var canPopupNps = true

    override fun setIntelligentChapterStatus(status: Int) {
        chapterStatus = status
    }

    override fun setIntelligentMeetingStatus(status: Int) {
        meetingStatus = status
    }

    override fun setCanPopupNps() {
        canPopupNps = chapterStatus != STATUS_MAKING && meetingStatus != STATUS_MAKING
    }

    override fun getCanPopupNps(): Boolean = canPopupNps

    companion object {
        private const val STATUS_MAKING = 1
    }
}
