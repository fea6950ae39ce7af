package com.alibaba.dingtalk.flashminutes.engine.plugin

/** The entries that the detail page's "more" menu may offer. */
enum class FlashMinutesMoreOptionType {
    SHARE,
    EXPORT,
    RENAME,
    FILTER_SPEAKER,
    FILTER_SPEAKER_OFFLINE,
    TRANSLATE,
    DELETE
}
