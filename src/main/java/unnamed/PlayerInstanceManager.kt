package unnamed

import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.VideoPlayerExposure

/** The players the detail page opened; when the page closes they are let go. */
object PlayerInstanceManager {
    @JvmStatic
    fun releaseAll() {
        VideoPlayerExposure.instance.clear()
        VideoPlayerExposure.release()
        VideoPlayerExposure.instance.setControllerCreator(null)
    }
}
