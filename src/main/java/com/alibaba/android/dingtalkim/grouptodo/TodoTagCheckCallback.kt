package com.alibaba.android.dingtalkim.grouptodo

import unnamed.LoadCallback
import unnamed.LogUploader

/**
 * Only logs how the tag check ended. A success carries no data.
 */
class TodoTagCheckCallback : LoadCallback<Void?>() {
    override fun onLoadSuccess(t: Void?) {
        LogUploader.info("task", "checkUserTodoTagValid success.", "task")
    }

    override fun onException(code: String?, reason: String?, exception: Throwable?) {
        LogUploader.error("task", "checkUserTodoTagValid onException code=$code, reason=$reason", "task")
    }
}
