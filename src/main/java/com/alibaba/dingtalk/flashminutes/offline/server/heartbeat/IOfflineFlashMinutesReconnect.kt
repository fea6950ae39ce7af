package com.alibaba.dingtalk.flashminutes.offline.server.heartbeat

/** What a polling timer runs on each beat. */
interface IOfflineFlashMinutesReconnect {
    fun doAction()
}
