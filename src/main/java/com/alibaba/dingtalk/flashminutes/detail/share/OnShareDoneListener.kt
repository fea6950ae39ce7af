package com.alibaba.dingtalk.flashminutes.detail.share

/** Told once a share has gone out. */
fun interface OnShareDoneListener {
    fun onShareDone()
}
