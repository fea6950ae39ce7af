package com.alibaba.dingtalk.flashminutes.ddplayer.log

import com.alibaba.android.dingtalk.videokit.base.sdk.LogAdapter
import unnamed.VideoLogger

/** Writes the video kit's own log lines, of every level, to the minutes player's log. */
class VideoPlayLogAdapter : LogAdapter {
    override fun onLogd(tag: String?, msg: String?) = VideoLogger.log(tag, msg)

    override fun onLogi(tag: String?, msg: String?) = VideoLogger.log(tag, msg)

    override fun onLogw(tag: String?, msg: String?) = VideoLogger.log(tag, msg)

    override fun onLoge(tag: String?, msg: String?) = VideoLogger.log(tag, msg)

    override fun onLogv(tag: String?, msg: String?) = VideoLogger.log(tag, msg)
}
