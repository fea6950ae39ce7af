package com.alibaba.dingtalk.flashminutes.engine.speaker.algorithm

/** Marks a point of a time range as its start or its end. */
enum class DurationTag {
    Start,
    End,
}
