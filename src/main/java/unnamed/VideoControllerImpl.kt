/*
 * Bundles the subtitle, video kit and speed presenters of one player. All three are created in the
 * constructor, and destroy tears them down in the same order.
 */
package unnamed

import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesSubtitleInterface
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesVideoController
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.IFlashMinutesVideoKitListener
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The presenters of one player fragment, created with it and destroyed with it. */
class VideoControllerImpl(
    flashMinutes: IFlashMinutes,
    player: IFlashMinutesVideoKitListener,
    videoKit: IVideoKit?,
) : IFlashMinutesVideoController {
    override val subtitlePresenter: SubtitlePresenter =
        SubtitlePresenter(flashMinutes, player as? IFlashMinutesSubtitleInterface)
    override val videoKitPresenter: VideoKitPresenter = VideoKitPresenter(flashMinutes, player, videoKit)
    override val chooseSpeedPresenter: FlashMinutesSpeedPresenter = FlashMinutesSpeedPresenter()

    /**
     * Each presenter's onCreate runs as soon as the controller exists, so every construction needs
     * a matching destroy call.
     */
    init {
        subtitlePresenter.onCreate()
        videoKitPresenter.onCreate()
        chooseSpeedPresenter.onCreate()
    }

    override fun destroy() {
        subtitlePresenter.onDestroy()
        videoKitPresenter.onDestroy()
        chooseSpeedPresenter.onDestroy()
    }
}
