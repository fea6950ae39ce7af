package com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager

import android.content.Context
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesFloatWindowStatus
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.basewindow.AbstractFloatWindow
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.window.FlashMinutesRecordFloatWindowV2

/** Shows and removes the module's float window, and keeps the state it shows. */
class FloatWindowManager {
    var window: AbstractFloatWindow? = null
        private set

    var status: FlashMinutesFloatWindowStatus = FlashMinutesFloatWindowStatus.STATUS_START
        private set

    /** Shows the window of that type over other apps; true once it is on screen. */
    fun show(context: Context, type: FloatWindowType): Boolean {
        val current = window
        if (current != null && current.isAttachWindow()) {
            return true
        }
        current?.detach()
        val created = when (type) {
            FloatWindowType.FlashMinutesRecord -> FlashMinutesRecordFloatWindowV2(context.applicationContext)
        }
        window = created
        created.attach()
        return created.isAttachWindow()
    }

    fun removeFloatWindow() {
        window?.detach()
        window = null
    }

    fun setStatus(status: FlashMinutesFloatWindowStatus) {
        this.status = status
    }

    /** Whether the float window is on screen now. */
    fun isAttachWindow(): Boolean = window?.isAttachWindow() == true

    /** A tap on the float window: the recording page comes back with the task's values. */
    fun performClick(data: Map<String, String>?) {
        resumeOfflineFlashMinutesRecordActivity(data)
    }

    fun resumeOfflineFlashMinutesRecordActivity(data: Map<String, String>?) {
        com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivity.launch(unnamed.ContextUtils.getContext(), data)
    }

    /** The recording has ended: its float window goes. */
    fun onDestroy() {
        removeFloatWindow()
    }
}
