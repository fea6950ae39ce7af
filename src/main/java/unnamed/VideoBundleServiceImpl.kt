/*
 * Holds a fixed list of a record's videos and which one is selected, and tells registered
 * listeners whenever the selection moves to a different video. onDestroy drops both the selection
 * and all listeners.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideoBundleService

/** The videos of the loaded record; none is selected until a player takes one. */
class VideoBundleServiceImpl(
    flashMinutes: IFlashMinutes,
    private val videos: List<IFlashMinutesVideo> = emptyList(),
) : FlashMinutesServiceBase(flashMinutes),
    IFlashMinutesVideoBundleService {
    private var selectedVideo: IFlashMinutesVideo? = null
    private val listeners = mutableListOf<IFlashMinutesVideoBundleService.OnSelectedVideoChangedListener>()

    override fun getSelectedVideo(): IFlashMinutesVideo? = selectedVideo

    override fun addOnSelectedVideoChangedListener(listener: IFlashMinutesVideoBundleService.OnSelectedVideoChangedListener) {
        // Adding the same listener twice keeps one entry, so it hears each change once.
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun removeOnSelectedVideoChangedListener(listener: IFlashMinutesVideoBundleService.OnSelectedVideoChangedListener) {
        listeners -= listener
    }

    override fun selectVideo(index: Int) {
        // An index outside the list is ignored and the selection stays as it was.
        val video = videos.getOrNull(index) ?: return
        val old = selectedVideo
        // Reselecting the current video notifies nobody; identity, not equality, decides this.
        if (old === video) return
        selectedVideo = video
        // Listeners are called on a copy, so one can remove itself during its callback without
        // breaking the loop.
        listeners.toList().forEach { it.onSelectedVideoChanged(old, video) }
    }

    override fun onDestroy() {
        selectedVideo = null
        listeners.clear()
    }
}
