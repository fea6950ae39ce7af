package com.alibaba.dingtalk.flashminutes.statistics

/** The functions of the minutes whose outcome is reported. */
enum class FuntionType {
    DETAIL,
    SKIP_BLANK_SEGMENT,
    FILTER_SPEAKER_GET_LIST,
    EXPORT_TO_DOC,
    SHARE,
    TRANSLATE_GET_LIST,
    RENAME,
    TRANSLATE_KEY_WORDS,
    TRANSLATE_PARAGRAPH,
    LIST_MINE,
    LIST_SHARE
}
