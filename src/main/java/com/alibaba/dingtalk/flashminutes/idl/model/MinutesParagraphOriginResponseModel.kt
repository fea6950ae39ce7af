package com.alibaba.dingtalk.flashminutes.idl.model

/** The server's answer with the original-language text of a translated paragraph. */
class MinutesParagraphOriginResponseModel {
    var statusCode: Int? = null
    var originModel: MinutesParagraphOriginModel? = null
}
