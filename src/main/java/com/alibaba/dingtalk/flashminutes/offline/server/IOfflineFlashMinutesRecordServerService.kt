package com.alibaba.dingtalk.flashminutes.offline.server

import android.content.Context
import com.alibaba.dingtalk.flashminutes.offline.IFlashMinutesQueryRecord

/**
 * Recording service for offline flash minutes. token and taskId are nullable, so callers must
 * handle either being unset.
 */
interface IOfflineFlashMinutesRecordServerService {
    fun getToken(): String?

    fun setToken(token: String?)

    fun getTaskId(): Long?

    fun setTaskId(taskId: Long?)

    fun startRecord(recordType: Int)

    fun resetFragNum()

    fun endRecord()

    fun reconnect()

    fun onDestroy()

    fun endMinutes(params: Map<String, Any>?)

    /**
     * Accepts a null taskId, so generating a token does not require a task to exist first.
     */
    fun generateToken(taskId: Long?)

    fun createOfflineFlashMinutes(map: Map<String, String>?)

    fun getRecordId(): Long?

    fun getRecordTime(): Long

    fun endOfflineFlashMinutes()

    fun endMinutesWhenLogOut()

    fun getBizOrder(): String?

    fun getBizType(): String?

    fun getCorpId(): String?

    /**
     * 发送音频数据
     * @param params 音频参数
     * @param isEnd 音频结束标志
     */
    fun sendAudioData(params: String? = null, isEnd: Boolean = false)

    /**
     * 发送二进制音频数据
     * @param data 音频数据
     * @param isFirst 是不是最开始标记
     * @param isEnd 音频结束标志
     */
    fun sendBytesAudioData(data: ByteArray?, isFirst: Boolean = false, isEnd: Boolean = false)

    /**
     * 查询进行中闪记
     * @param context 上下文
     * @param param 业务参数
     * @param callback 查询回调
     */
    fun queryRecordingFlashMinutes(context: Context, param: Map<String, String>, callback: IFlashMinutesQueryRecord?)
}
