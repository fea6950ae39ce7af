package unnamed

import android.widget.Toast
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState
import com.alibaba.dingtalk.flashminutes.engine.skipblank.IFlashMinutesSkipBlankSegmentService
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse

/** Skipping the blanks of the loaded record: their state, the audio's length and the speech segments' skip range. */
class SkipBlankSegmentServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes),
    IFlashMinutesSkipBlankSegmentService {
    private var skipState = FlashMinutesSkipBlankState.Init
    private var totalTime = 0L
    private var data: AudioSegmentsResponse? = null
    private val skipRange = mutableListOf<Pair<Long, Boolean>>()
    private val listeners = mutableListOf<IFlashMinutesSkipBlankSegmentService.OnSkipStateChangeListener>()

    override fun getSkipState(): FlashMinutesSkipBlankState = skipState

    /** Listeners hear only real changes, in the order they were added. */
    override fun setSkipState(state: FlashMinutesSkipBlankState) {
        if (skipState == state) return
        skipState = state
        listeners.toList().forEach { it.onStateChanged(state) }
    }

    override fun addSkipStateChangeListener(listener: IFlashMinutesSkipBlankSegmentService.OnSkipStateChangeListener) {
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun removeSkipStateChangeListener(listener: IFlashMinutesSkipBlankSegmentService.OnSkipStateChangeListener) {
        listeners -= listener
    }

    override fun setSkipTotalTime(totalTime: Long) {
        this.totalTime = totalTime
    }

    override fun setSkipData(data: AudioSegmentsResponse?) {
        this.data = data
    }

    /** Segments outside the audio, or empty or backwards ones, are left out; the rest are clipped to its end. */
    override fun applySkipRange() {
        skipRange.clear()
        data?.audioSegments?.sortedBy { it.startTime }?.forEach {
            val end = minOf(it.endTime, totalTime)
            if (it.startTime in 0 until end) {
                skipRange += Pair(it.startTime, true)
                skipRange += Pair(end, false)
            }
        }
    }

    override fun getSkipRange(): MutableList<Pair<Long, Boolean>> = skipRange

    override fun onDestroy() {
        skipRange.clear()
        data = null
        listeners.clear()
    }

    override fun showToast() {
        DtToastTool.show(ResourceUtils.getContext().getString(StringRes2.dt_flash_minutes_skip_blank_on, totalTime / 1000), Toast.LENGTH_SHORT)
    }
}
