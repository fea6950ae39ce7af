/*
 * Runs the server side of one recording session: it creates a minutes task, holds its token,
 * pre-starts a record to get a recordId and stickInfo, uploads numbered audio fragments and
 * finally ends the record or the whole task. At construction it subscribes a listener to an event
 * service, and most state changes arrive as event codes that the listener turns into recorder
 * calls, timer changes and server requests. Each request callback in turn sends further event
 * codes through the event service that FlashMinutesManager returns for the current taskId, so
 * control loops between the listener and the callbacks. token, taskId, recordId, stickInfo,
 * fragNum, failCount and recordTime are mutable state shared by all of these paths. A token must
 * be set, by a create or by generateToken, before startRecord can succeed, and a successful
 * startRecord must come before uploads carry a valid recordId and "uip" header; onDestroy
 * unsubscribes the listener and clears the session.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesRequest
import com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesResponse
import com.alibaba.dingtalk.flashminutes.idl.model.EndRecordRequest
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndRequest
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndResponse
import com.alibaba.dingtalk.flashminutes.idl.model.GenerateTokenResponse
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse
import com.alibaba.dingtalk.flashminutes.idl.model.PreResponse
import com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse
import com.alibaba.dingtalk.flashminutes.idl.model.RecordErrorRequest
import com.alibaba.dingtalk.flashminutes.idl.model.UploadRequest
import com.alibaba.dingtalk.flashminutes.monitor.param.EventCategory
import com.alibaba.dingtalk.flashminutes.offline.IFlashMinutesQueryRecord
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesCountDownActivity
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivity
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventListener
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.window.HandlerTimer
import com.alibaba.dingtalk.flashminutes.offline.server.IOfflineFlashMinutesRecordServerService
import com.alibaba.dingtalk.flashminutes.offline.server.heartbeat.IOfflineFlashMinutesReconnect
import com.alibaba.dingtalk.oabase.OAInterface
import com.alibaba.doraemon.utils.CommonUtils
import com.alibaba.wukong.auth.WKAuthProxy
import unnamed.FlashMinutesLogger as Logger

/**
 * The constructor argument is used only to build the event service below, because constructor
 * parameters shadow same-named properties in initializers; the taskId field itself starts at -1
 * until a create, generateToken or setTaskId call replaces it.
 */
class OfflineFlashMinutesRecordServer
    constructor(taskId: Long? = null) : IOfflineFlashMinutesRecordServerService, IOfflineFlashMinutesReconnect {
    // Shared client for most requests; endMinutes, generateToken and queryRecordingFlashMinutes
    // build their own FlashMinutesApi instead.
    private val minutesApi = FlashMinutesApi()
    private var averageCoolDownTime: Long = 0
    // Counts upload failures since the last reset; both upload callbacks increment it on exception
    // and reset it on a usable cooldown, and preStart success, endRecord and resetRecordState also
    // zero it. Once it exceeds 3, for example after four failed uploads in a row, every further
    // send is refused until one of those resets happens.
    private var failCount = 0
    // Recording time built from timer ticks of 500 each, so twenty ticks give 10000; it is written
    // to RecordTimeStore on stop and zeroed by resetRecordState and onDestroy.
    private var recordTime: Long = 0

    private val recordErrorManager = RecordErrorManager()
    // Every check on this field uses isNullOrEmpty, so null and an empty value both count as
    // having no session; a non-empty token blocks createOfflineFlashMinutes.
    private var token: String? = ""
    // Set from the preStart response and sent with every upload, endRecord and error request.
    private var recordId: Long? = -1
    private var taskId: Long? = -1
    // Set from the preStart response; it is sent as the "uip" header on uploads, endRecord,
    // endOfflineFlashMinutes and error reports.
    private var stickInfo: String? = ""
    // Starts at -1 because each send increments it before copying it into the request, so the
    // first fragment after a reset carries 0, the next 1, and so on.
    private var fragNum: Long = -1

    // Holds the most recent code the listener received; it is overwritten before each dispatch.
    private var eventCode = OfflineFlashMinutesEventCode.STATUS_OK

    // The callback adds a fixed 500 per tick, so recordTime only grows while the timer runs; pause
    // and stop are both used below, and resume paths call start again.
    private val recordTimer = HandlerTimer(500) {
        recordTime += 500
    }

    // Taken from the create data, or for the OfflineFlashMinutes biz type filled from the current
    // org when missing; it is sent as a request header on create.
    private var corpId: String? = null

    // auto is true exactly when the constructor got no taskId.
    private var eventService: IOfflineFlashMinutesEventService? = FlashMinutesManager.createEventService(
        taskId = taskId,
        auto = taskId == null
    )

    // Every incoming code is first stored in eventCode and then dispatched; codes with no branch
    // fall through to the empty else and only update eventCode.
    private var eventListener: IOfflineFlashMinutesEventListener? = object : IOfflineFlashMinutesEventListener {
        override fun onEventCallback(code: OfflineFlashMinutesEventCode, map: Map<String, Any>?, errorMsg: String?) {
            eventCode = code
            when (code) {
                // generateToken sends this code right after setToken, so the token is normally
                // present; with a token the pre-start uses RECORD_HASTOKEN, whose success starts
                // the recorder and sends STATUS_ALLOW_RECORD.
                OfflineFlashMinutesEventCode.STATUS_CREATE_TOKEN -> {
                    if (token.isNullOrEmpty()) {
                        // Events go to the service FlashMinutesManager holds for the current
                        // taskId; after a successful create that is this instance's own service,
                        // registered in createOfflineFlashMinutes.
                        FlashMinutesManager.getEventService(this@OfflineFlashMinutesRecordServer.taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED)
                        Logger.logger.log("OfflineFlashMinutesRecordServer", "token is null")
                    } else {
                        startRecord(recordType = RECORD_HASTOKEN)
                    }
                }

                // The recorder is paused before the pre-start; RECORD_AUTOSTART falls into the
                // else branch in startRecord, so success comes back as
                // STATUS_AUTO_PRE_START_SUCCESS.
                OfflineFlashMinutesEventCode.STATUS_AUTO_PRE_START -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "auto start connect")
                    FlashMinutesManager.recorder().pause()
                    startRecord(recordType = RECORD_AUTOSTART)
                }

                OfflineFlashMinutesEventCode.STATUS_AUTO_PRE_START_SUCCESS -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "auto start connect success")
                    ErrorStatistics.statistics.recordCode("0200")
                }

                OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "connect failed")
                }

                // Uploading is marked off before the recorder pauses, so the record task stops
                // treating an upload as in flight.
                OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "pause record")
                    clearUploading()
                    FlashMinutesManager.recorder().pause()
                }

                OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE_SUCCESS -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "pause record success")
                }

                OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE_FAIL -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "pause record failed")
                }

                // Both this code and STATUS_RECORD_RESUME_SUCCESS start the timer; the success
                // code is what a RECORD_RETRY_PRESTART pre-start sends.
                OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "resume record")
                    FlashMinutesManager.recorder().resume()
                    recordTimer.start()
                }

                OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME_SUCCESS -> {
                    recordTimer.start()
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "start record")
                }

                OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME_FAIL -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "resume record failed")
                }

                // Stopping runs notifyStop, which flushes data, saves recordTime and then either
                // ends the task or waits for uploads.
                OfflineFlashMinutesEventCode.STATUS_RECORD_STOP -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "stop record")
                    notifyStop()
                }

                // The map carries the taskIdList to end; after the server ends those tasks,
                // endMinutes recreates a session from the map's string entries.
                OfflineFlashMinutesEventCode.STATUS_END_OTHER_CLIENT -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "end other client")
                    endMinutes(map)
                }

                // endOfflineFlashMinutes sends this code on success, and here it becomes the
                // end-success broadcast built from buildBundle.
                OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "stop success")
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "mAverageCoolDownTime : $averageCoolDownTime")
                    FlashMinutesEventSender.sendEndSuccessEvent(buildBundle())
                }

                OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_FAIL -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "stop record fail")
                }

                // The timer is paused, not stopped, so recordTime keeps its value;
                // STATUS_RECONNECT_SUCCESS starts both the timer and the recorder again.
                OfflineFlashMinutesEventCode.STATUS_NETWORK_ERROR -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "network error")
                    recordTimer.pause()
                    FlashMinutesManager.recorder().stop()
                }

                OfflineFlashMinutesEventCode.STATUS_NETWORK_RESUME -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "network resume,start reconnect")
                }

                OfflineFlashMinutesEventCode.STATUS_RECONNECTING -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "server reboot,start reconnect")
                }

                OfflineFlashMinutesEventCode.STATUS_RECONNECT_SUCCESS -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "reconnect success")
                    recordTimer.start()
                    FlashMinutesManager.recorder().start()
                    ErrorStatistics.statistics.recordCode("0200")
                }

                // After a reconnect timeout the recorder and timer stop and the whole task is
                // ended on the server, whose result arrives as STATUS_RECORD_STOP_SUCCESS or
                // STATUS_RECORD_STOP_FAIL.
                OfflineFlashMinutesEventCode.STATUS_RECONNECT_TIME_OUT -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "reconnect timeout")
                    recordTimer.stop()
                    FlashMinutesManager.recorder().stop()
                    endOfflineFlashMinutes()
                }

                // startRecord sends this code only for RECORD_HASTOKEN; it is passed on as
                // STATUS_RECORD_START and the timer begins counting.
                OfflineFlashMinutesEventCode.STATUS_ALLOW_RECORD -> {
                    FlashMinutesManager.getEventService(this@OfflineFlashMinutesRecordServer.taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_START)
                    recordTimer.start()
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "start record")
                }

                // The session is ended through the logout path only if the recorder never started;
                // if it is already recording, leaving the countdown changes nothing here.
                OfflineFlashMinutesEventCode.STATUS_COUNTDOWN_STOP -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "exit countdown")
                    if (FlashMinutesManager.recorder().isRecording().not()) {
                        endMinutesWhenLogOut()
                        ErrorStatistics.statistics.recordCode("0801")
                    }
                }

                //  通话中
                OfflineFlashMinutesEventCode.STATUS_TELE_ING -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "telephone calling")
                    FlashMinutesManager.recorder().pause()
                    ErrorStatistics.statistics.recordCategory(EventCategory.TELEPHONE_OCCUPY)
                }

                //  会议中
                OfflineFlashMinutesEventCode.STATUS_CONF_ING -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "has meeting")
                    FlashMinutesManager.recorder().pause()
                    ErrorStatistics.statistics.recordCategory(EventCategory.MEETING_OCCUPY)
                }

                //  录音器错误
                OfflineFlashMinutesEventCode.STATUS_RECORD_ERROR -> {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "record error")
                    FlashMinutesManager.recorder().stop()
                    endRecord()
                    ErrorStatistics.statistics.recordCode("0803")
                }

                //    主端登出
                OfflineFlashMinutesEventCode.STATUS_LOGIN_OUT -> {
                    // endMinutesWhenLogOut releases all manager state whether the server call
                    // succeeds or fails.
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "account login out")
                    recordTimer.stop()
                    endMinutesWhenLogOut()
                }

                //  录音超时
                OfflineFlashMinutesEventCode.STATUS_RECORD_TIMEOUT -> {
                    // Takes the same stop path as STATUS_RECORD_STOP and also records a statistics
                    // code.
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "record timeout")
                    notifyStop()
                    ErrorStatistics.statistics.recordCode("0802")
                }

                // The refusal is passed on as STATUS_CONNECT_FAILED, so listeners see one failure
                // code for both a missing token and a refused pre-start.
                OfflineFlashMinutesEventCode.STATUS_NOT_ALLOW_RECORD -> {
                    FlashMinutesManager.getEventService(this@OfflineFlashMinutesRecordServer.taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED)
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "STATUS_NOT_ALLOW_RECORD errorMSg:$errorMsg")
                }

                OfflineFlashMinutesEventCode.STATUS_UPLOAD_OGG_HEAD -> {
                    // All cached head pages for the task are joined into one array and sent with
                    // isOggHead set; UploadBytesCallback answers a usable cooldown with
                    // STATUS_UPLOAD_OGG_TAGS, so the tags upload follows the head. With no head
                    // pages the upload cycle is closed at once with STATUS_UPLOAD_DATA_DONE.
                    this@OfflineFlashMinutesRecordServer.taskId?.let { id ->
                        if (OggPageCache.hasHeadPages(id)) {
                            val data = arrayListOf<Byte>()
                            OggPageCache.getHeadPages(id)?.forEach {
                                data.addAll(it.getBytes())
                            }
                            // This return leaves onEventCallback, since let is inline, so an empty
                            // join sends no upload and no event.
                            if (data.isEmpty()) return
                            Logger.logger.log("OfflineFlashMinutesRecordServer", "upload ogg head")
                            sendBytesAudioData(data.toByteArray(), isOggHead = true)
                        } else {
                            Logger.logger.log("OfflineFlashMinutesRecordServer", "ogg head not exist")
                            FlashMinutesManager.getEventService(this@OfflineFlashMinutesRecordServer.taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_DONE)
                        }
                    }
                }

                OfflineFlashMinutesEventCode.STATUS_UPLOAD_OGG_TAGS -> {
                    // Tags are sent with isTags true, so after the cooldown UploadDoneTask sends
                    // STATUS_UPLOAD_DATA_DONE without removing a record file; missing tags close
                    // the cycle at once.
                    this@OfflineFlashMinutesRecordServer.taskId?.let { id ->
                        if (OggPageCache.hasTagPages(id)) {
                            val data = arrayListOf<Byte>()
                            OggPageCache.getTagPages(id)?.forEach {
                                data.addAll(it.getBytes())
                            }
                            if (data.isEmpty()) return
                            Logger.logger.log("OfflineFlashMinutesRecordServer", "upload ogg tags")
                            sendBytesAudioData(data.toByteArray(), false, true)
                        } else {
                            Logger.logger.log("OfflineFlashMinutesRecordServer", "ogg tags not exist")
                            FlashMinutesManager.getEventService(this@OfflineFlashMinutesRecordServer.taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_DONE)
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    init {
        // The listener is non-null here because property initializers and init blocks run in
        // declaration order; onDestroy unsubscribes the same object.
        eventService?.subcribeOfflineFlashMinutesEvent(eventListener!!)
    }

    // On the db thread group it stores a new row for the task with every counter at zero and the
    // current token, using 0 when taskId is null, then reads the row back on that thread only to
    // log what was stored.
    private fun createNewFlashMinutesToDb() {
        Logger.logger.log("OfflineFlashMinutesRecordServer", "createNewFlashMinutesToDB: start")
        val task = Runnable {
            val operator = FlashMinutesDataOperator()
            operator.saveRecord(
                ItemModel().apply {
                    this.taskId = this@OfflineFlashMinutesRecordServer.taskId ?: 0L
                    token = this@OfflineFlashMinutesRecordServer.token
                    updatedFilesNum = 0
                    allFilesNum = 0
                    needUploadFile = 0
                    uploadPercentage = 0f
                },
            )
            // Inside the Runnable, taskId and token below are locals or the record's values; the
            // ItemModel fields above were filled from this server's properties through the
            // explicit label.
            val record = taskId?.let {
                operator.getRecord(it)
            }
            val recordTaskId = record?.taskId
            val token = record?.token
            val updatedFilesNum = record?.updatedFilesNum
            val allFilesNum = record?.allFilesNum
            val needUploadFile = record?.needUploadFile
            val uploadPercentage = record?.uploadPercentage
            Logger.logger.log("OfflineFlashMinutesRecordServer", "EntryFlashMinutesDataOperate : create " +
                    "taskId = $recordTaskId,token =$token,updatedFilesNum = $updatedFilesNum, allFilesNum = $allFilesNum, needUploadFile = $needUploadFile," +
                    "uploadPercentage = $uploadPercentage")
        }
        ThreadGroupManager.getGroup("flash_minutes_normal_thread_group_db").start(task)
        Logger.logger.log("OfflineFlashMinutesRecordServer", "createNewFlashMinutesToDB: end")
    }

    // Flushes remaining recorder data and stops the save task before stopping the timer and saving
    // recordTime, so the saved time and data match. With no token it reports
    // STATUS_RECORD_STOP_FAIL; otherwise it either defers with STATUS_RECORD_STOP_UPLOADING or
    // ends the task directly.
    private fun notifyStop() {
        FlashMinutesManager.apply {
            recorder().saveEndRemainingData()
            flushRecordData()
            getRecordTask(taskId).stopSaveDataTask()
        }
        recordTimer.stop()
        Logger.logger.log("OfflineFlashMinutesRecordServer", "[notifyStop] mRecordStartTime : $recordTime")
        saveRecordTime()
        if (token.isNullOrEmpty()) {
            Logger.logger.log("OfflineFlashMinutesRecordServer", "[notifyStop] mToken : isNullOrEmpty")
            FlashMinutesManager.getEventService(taskId).sendEvent(
                OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_FAIL,
            )
        } else {
            // 如果有文件说明还在上传可以先不发请求
            if (FlashMinutesManager.getRecordTask(taskId).hasFile() || !FlashMinutesManager.getRecordTask(taskId).networkStatus) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "[notifyStop] stop uploading")
                FlashMinutesManager.getEventService(taskId).sendEvent(
                    OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_UPLOADING,
                )
            } else {
                endOfflineFlashMinutes()
            }
        }
    }

    // Called on create success so a new task starts with zero time, no failures and fragNum at -1.
    private fun resetRecordState() {
        failCount = 0
        recordTime = 0
        resetFragNum()
    }

    // Does nothing while taskId is null.
    private fun saveRecordTime() {
        taskId?.let { RecordTimeStore.saveRecordTime(it, recordTime) }
    }

    /**
     * 记录埋点
     */
    private fun reportAlarm() {
        // The Exception is created only to capture the current stack for the dump field; taskId is
        // sent as an empty value when null.
        val exception = Exception()
        exception.fillInStackTrace()
        ReportSender.send(
            mutableMapOf(
                "type" to "alarm",
                "taskId" to (taskId?.toString() ?: ""),
                "time" to DateUtils.formatTime(AppUtils.currentTime()),
                "dump" to CommonUtils.getStackMsg(exception),
            ),
        )
    }

    private fun handleRequestError(code: String?, message: String?) {
        // Only this server code gets the "please wait" message. Any other code shows the message,
        // or the code itself when no message is given.
        when (code) {
            "14000014" -> {
                // For example, createOfflineFlashMinutes passes "0" with the params-error string,
                // which reaches the else branch and shows that string.
                AppUtils.showToast(ContextUtils.getString(StringRes.dt_flash_minutes_recording_please_waiting))
            }

            else -> {
                ToastHelper.showToast(message ?: code)
            }
        }
    }

    // initServiceManager runs on this server's taskId and uploadPortStatus is set on the argument;
    // startRecord passes this.taskId, so both reach the same record task.
    private fun initUpload(taskId: Long) {
        if (this.taskId != null) {
            FlashMinutesManager.getRecordTask(this.taskId!!).initServiceManager()
        }
        FlashMinutesManager.getRecordTask(taskId).uploadPortStatus = true
    }

    // Does nothing while taskId is null.
    private fun clearUploading() {
        if (taskId != null) {
            FlashMinutesManager.getRecordTask(taskId!!).uploadingStatus = false
        }
    }

    override fun createOfflineFlashMinutes(data: Map<String, String>?) {
        // A non-empty token means a session is already held, so only a toast is shown and no
        // request is made.
        if (token.isNullOrEmpty().not()) {
            Logger.logger.log("OfflineFlashMinutesRecordServer", "[createOfflineFlashMinutes] failed: has exist record")
            DtToastTool.showToast(
                ContextUtils.getString(StringRes.dt_flash_minutes_offline_record_exist),
                0,
            )
            return
        }
        // These fields are assigned before validation, so a call that fails the checks below still
        // leaves its values in bizOrder, bizType and corpId.
        bizOrder = data?.get("bizOrder")
        bizType = data?.get("bizType")
        corpId = data?.get("corpId")
        // This compares bizType as an integer, while the navigation choice on success compares it
        // as a string, so a value such as one with a leading zero can pass here and still open the
        // record screen.
        if (bizType?.toIntOrNull() == OfflineFlashMinutesBizType.OfflineFlashMinutes.type && corpId.isNullOrEmpty()) {
            val orgId = OAInterface.getInstance().getCurrentOrgId(ContextUtils.getContext())
            corpId = OAInterface.getInstance().getCurrentCorpId(orgId)
        }
        // Missing bizOrder or bizType stops the create with a params-error toast and no request.
        if (bizOrder.isNullOrEmpty() || bizType.isNullOrEmpty()) {
            handleRequestError("0", ContextUtils.getString(StringRes.dt_flash_minutes_params_error))
            Logger.logger.log("OfflineFlashMinutesRecordServer", "params is empty")
            return
        }
        // FileNameParser turns the bizType string into businessType; QueryRecordingCallback counts
        // any session detail whose clientType is not 5 as another client.
        val body = CreateFlashMinutesRequest().apply {
            businessType = bizType?.let { FileNameParser.parseType(it) }
            audioFormat = 1
            clientVersion = AppUtils.getClientVersion(ContextUtils.getContext())
            clientType = 5
            title = data?.get("title") ?: TitleProvider.defaultTitle()
            businessOrder = data?.get("bizOrder")
            deviceId = WKAuthProxy.getDeviceId()
            // 1L only when the parsed type equals the FlashMeeting type, otherwise the field is
            // left null.
            notifyChannelFlags =
                if (bizType?.let { FileNameParser.parseType(it) } == OfflineFlashMinutesBizType.FlashMeeting.type) 1L else null
        }
        val callback = object : LoadCallback<CreateFlashMinutesResponse>() {
            // The server's token and taskId replace the local ones; if either is missing it
            // returns after logging, with no event, screen or report end.
            override fun onLoadSuccess(result: CreateFlashMinutesResponse?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "createFlashMinutes success")
                resetRecordState()
                token = result?.token
                taskId = result?.taskId
                if (taskId == null || token.isNullOrEmpty()) {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "createflashminutes: token or taskId value invalid")
                    return
                }
                if (taskId != null) {
                    RecordIdManager.getInstance().onDestroy(taskId!!)
                    // Registering this server and its event service under the new taskId lets
                    // every later FlashMinutesManager lookup by taskId reach this instance.
                    FlashMinutesManager.registerRecordServer(taskId!!, this@OfflineFlashMinutesRecordServer)
                    eventService?.let {
                        FlashMinutesManager.registerEventService(taskId!!, it)
                    }
                }
                //  创建数据库
                createNewFlashMinutesToDb()
                // createToken is put first, then every input entry is copied over it, then taskId
                // is set last; for input {bizOrder:"a", bizType:"b"} the screen gets
                // {createToken:"true", bizOrder:"a", bizType:"b", taskId:"<id>"}.
                val mapData = mutableMapOf<String, String?>("createToken" to "true").apply {
                    data?.let { source ->
                        source.keys.forEach { key ->
                            this[key] = source[key]
                        }
                    }
                    this["taskId"] = taskId.toString()
                }
                FlashMinutesEventSender.sendCreateEvent(buildBundle())
                //  跳转录音页
                if (bizType == OfflineFlashMinutesBizType.OfflineFlashMinutes.type.toString()) {
                    OfflineFlashMinutesCountDownActivity.start(ContextUtils.getContext(), mapData)
                } else {
                    OfflineFlashMinutesRecordActivity.launch(ContextUtils.getContext(), mapData)
                }
                ErrorReporter.reporter.reportEnd("1")
            }

            // A failed create shows a toast through handleRequestError and leaves token empty, so
            // a later call may try again.
            override fun onException(code: String?, reason: String?, t: Throwable?) {
                handleRequestError(code, reason)
                Logger.logger.log("OfflineFlashMinutesRecordServer", "createFlashMinutes code:$code reason:$reason")
                ErrorStatistics.statistics.recordFailure(code, reason)
                ErrorReporter.reporter.reportError("1", "0808", code)
            }
        }
        // The corpId header is attached before the request is sent.
        callback.addBeforeFiler(RequestHeaderFilter().apply {
            addHeader("corpId", corpId)
        })
        minutesApi.createFlashMinutes(body, callback)
        // The report is started after the request is dispatched and ended with the same key "1" on
        // success.
        ErrorReporter.reporter.reportStart("1")
    }

    override fun endMinutes(data: Map<String, Any>?) {
        // A null or empty map ends nothing.
        if (data.isNullOrEmpty()) {
            Logger.logger.log("OfflineFlashMinutesRecordServer", "endMinutes data null")
            return
        }
        val request = FlashMinutesEndRequest().apply {
            taskIdList = IdListParser.parseIdList(data["taskIdList"])
        }
        // Only String values are kept for the recreate; {taskIdList: [1, 2], bizType: "x", flag:
        // true} yields {bizType: "x"}.
        val recreate = mutableMapOf<String, String>().apply {
            data.keys.forEach { key ->
                if (data[key] is String) {
                    this[key] = data[key] as String
                }
            }
        }
        // On success the local recorder, timer and any float window are torn down before
        // recreating; createOfflineFlashMinutes returns early while this instance still holds a
        // token.
        val callback = object : LoadCallback<FlashMinutesEndResponse>() {
            override fun onLoadSuccess(result: FlashMinutesEndResponse?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "endMinutes success")
                recordTimer.stop()
                FlashMinutesManager.recorder().stop()
                if (FlashMinutesManager.floatWindow().isAttachWindow()) {
                    FlashMinutesManager.floatWindow().onDestroy()
                }
                createOfflineFlashMinutes(recreate)
            }

            override fun onException(code: String?, reason: String?, t: Throwable?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "endMinutes failed, code: $code , reason:$reason")
                AppUtils.showToastRes(StringRes.dt_flash_minutes_request_fail)
            }
        }
        FlashMinutesApi().endMinutes(request, callback)
    }

    override fun endMinutesWhenLogOut() {
        // Without a token there is nothing to end, so no request and no release happen.
        if (token.isNullOrEmpty()) return
        val callback = object : LoadCallback<MinutesResponse>() {
            override fun onLoadSuccess(result: MinutesResponse?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "endMinutesWhenLogOut success!")
                FlashMinutesEventSender.sendEndSuccessEvent(buildBundle())
                FlashMinutesManager.releaseAll()
                FlashMinutesManager.releaseCache()
            }

            // Failure runs the same release as success but sends no end-success event.
            override fun onException(code: String?, reason: String?, t: Throwable?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "endMinutesWhenLogOut  code: $code reason: $reason")
                ErrorStatistics.statistics.recordFailure(code, "endMinutesWhenLogOut failed: $reason")
                FlashMinutesManager.releaseAll()
                FlashMinutesManager.releaseCache()
            }
        }
        minutesApi.endMinutesWhenLogOut(token, callback)
    }

    // Ends the task by token with stickInfo as the "uip" header; success sends
    // STATUS_RECORD_STOP_SUCCESS, which the listener turns into the end-success broadcast.
    override fun endOfflineFlashMinutes() {
        val callback = object : LoadCallback<MinutesResponse>() {
            override fun onLoadSuccess(result: MinutesResponse?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "endMinutes success")
                FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS)
                ErrorReporter.reporter.reportEnd("4")
            }

            override fun onException(code: String?, reason: String?, t: Throwable?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "endMinutes failed code:$code reason:$reason")
                // fragNum is reset on failure, so uploads after a later pre-start number from 0
                // again.
                resetFragNum()
                // Only this server code maps to STATUS_NO_AUTH; every other failure reports
                // STATUS_RECORD_STOP_FAIL.
                if (code == "14000011") {
                    FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_NO_AUTH)
                } else {
                    FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_FAIL)
                }
                ErrorStatistics.statistics.recordFailure(code, "endOfflineFlashMinutes failed: $reason")
                ErrorReporter.reporter.reportError("4", "0813", code)
            }
        }
        val requestHeader = RequestHeaderFilter().apply {
            addHeader("uip", stickInfo)
        }
        callback.addBeforeFiler(requestHeader)
        minutesApi.endMinutes(token, callback)
        ErrorReporter.reporter.reportStart("4")
    }

    // The timer is paused and fragNum and failCount are reset before the request, so they change
    // even if the server call fails. Success is reported as STATUS_RECORD_PAUSE_SUCCESS; failure
    // clears uploading and sends an error report with the current recordId and stickInfo.
    override fun endRecord() {
        recordTimer.pause()
        resetFragNum()
        failCount = 0
        val callback = object : LoadCallback<MinutesResponse>() {

            override fun onLoadSuccess(result: MinutesResponse?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "endRecord success")
                FlashMinutesManager.getEventService(taskId).sendEvent(
                    OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE_SUCCESS,
                )
            }

            override fun onException(code: String?, reason: String?, t: Throwable?) {
                clearUploading()
                recordErrorManager.handleError(code)
                Logger.logger.log("OfflineFlashMinutesRecordServer", "endRecord code:$code reason:$reason")
                ErrorStatistics.statistics.recordPauseFailure("0804")
                recordErrorManager.sendErrorRequest(errorRequest = RecordErrorRequest().apply {
                    this.taskId = this@OfflineFlashMinutesRecordServer.taskId
                    this.recordId = this@OfflineFlashMinutesRecordServer.recordId
                    serverErrorCode = code
                    this.reason = reason
                }, uip = stickInfo)
            }
        }
        callback.addBeforeFiler(RequestHeaderFilter().apply {
            addHeader("uip", stickInfo)
        })
        minutesApi.endRecord(EndRecordRequest().apply {
            recordId = this@OfflineFlashMinutesRecordServer.recordId
            taskId = this@OfflineFlashMinutesRecordServer.taskId
        }, callback)
    }

    override fun generateToken(taskId: Long?) {
        // A null taskId leaves all state unchanged.
        if (taskId == null) {
            Logger.logger.log("OfflineFlashMinutesRecordServer", "generateToken failed, taskId is empty")
            return
        }
        // taskId is stored before the request, so it holds the new value even if the token request
        // fails.
        this.taskId = taskId
        val callback = object : LoadCallback<GenerateTokenResponse>() {
            override fun onLoadSuccess(result: GenerateTokenResponse?) {
                // A response without a token shows a failure toast and sends no event, so no
                // recording starts.
                if (result?.token.isNullOrEmpty()) {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "generateToken failed,token is empty")
                    AppUtils.showToastRes(StringRes.dt_flash_minutes_request_fail)
                    ErrorStatistics.statistics.recordFailure(
                        "-1",
                        "[generateToken], token is null",
                    )
                    return
                }
                Logger.logger.log("OfflineFlashMinutesRecordServer", "generateToken success")
                // The token is stored before STATUS_CREATE_TOKEN is sent, because the listener's
                // branch for that code checks the token and then calls startRecord.
                setToken(result?.token)
                FlashMinutesManager.getEventService(this@OfflineFlashMinutesRecordServer.taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_CREATE_TOKEN)
            }

            override fun onException(code: String?, reason: String?, t: Throwable?) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "generateToken failed, code: $code , reason:$reason")
                ErrorStatistics.statistics.recordFailure(code, "generateToken failed: $reason")
                AppUtils.showToastRes(StringRes.dt_flash_minutes_request_fail)
            }
        }
        FlashMinutesApi().generateToken(taskId, callback)
    }

    override fun onDestroy() {
        // Unsubscribes first so no late event reaches the cleared state; clearing token lets
        // createOfflineFlashMinutes run again on this instance.
        eventService?.unSubcribeOfflineFlashMinutesEvent(eventListener!!)
        recordTimer.stop()
        resetFragNum()
        failCount = 0
        recordTime = 0
        token = null
        recordId = null
        taskId = null
        stickInfo = null
        bizOrder = null
        bizType = null
        corpId = null
    }

    override fun queryRecordingFlashMinutes(context: Context, data: Map<String, String>, callback: IFlashMinutesQueryRecord?) {
        // While recording locally only a toast is shown and the callback is not called.
        if (FlashMinutesManager.recorder().isRecording()) {
            Logger.logger.log("OfflineFlashMinutesCheckUtils", "local is recording")
            DtToastTool.showToast(
                ContextUtils.getString(StringRes.dt_flash_minutes_offline_record_exist),
                0,
            )
            return
        }
        FlashMinutesApi().queryRecordingMinutes(QueryRecordingCallback(callback, data))
    }

    /**
     * 上传音频数据；uploadRecord 返回的 coolDownTimeMs 有效范围为 0~10s，超出则 10s 后重新 prestart
     */
    override fun sendAudioData(audioContent: String?, isTags: Boolean) {
        // Empty content is dropped without touching fragNum or failCount.
        if (audioContent.isNullOrEmpty()) {
            return
        }
        // The refusal neither increments fragNum nor resets failCount, so every call keeps being
        // refused until a pre-start success or endRecord zeroes the count.
        if (failCount > 3) {
            Logger.logger.log("OfflineFlashMinutesRecordServer", "send audio data timeout,has auto paused")
            FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED)
            clearUploading()
            ErrorReporter.reporter.reportFailure(
                null,
                "0816",
            )
            return
        }
        val request = UploadRequest().apply {
            recordId = this@OfflineFlashMinutesRecordServer.recordId
            this.audioContent = audioContent
            // fragNum advances before the request is sent, so a failed upload still uses up its
            // number and a resend gets the next one.
            this@OfflineFlashMinutesRecordServer.fragNum += 1
            this.fragNum = this@OfflineFlashMinutesRecordServer.fragNum
            taskId = this@OfflineFlashMinutesRecordServer.taskId
        }
        Logger.logger.log("OfflineFlashMinutesRecordServer", "recordId: $recordId,taskId:$taskId")
        val callback = object : LoadCallback<MinutesResponse>() {
            override fun onLoadSuccess(result: MinutesResponse?) {
                result ?: let {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "uploadRecord result value invalid")
                    return
                }
                // A null coolDownTimeMs ends the callback with no event and no failCount reset.
                val delayTime = result.coolDownTimeMs ?: return
                // A cooldown of 3000 removes the uploaded file and sends STATUS_UPLOAD_DATA_DONE
                // after 3 s; 15000 or -1 schedules a RECORD_RETRY_PRESTART pre-start in 10 s,
                // whose success comes back as STATUS_RECORD_RESUME_SUCCESS.
                if (delayTime < 0 || delayTime > 10000) {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "uploadRecord need prestart")
                    MainHandler2.getInstance().postDelayed({
                        startRecord(recordType = RECORD_RETRY_PRESTART)
                    }, 10000)
                } else {
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "uploadRecord delay time:$delayTime")
                    failCount = 0
                    // Tags uploads send the done event at once, without removing a file or waiting
                    // for the cooldown.
                    if (isTags) {
                        FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_DONE)
                    } else {
                        FlashMinutesManager.getRecordTask(taskId).removeFile()
                        MainHandler2.getInstance().postDelayed({
                            FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_DONE)
                        }, delayTime)
                    }
                }
            }

            // No done event is sent on failure; the count only feeds the refusal check in the next
            // send and a statistics entry once it exceeds 3.
            override fun onException(code: String?, reason: String?, t: Throwable?) {
                failCount++
                if (failCount > 3) {
                    ErrorStatistics.statistics.recordFailure("0816", "uploadRecord failed: $code")
                }
                taskId?.let {
                    recordErrorManager.saveError(errorCode = code, taskId = taskId, isSession = false)
                }
                ErrorReporter.reporter.reportError(
                    null,
                    "0817",
                    code,
                )
                Logger.logger.log("OfflineFlashMinutesRecordServer", "uploadRecord code:$code reason:$reason")
            }
        }
        val requestHeader = RequestHeaderFilter()
        requestHeader.addHeader("uip", stickInfo)
        callback.addBeforeFiler(requestHeader)
        minutesApi.uploadRecordV2(request, callback)
    }

    // Uses the same failure guard and fragNum numbering as sendAudioData but sends raw bytes, and
    // its callback also stores the cooldown and turns a successful head upload into the tags
    // upload.
    override fun sendBytesAudioData(audioBytes: ByteArray?, isOggHead: Boolean, isTags: Boolean) {
        if (audioBytes == null || audioBytes.isEmpty()) return
        if (failCount > 3) {
            Logger.logger.log("OfflineFlashMinutesRecordServer", "send audio data timeout,has auto paused")
            FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED)
            clearUploading()
            ErrorReporter.reporter.reportFailure(
                null,
                "0816",
            )
            return
        }
        val request = UploadRequest().apply {
            recordId = this@OfflineFlashMinutesRecordServer.recordId
            this.audioBytes = audioBytes
            this@OfflineFlashMinutesRecordServer.fragNum += 1
            this.fragNum = this@OfflineFlashMinutesRecordServer.fragNum
            taskId = this@OfflineFlashMinutesRecordServer.taskId
        }
        Logger.logger.log("OfflineFlashMinutesRecordServer", "recordId: $recordId,taskId:$taskId")
        val callback = UploadBytesCallback(isOggHead, isTags)
        val requestHeader = RequestHeaderFilter()
        requestHeader.addHeader("uip", stickInfo)
        callback.addBeforeFiler(requestHeader)
        minutesApi.uploadRecordV2(request, callback)
    }

    override fun setTaskId(taskId: Long?) {
        // A null argument is ignored, so this cannot clear taskId; only onDestroy does.
        taskId?.let { this.taskId = taskId }
    }

    override fun setToken(token: String?) {
        // Null or empty is accepted, after which startRecord reports STATUS_CONNECT_FAILED.
        this.token = token
    }

    override fun startRecord(recordType: Int) {
        // The report starts before the token check, so a missing token is reported as a failure
        // under the same key.
        ErrorReporter.reporter.reportStart("2")
        if (token.isNullOrEmpty()) {
            FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED)
            Logger.logger.log("OfflineFlashMinutesRecordServer", "token is null")
            ErrorReporter.reporter.reportFailure("2", "0809")
            reportAlarm()
            return
        }
        val callback = object : LoadCallback<PreResponse>() {
            override fun onLoadSuccess(result: PreResponse?) {
                // Both values are overwritten before the check, so a response lacking them also
                // clears what an earlier pre-start stored.
                recordId = result?.recordId
                stickInfo = result?.stickInfo
                if (recordId == null || stickInfo.isNullOrEmpty()) {
                    FlashMinutesManager.getEventService(taskId).sendEvent(
                        OfflineFlashMinutesEventCode.STATUS_NOT_ALLOW_RECORD,
                    )
                    Logger.logger.log("OfflineFlashMinutesRecordServer", "recordType: $recordType preStart recordId or stickInfo is null")
                    ErrorStatistics.statistics.recordFailure(
                        "-1",
                        "uploadRecord failed: recordId or stickInfo is null",
                    )
                    ErrorReporter.reporter.reportFailure("2", "0810")
                    return
                }
                Logger.logger.log("OfflineFlashMinutesRecordServer", "preStart success[taskId : $taskId]")
                // A new record starts its fragment numbering at 0 and its failure count at zero.
                resetFragNum()
                failCount = 0
                taskId?.let {
                    initUpload(it)
                }
                // Only the RECORD_HASTOKEN path starts the recorder and broadcasts the list-update
                // intent; the other types rely on the resume or auto-start paths.
                if (recordType == RECORD_HASTOKEN) {
                    FlashMinutesManager.recorder().start()
                    LocalBroadcastManager.getInstance(ContextUtils.getContext()).sendBroadcast(Intent("com.flash.minutes.updata.list"))
                }
                // RECORD_HASTOKEN gives STATUS_ALLOW_RECORD, RECORD_RETRY_PRESTART gives
                // STATUS_RECORD_RESUME_SUCCESS, and every other value, including RECORD_AUTOSTART,
                // gives STATUS_AUTO_PRE_START_SUCCESS.
                when (recordType) {
                    RECORD_HASTOKEN -> FlashMinutesManager.getEventService(taskId).sendEvent(
                        OfflineFlashMinutesEventCode.STATUS_ALLOW_RECORD,
                    )

                    RECORD_RETRY_PRESTART -> FlashMinutesManager.getEventService(taskId).sendEvent(
                        OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME_SUCCESS,
                    )

                    else -> FlashMinutesManager.getEventService(taskId).sendEvent(
                        OfflineFlashMinutesEventCode.STATUS_AUTO_PRE_START_SUCCESS,
                    )
                }
                ErrorReporter.reporter.reportEnd("2")
            }

            override fun onException(code: String?, reason: String?, t: Throwable?) {
                // The error report carries the recordId and stickInfo from the previous pre-start,
                // since a failed call does not replace them.
                clearUploading()
                recordErrorManager.handleError(code)
                Logger.logger.log("OfflineFlashMinutesRecordServer", "preStart code:$code reason:$reason")

                recordErrorManager.sendErrorRequest(
                    errorRequest = RecordErrorRequest().apply {
                        this.taskId = this@OfflineFlashMinutesRecordServer.taskId
                        this.recordId = this@OfflineFlashMinutesRecordServer.recordId
                        serverErrorCode = code
                        this.reason = reason
                    },
                    uip = stickInfo,
                )
                ErrorReporter.reporter.reportError("2", "0812", code)
            }
        }
        minutesApi.preStart(token, callback)
    }

    // taskId is stored as a string or null; the bundle goes with the create event and with both
    // end-success paths.
    private fun buildBundle(): Bundle {
        return Bundle().apply {
            putString("taskId", taskId?.toString())
            putString("bizType", bizType)
            putString("bizOrder", bizOrder)
        }
    }

    override fun doAction() {
        // Triggers the same auto pre-start as STATUS_AUTO_PRE_START, but without pausing the
        // recorder first.
        startRecord(recordType = RECORD_AUTOSTART)
    }

    // Set by createOfflineFlashMinutes, read through the getters and buildBundle, cleared by
    // onDestroy; declared after init, but its null default is already in place.
    private var bizOrder: String? = null

    private var bizType: String? = null

    override fun reconnect() {
    }

    override fun getBizOrder(): String? {
        return bizOrder
    }

    override fun getBizType(): String? {
        return bizType
    }

    override fun getCorpId(): String? {
        return corpId
    }

    override fun getRecordId(): Long? {
        return recordId
    }

    override fun getRecordTime(): Long {
        return recordTime
    }

    override fun getTaskId(): Long? {
        return taskId
    }

    override fun getToken(): String? {
        return token
    }

    override fun resetFragNum() {
        // -1 so that the next send, which increments first, carries fragment 0.
        fragNum = -1L
    }

    // Calls notExist when the response has no details, when its statusCode is not 200, or when the
    // requested bizType is not "6"; otherwise it only shows a toast and leaves the callback
    // uncalled.
    class QueryRecordingCallback(private val callback: IFlashMinutesQueryRecord?, private val data: Map<String, String>) : LoadCallback<QueryUidMinutesResponse>() {
        override fun onLoadSuccess(result: QueryUidMinutesResponse?) {
            if (result == null || result.details.isNullOrEmpty()) {
                callback?.notExist()
                return
            }
            // A null statusCode is not 200 either, so it also shows the message and reports
            // notExist.
            if (result.statusCode?.toInt() != 200) {
                AppUtils.showToast(result.message)
                callback?.notExist()
                return
            }
            val bizType = data["bizType"] ?: ""
            if (bizType != "6") {
                callback?.notExist()
                return
            }
            var hasOtherClient = false
            val details = result.details
            // Stops at the first detail whose clientType is not 5, and a null clientType counts
            // too; details with types [5, 5] give the "record exists" toast, while [5, 3] gives
            // the other-client toast.
            for (item in details) {
                if (item.clientType?.toInt() != 5) {
                    hasOtherClient = true
                    break
                }
            }
            if (hasOtherClient) {
                Logger.logger.log("OfflineFlashMinutesCheckUtils", "otherClientRecording")
                AppUtils.showToast(ContextUtils.getString(StringRes.dt_flash_minutes_create_recording_other_client))
            } else {
                Logger.logger.log("OfflineFlashMinutesCheckUtils", "onRecording")
                AppUtils.showToast(ContextUtils.getString(StringRes.dt_flash_minutes_offline_record_exist))
            }
        }

        override fun onException(code: String?, reason: String?, t: Throwable?) {
            Logger.logger.log("OfflineFlashMinutesCheckUtils", "code: $code, reason:$reason")
            // On failure the reason is shown and the callback is not called.
            AppUtils.showToast(reason)
        }
    }

    // Inner class, so it reads and updates the outer server's failCount and taskId; isOggHead
    // chains the head upload into the tags upload and isTags decides whether UploadDoneTask
    // removes a file.
    inner class UploadBytesCallback(
        private var isOggHead: Boolean,
        private var isTags: Boolean,
    ) : LoadCallback<MinutesResponse>() {

        override fun onLoadSuccess(result: MinutesResponse?) {
            result ?: let {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "uploadRecord result value invalid")
                return
            }
            // A null result or a null cooldown ends here with no event, and failCount keeps its
            // value.
            val delayTime = result.coolDownTimeMs ?: return
            // A cooldown outside 0 to 10000, such as 12000, schedules a pre-start retry in 10 s
            // instead of a done event.
            if (delayTime < 0 || delayTime > 10000) {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "uploadRecord need prestart")
                MainHandler2.getInstance().postDelayed(RetryStartRecordTask(), 10000)
            } else {
                Logger.logger.log("OfflineFlashMinutesRecordServer", "uploadRecord delay time:$delayTime")
                // Only an in-range cooldown is stored in RecordTimeStore and clears failCount.
                RecordTimeStore.setCoolDown(delayTime)
                failCount = 0
                taskId?.let {
                    // A successful head upload at once asks for the tags upload; any other upload
                    // runs UploadDoneTask on a thread group named with the taskId.
                    if (isOggHead) {
                        FlashMinutesManager.getEventService(taskId = it).sendEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_OGG_TAGS)
                    } else {
                        ThreadGroupManager.getGroup("flash_minutes_normal_thread_group_file$taskId").start(
                            UploadDoneTask(it, delayTime, this@UploadBytesCallback),
                        )
                    }
                }
            }
        }

        override fun onException(code: String?, reason: String?, t: Throwable?) {
            // Same bookkeeping as sendAudioData's failure path: the count grows, statistics are
            // recorded once it exceeds 3, and no done event is sent.
            failCount++
            if (failCount > 3) {
                ErrorStatistics.statistics.recordFailure("0816", "uploadRecord failed: $code")
            }
            taskId?.let {
                recordErrorManager.saveError(errorCode = code, taskId = taskId, isSession = false)
            }
            ErrorReporter.reporter.reportError(
                null,
                "0817",
                code,
            )
            Logger.logger.log("OfflineFlashMinutesRecordServer", "uploadRecord code:$code reason:$reason")
        }

        /**
         * Runs on the main handler after the 10 s delay and pre-starts with RECORD_RETRY_PRESTART.
         */
        inner class RetryStartRecordTask : Runnable {
            override fun run() {
                startRecord(recordType = RECORD_RETRY_PRESTART)
            }
        }

        /**
         * Runs on the task's file thread group: it removes the uploaded record file unless this
         * was a tags upload, then posts STATUS_UPLOAD_DATA_DONE to the main handler after the
         * server's cooldown.
         */
        inner class UploadDoneTask(
            private var taskId: Long,
            private var delayTime: Long,
            private var bytesCallback: UploadBytesCallback,
        ) : Runnable {
            override fun run() {
                if (!bytesCallback.isTags) FlashMinutesManager.getRecordTask(taskId).removeFile()
                MainHandler2.getInstance().postDelayed({
                    FlashMinutesManager.getEventService(taskId = taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_DONE)
                }, delayTime)
            }
        }
    }

    // These values only select which event startRecord sends on success.
    companion object {
        private const val RECORD_HASTOKEN: Int = 0
        private const val RECORD_AUTOSTART: Int = 2
        private const val RECORD_RETRY_PRESTART: Int = 1
    }
}
