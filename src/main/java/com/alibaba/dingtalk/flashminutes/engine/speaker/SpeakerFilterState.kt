package com.alibaba.dingtalk.flashminutes.engine.speaker

/** Whether the reader has picked speakers to filter the record by. */
enum class SpeakerFilterState {
    Reset,
    Selected
}
