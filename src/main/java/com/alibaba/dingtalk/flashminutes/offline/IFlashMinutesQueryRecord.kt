package com.alibaba.dingtalk.flashminutes.offline

/** The answer of a query for a recording still under way. */
interface IFlashMinutesQueryRecord {
    /** No recording is under way. */
    fun notExist()
}
