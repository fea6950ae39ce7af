package com.alibaba.dingtalk.flashminutes.engine.words

/** The transcript page's side of the word sync: seeks the player and scrolls the list. */
interface IFlashMinutesWordsSyncListener {
    fun seekVideoTo(timeMs: Int?)

    fun smoothScroollto(position: Int)
}
