package com.alibaba.dingtalk.flashminutes.detail.video.interfaces

/** The player's side of the subtitles: it shows the line that plays and the subtitle button. */
interface IFlashMinutesSubtitleInterface {
    /** Shows the line of the transcript that plays now, or hides the subtitle when there is none. */
    fun updateSubtitleTextView()

    fun refreshSubtitlesSize()

    /** The subtitle button was tapped: turns the subtitles on or off. */
    fun onSubtitleControllerClick()

    fun notifySubtitleEnableChanged(isEnabled: Boolean)
}
