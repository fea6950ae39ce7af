package com.alibaba.dingtalk.flashminutes.idl.model

/** A settled sentence of a live transcript, with its end time. */
class StableResult {
    var endTime: Long? = null
    var result: String? = null
}
