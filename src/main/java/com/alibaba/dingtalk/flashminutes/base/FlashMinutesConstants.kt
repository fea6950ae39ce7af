package com.alibaba.dingtalk.flashminutes.base

/** Constants of the minutes module. */
object FlashMinutesConstants {
    object BizType {
        /**
         * The biz types that "all" stands for: every type that the list filter groups
         * (conference 0 and 1, upload 2, live 3 and 4, other 5, flash meeting 6, document 7).
         */
        fun getDefaultBizTypes(): List<Int> {
            return listOf(0, 1, 2, 3, 4, 5, 6, 7)
        }
    }

    /** The speeds the player cycles through, slowest first. */
    @JvmStatic
    fun getSpeedRates(): List<com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController.SpeedRate> =
        com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController.SpeedRate.values().toList()

    /** The same speeds, under the name the full-screen controller reads them by. */
    @get:JvmName("speedRateList")
    val speedRates: List<com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController.SpeedRate>
        get() = getSpeedRates()
}
