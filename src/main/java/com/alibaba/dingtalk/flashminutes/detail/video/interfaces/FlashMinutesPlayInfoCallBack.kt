package com.alibaba.dingtalk.flashminutes.detail.video.interfaces

import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo

/** Answers the query for where a recording's audio plays from. */
interface FlashMinutesPlayInfoCallBack {
    fun querySuccess(info: QueryPlayInfo?)

    fun queryFail()
}
