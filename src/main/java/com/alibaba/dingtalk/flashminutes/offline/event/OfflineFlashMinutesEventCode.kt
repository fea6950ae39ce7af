package com.alibaba.dingtalk.flashminutes.offline.event

/**
 * Events sent through FlashMinutesManager. The local event manager sends STATUS_UPLOAD_AUDIO_DATA
 * on long-link connect and STATUS_OFFLINE_RECORD on disconnect. Call and conference checks produce
 * STATUS_TELE_ING, STATUS_CONF_ING or STATUS_RECORD_RESUME, and STATUS_OK when a call goes idle.
 */
enum class OfflineFlashMinutesEventCode {

    //普通事件
    STATUS_OK,

    //允许录音
    STATUS_ALLOW_RECORD,

    //不允许录音
    STATUS_NOT_ALLOW_RECORD,

    //自动触发预启动
    STATUS_AUTO_PRE_START,

    //预启动成功;
    STATUS_AUTO_PRE_START_SUCCESS,

    //【tele状态】 有通话
    STATUS_TELE_ING,

    //【tele状态】  conf 通话中
    STATUS_CONF_ING,

    //【暂停异常事件】
    /**
     * 【暂停异常事件】 暂停
     */
    STATUS_RECORD_PAUSE,

    //暂停成功
    STATUS_RECORD_PAUSE_SUCCESS,

    //暂停失败;
    STATUS_RECORD_PAUSE_FAIL,

    //录音异常;
    STATUS_RECORD_ERROR,

    //创建token;
    STATUS_CREATE_TOKEN,


    //【开始异常事件】
    /**
     * 【开始异常事件】 开始
     */
    STATUS_RECORD_START,

    //【结束异常事件】
    /**
     * 【结束异常事件】 结束;
     */
    STATUS_RECORD_STOP,

    //结束失败;
    STATUS_RECORD_STOP_FAIL,

    //结束到上传中;
    STATUS_RECORD_STOP_UPLOADING,

    /**
     * 【恢复异常事件】 恢复;
     */
    STATUS_RECORD_RESUME,

    //恢复成功;
    STATUS_RECORD_RESUME_SUCCESS,

    //恢复失败;
    STATUS_RECORD_RESUME_FAIL,

    //【大网重连】
    /**
     * 【大网重连】 大网重连中;
     */
    STATUS_RECONNECTING,

    //重连成功;
    STATUS_RECONNECT_SUCCESS,

    //连接失败，重连中;
    STATUS_CONNECT_FAILED,

    //结束成功;
    STATUS_RECORD_STOP_SUCCESS,

    //网络异常
    STATUS_NETWORK_ERROR,

    //网络恢复
    STATUS_NETWORK_RESUME,

    //重连超时
    STATUS_RECONNECT_TIME_OUT,

    //录音超时
    STATUS_RECORD_TIMEOUT,

    //【登出事件】
    //退出登录事件
    STATUS_LOGIN_OUT,

    //被踢下线事件
    STATUS_NO_AUTH,

    //【倒计时】
    STATUS_COUNTDOWN_STOP,

    //【多端事件】
    STATUS_END_OTHER_CLIENT,

    /**
     * 离线录音
     */
    STATUS_OFFLINE_RECORD,

    /**
     * 上传音频数据
     */

    STATUS_UPLOAD_AUDIO_DATA,

    /**
     * 通过端口上传
     */
    STATUS_UPLOAD_DATA_BY_PORT,

    /**
     * OGG头文件上传
     */
    STATUS_UPLOAD_OGG_HEAD,

    /**
     * 所有TAGS上传完毕
     */
    STATUS_UPLOAD_OGG_TAGS,

    /**
     * 通过管理器上传
     */
    STATUS_UPLOAD_DATA_BY_MANAGER,

    /**
     * 【异常事件】 上传完毕;
     * 上传到结束
     */
    STATUS_UPLOAD_DATA_DONE,
}
