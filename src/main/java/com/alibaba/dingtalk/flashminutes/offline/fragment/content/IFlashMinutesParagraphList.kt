package com.alibaba.dingtalk.flashminutes.offline.fragment.content

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel

/** Hears a page of a recording's paragraphs, or that it could not be loaded. */
interface IFlashMinutesParagraphList {
    fun loadSuccess(paragraphs: MinutesParagraphResponseModel?)

    fun loadFailed(reason: String? = null)
}
