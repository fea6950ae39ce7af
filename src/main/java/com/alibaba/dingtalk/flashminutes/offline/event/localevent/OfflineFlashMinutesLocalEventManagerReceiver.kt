/*
 * Forwards local broadcasts about teleconference or live status to the event manager's
 * handleIntent and ignores every other action.
 */
package com.alibaba.dingtalk.flashminutes.offline.event.localevent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.OfflineFlashMinutesLocalEventManager

/**
 * 监听电话会议和直播状态广播，并交给事件管理器处理
 */
class OfflineFlashMinutesLocalEventManagerReceiver : BroadcastReceiver() {
    /**
     * Must be assigned before the first broadcast arrives, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var mEventDispatcher: OfflineFlashMinutesLocalEventManager

    override fun onReceive(context: Context, intent: Intent) {
        val intentAction: String? = intent.action
        if ("com.alibaba.android.rimet.teleconf.status" == intentAction) {
            mEventDispatcher.handleIntent(intent)
        } else if ("com.alibaba.android.rimet.live.status" == intentAction) {
            mEventDispatcher.handleIntent(intent)
        }
    }

}
