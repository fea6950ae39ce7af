package com.alibaba.dingtalk.flashminutes.ddplayer.interfaces

/** The controls of a minutes video player. */
interface IVideoPlayerController {
    /** The playback speeds the player offers. */
    enum class SpeedRate(val rateFloat: Float) {
        Half(0.5f),
        HalfAndQuarter(0.75f),
        Normal(1.0f),
        OneAndQuarter(1.25f),
        OneAndHalf(1.5f),
        Double(2.0f),
        Triple(3.0f)
    }
}
