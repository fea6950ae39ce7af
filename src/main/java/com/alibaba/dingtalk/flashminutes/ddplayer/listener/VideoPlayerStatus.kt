package com.alibaba.dingtalk.flashminutes.ddplayer.listener

/** What a player keeps of its media between reloads: the position to go on from, in milliseconds. */
class VideoPlayerStatus {
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun getProgress(): Int = progress
}
