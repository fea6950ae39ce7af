package com.alibaba.dingtalk.flashminutes.detail.words

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel

/** The transcript tab and its presenter: pages of paragraphs, their translation and the keywords. */
interface WordsRecordContract {
    interface View {
        fun showWordsRecordListView(model: MinutesParagraphResponseModel, resetList: Boolean)

        fun showTranslateParagraphList(model: MinutesParagraphResponseModel?, resetList: Boolean, requestId: Long)

        fun showKeyWordsList(keyWords: List<String>?)

        fun showKeyWordsTranslateResult(keyWords: List<String>, requestId: Long)

        /** The record has no transcript (or no translation of it). */
        fun processDataIsNull()

        fun loadException(message: String?)
    }

    interface Presenter {
        fun getWordsRecordList(startTime: Long?, uuid: Long?)

        fun getMinutesParagraphTranslateList(startTime: Long?, uuid: Long?, index: Long)

        fun minutesWordsTranslate(index: Long)

        fun getOriginMinutesKeyWords()
    }
}
