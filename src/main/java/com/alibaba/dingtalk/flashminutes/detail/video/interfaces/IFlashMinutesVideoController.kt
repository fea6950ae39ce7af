/*
 * Contract exposing nullable subtitle, video kit and speed-choice presenters, plus a destroy
 * method for tearing the controller down.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.interfaces

import unnamed.FlashMinutesSpeedPresenter
import unnamed.SubtitlePresenter
import unnamed.VideoKitPresenter

interface IFlashMinutesVideoController {
    val subtitlePresenter: SubtitlePresenter?
    val videoKitPresenter: VideoKitPresenter?
    val chooseSpeedPresenter: FlashMinutesSpeedPresenter?
    fun destroy()
}
