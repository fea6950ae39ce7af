package com.alibaba.dingtalk.flashminutes.engine.translate

/** Where the translation of the transcript stands. */
enum class FlashMinutesTranslateState {
    Default,
    Translating,
    TranslateSuccess,
    TranslateError,
    TranslateCancel,
    TranslateExit
}
