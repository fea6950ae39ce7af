package unnamed

import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.AbstractFlashMinutesVideoInterface
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesSubtitleInterface
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The player's subtitles: the button turns them on or off, and the player is told which. */
class SubtitlePresenter(
    private val flashMinutes: IFlashMinutes,
    private val subtitleView: IFlashMinutesSubtitleInterface?,
) : AbstractFlashMinutesVideoInterface {
    fun toggleSubtitle() {
        val view = subtitleView ?: return
        view.onSubtitleControllerClick()
        view.notifySubtitleEnableChanged(flashMinutes.textService?.isSubtitleEnable == true)
        view.updateSubtitleTextView()
    }
}
