package com.alibaba.dingtalk.flashminutes.idl.model

/** A paragraph in the language it was spoken in. */
class MinutesParagraphOriginModel {
    var originText: String? = null
}
