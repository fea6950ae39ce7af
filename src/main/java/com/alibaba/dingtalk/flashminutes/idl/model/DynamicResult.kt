package com.alibaba.dingtalk.flashminutes.idl.model

/** The part of a live transcript that may still change. */
class DynamicResult {
    var result: String? = null
}
