package com.alibaba.dingtalk.flashminutes.ddplayer.log

import com.alibaba.android.dingtalk.videokit.base.sdk.LogAdapter
import unnamed.VideoLogger

/** Writes the video kit's own log lines to the minutes player's log. */
class VideoPlayLogAdapter : LogAdapter {
    override fun log(line: String?) {
        VideoLogger.log("VideoPlayLog", line)
    }
}
