package com.alibaba.dingtalk.flashminutes.engine.highlight

/** Whether the highlighted stretches of the transcript are marked on the player's bar. */
enum class HighlightFilterState {
    Reset,
    Highlight,
}
