package com.alibaba.dingtalk.flashminutes.service

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel
import unnamed.LoadCallback

/** The transcript's remote calls: a page of a record's paragraphs, for online and offline minutes. */
interface IFlashMinutesRpcService {
    fun getFlashMinutesWordsList(request: MinutesParagraphRequestModel?, callback: LoadCallback<MinutesParagraphResponseModel>)

    fun getOfflineFlashMinutesWordsList(request: MinutesParagraphRequestModel?, callback: LoadCallback<MinutesParagraphResponseModel>)
}
