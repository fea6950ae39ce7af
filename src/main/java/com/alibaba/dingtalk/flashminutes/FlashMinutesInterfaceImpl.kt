/*
 * Implements the module's entry points for the host app. Construction starts the offline
 * recording, task, upload and statistics managers, and each override routes a request to
 * recording, uploading, detail or list screens, to live-replay conversion, or to a meeting bottom
 * bar. Offline-record navigation is throttled by lastNavTime, split on the "status" entry of the
 * data map, and mostly runs inside the permission check's callback. Live-replay results go to the
 * caller's callback and to analytics, and may open details. A bottom bar is attached per activity
 * into bottomContainers, and every later bar command posted to the ActionHelper handler reaches
 * only the container held in bottomContainer.
 */
package com.alibaba.dingtalk.flashminutes

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.dingtalkbase.utils.PermissionCheckUtil
import com.alibaba.android.dingtalkui.activity.BaseUIActivity
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminiutesinterface.IFlashMinutesConfDocInfo
import com.alibaba.dingtalk.flashminiutesinterface.IFlashMinutesVideoInfo
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesUploadingActivity
import com.alibaba.dingtalk.flashminutes.exposure.FlashMinutesModuleExposure
import com.alibaba.dingtalk.flashminutes.flashmeeting.FlashMeetingBottomContainer
import com.alibaba.dingtalk.flashminutes.list.FlashMinutesListActivity
import com.alibaba.dingtalk.flashminutes.list.local.offline.OfflineFlashMinutesListBottomDialogFragment
import com.alibaba.dingtalk.flashminutes.offline.audiorecord.AudioRecordStatus
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper
import com.alibaba.doraemon.utils.CommonUtils
import org.json.JSONObject
import unnamed.ActionHelper
import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.AppLogger
import unnamed.ContextUtils
import unnamed.ConvertResponse
import unnamed.ConvertResult
import unnamed.TitleProvider
import unnamed.FlashMinutesEventRegistrar
import unnamed.FlashMinutesLogger
import unnamed.FlashMinutesStatistics
import unnamed.LiveReplayConvertRequest
import unnamed.OfflineFlashMinutesManager
import unnamed.OfflineFlashMinutesRecordTaskIdManager
import unnamed.OfflineRecordConfig
import unnamed.OfflineRecordObserver
import unnamed.OfflineTaskManager
import unnamed.OfflineUploadManager
import unnamed.RecordChecker
import unnamed.RequestCallback2
import unnamed.StatisticsReporter
import unnamed.StringRes
import unnamed.TextUtil
import unnamed.TopActivityHolder
import java.util.concurrent.ConcurrentHashMap

/**
 *
 * 闪记模块对外接口类，主要提供宿主App通知本模块事件和相关能力
 *  1. 通知模块用户退出登录
 *  2. 了解离线闪记悬浮窗是否已挂载
 *  3. 开启离线小记录音界面
 *  4. 跳转网络闪记列表
 */
@RegisterPlugin("module_flashMinutes_impl")
open class FlashMinutesInterfaceImpl : FlashMinutesInterface() {

    /**
     * Keyed by activity, so a second attach for the same activity reuses its container instead of
     * creating another one; detachMeetingBottomContainer empties the whole map.
     */
    private val bottomContainers: ConcurrentHashMap<Activity, FlashMeetingBottomContainer> = ConcurrentHashMap()
    /**
     * Container that every bar command posted to the handler reads, rather than the map. It is set
     * only when a new container is created, and it is null before the first attach and after a
     * detach, in which case bar commands do nothing and their callback is never called.
     */
    private var bottomContainer: FlashMeetingBottomContainer? = null

    /**
     * Runs once per instance. It creates the event registrar, creates the record observer only
     * when the config enables offline recording, and then initializes the task, upload and
     * statistics managers in this order.
     */
    init {
        /**
         *  这几个manager，在模块启用的时候进行初始化
         */
        FlashMinutesEventRegistrar()
        if (OfflineRecordConfig.isOfflineRecordEnabled()) {
            OfflineRecordObserver()
        }
        OfflineTaskManager.getInstance().init()
        OfflineUploadManager.init()
        StatisticsReporter.init()
        FlashMinutesStatistics.init()
    }

    /**
     * Answers from the float window's own attach state; no state of this class is involved.
     */
    override fun isRecordWindowAttached(): Boolean {
        /**
         * 离线闪记悬浮窗是否已挂载
         */
        return OfflineFlashMinutesManager.getFloatWindow().isAttachWindow()
    }

    override fun onUserLogout() {
        // 用户注销时需要通知闪记
        try {
            // If sending the login-out event throws, recording is force-stopped, the manager is
            // released and the stack is logged. The exception is not rethrown to the host.
            OfflineFlashMinutesManager.notifyEvent(OfflineFlashMinutesEventCode.STATUS_LOGIN_OUT)
        } catch (e: Exception) {
            OfflineFlashMinutesManager.forceStop()
            OfflineFlashMinutesManager.release()
            FlashMinutesLogger.log("FlashMinuteInterfaceImpl", CommonUtils.getStackMsg(e))

        }
    }

    /**
     * Wall-clock time at which the last accepted navToFlashMinutesRecord call finished. It starts
     * at 0, so the first call always passes the 3-second guard.
     */
    private var lastNavTime: Long = 0L

    override fun navToFlashMinutesRecord(context: Context, data: Map<String, String>?) {
        val curTime = System.currentTimeMillis()
        // Example: with lastNavTime at 10000 and a call at 12500, the gap is 2500, which is under
        // 3000, so the call is dropped; a call at 13000 goes through. lastNavTime is written only
        // after navToRecordOrDetail returns, so the gap is measured from the end of the previous
        // dispatch.
        if (curTime - lastNavTime < 3000L) {
            // 避免在3s内同时多次唤起离线闪记录制页
            return
        }
        navToRecordOrDetail(data, context)
        lastNavTime = System.currentTimeMillis()
    }

    /**
     * Chooses a detail, uploading, recording or creation screen from the string "status" entry.
     * Null data or a missing status falls to the else branch, which creates a new record when
     * nothing is recording.
     */
    private fun navToRecordOrDetail(data: Map<String, String>?, context: Context) {
        val status = data?.get("status")
        // Statuses "3" and "4" open details at once, without the offline permission check.
        if (status == "3" || status == "4") {
            navToDetail(data, context)
        } else {
            val taskId = data?.get("taskId")
            val deviceId = data?.get("deviceId")

            // Every other status waits for the permission check. Each branch ends with
            // return@requestOfflineFlashMinutesWithCheck, which leaves the callback lambda, not
            // this method.
            PermissionCheckUtil.requestOfflineFlashMinutesWithCheck { success ->
                if (success) {
                    when (status) {
                        "0" -> {
                            // A taskId that is null or not a number gives a null id here. If the
                            // record info reports it as uploading, the uploading page opens
                            // instead of the recorder.
                            if (OfflineFlashMinutesManager.getRecordInfo(taskId?.toLongOrNull()).uploadingStatus) {
                                // A missing or empty title is replaced with a generated default
                                // title.
                                val title = data?.get("title").let {
                                    if (it.isNullOrEmpty()) {
                                        TitleProvider.createDefaultTitle()
                                    } else {
                                        it
                                    }
                                }
                                // Started with the context from ContextUtils, not the caller's
                                // context.
                                FlashMinutesUploadingActivity.start(ContextUtils.getContext(), title, taskId?.toLong())
                                return@requestOfflineFlashMinutesWithCheck
                            }
                            // If RecordChecker refuses, this branch does nothing further.
                            if (RecordChecker.canStartRecord()) {
                                // With no taskId, a new offline record is created from the whole
                                // data map.
                                if (data?.get("taskId").isNullOrEmpty()) {
                                    FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "navToFlashMinutesRecord: createOfflineFlashMinutes")
                                    OfflineFlashMinutesManager.getService(null, true).createOfflineFlashMinutes(data)
                                    return@requestOfflineFlashMinutesWithCheck
                                }
                                // A known task whose recorder is stopped is shown as details;
                                // otherwise the float window's click handler brings the running
                                // record forward.
                                if (OfflineFlashMinutesManager.getRecorder().recordStatus == AudioRecordStatus.STOP) {
                                    navToDetail(data, context)
                                    return@requestOfflineFlashMinutesWithCheck
                                }
                                FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "navToFlashMinutesRecord: moveToFont")
                                OfflineFlashMinutesManager.getFloatWindow().performClick(data)
                            }
                        }
                        "1", "2" -> {
                            // Only the exact string "true" opens the uploading page. Here a
                            // non-numeric taskId becomes null through toLongOrNull.
                            if (data?.get("upload_status") == "true") {
                                val title = data?.get("title").let {
                                    if (it.isNullOrEmpty()) {
                                        TitleProvider.createDefaultTitle()
                                    } else {
                                        it
                                    }
                                }
                                FlashMinutesUploadingActivity.start(ContextUtils.getContext(), title, taskId?.toLongOrNull())
                                return@requestOfflineFlashMinutesWithCheck
                            }
                            // A usable taskId excludes null, empty and "-1"; those cases fall
                            // through to details below.
                            if (!taskId.isNullOrEmpty() && taskId != "-1") {
                                val recordStatus = OfflineFlashMinutesManager.getRecorder().recordStatus
                                // The match is by text: the stored id is a number converted to a
                                // string, so a taskId of "42" matches a stored 42, but "042" does
                                // not.
                                if (recordStatus != AudioRecordStatus.STOP
                                        && taskId == OfflineFlashMinutesRecordTaskIdManager.getInstance().taskId.toString()) {
                                    // 录制中且是同一个任务，直接唤起悬浮窗
                                    OfflineFlashMinutesManager.getFloatWindow().performClick(data)
                                    FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "navToFlashMinutesRecord: isAttachWindow")
                                    return@requestOfflineFlashMinutesWithCheck
                                }
                                FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "navToFlashMinutesRecord: resume record")
                                if (taskId == OfflineFlashMinutesRecordTaskIdManager.getInstance().taskId.toString()
                                        && OfflineFlashMinutesManager.getRecorder().recordStatus != AudioRecordStatus.STOP) {
                                    FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "goToOfflineFlashMinutesRecordPage resumeOfflineFlashMinutesRecordActivity")
                                    OfflineFlashMinutesManager.getFloatWindow().resumeOfflineFlashMinutesRecordActivity(data)
                                    return@requestOfflineFlashMinutesWithCheck
                                }
                                // A task that is not the one currently recording, or one whose
                                // recorder is stopped, ends at the detail page.
                                FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "simplify status")
                                navToDetail(data, context)
                                return@requestOfflineFlashMinutesWithCheck
                            }
                            navToDetail(data, context)
                        }
                        "3", "4" -> {
                            navToDetail(data, context)
                        }
                        else -> {
                            // Missing or unknown status: while the recorder is not stopped, a
                            // toast asks the user to wait; otherwise a new record is created if
                            // RecordChecker allows it.
                            if (OfflineFlashMinutesManager.getRecorder().recordStatus != AudioRecordStatus.STOP) {
                                FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "checkRecordState: isRecording")
                                DtToastTool.show(ContextUtils.getString(StringRes.dt_flash_minutes_recording_please_waiting), Toast.LENGTH_SHORT)
                            } else if (RecordChecker.canStartRecord()) {
                                OfflineFlashMinutesManager.getService(null, true).createOfflineFlashMinutes(data)
                                FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "navToFlashMinutesDetail: createOfflineFlashMinutes")
                            }
                        }
                    }
                } else {
                    // 无录音权限，延迟处理
                    ActionHelper.getHandler().postDelayed(NoAudioPermissionRunnable, 1000L)
                }
            }

        }
    }

    /**
     * Builds detail params from data. taskId, minutesId and userRole pass through as they are,
     * null when absent, and the boolean flag is always false.
     */
    private fun navToDetail(data: Map<String, String>?, context: Context) {
        val taskId = data?.get("taskId")
        val bizType = data?.get("bizType")
        // An explicit "from" wins. Otherwise the value is "500" followed by bizType, so bizType
        // "12" gives "50012" and a missing bizType gives "500null".
        val from = if (data != null && data["from"] != null) data["from"] else "500$bizType"
        val minutesId = data?.get("minutesId")
        val userRole = data?.get("userRole")
        FlashMinutesDetailActivity.start(context, FlashMinutesDetailParams(taskId, minutesId, false, userRole, from))

        FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "navToFlashMinutesDetail: $taskId")
    }

    override fun navToFlashMinutesList(context: Context) {
        AppLogger.log("FlashMinuteInterfaceImpl", "navToFlashMinutesList: context = [$context]")
        FlashMinutesListActivity.start(context)
    }

    override fun navToFlashMinutesDetail(context: Context, minutesId: String?, from: String?) {
        AppLogger.log("FlashMinuteInterfaceImpl", "navToFlashMinutesDetail: minutesId = [$minutesId]")
        // A null or blank from becomes "0". The detail page opens by minutesId only, with no
        // taskId or userRole.
        val fromParam  = if (TextUtil.isBlank(from)) "0" else from
        FlashMinutesDetailActivity.start(context, FlashMinutesDetailParams(null, minutesId, false, null, fromParam))
    }

    /**
     * Converts a live replay and maps the server response onto a ConvertResult for the caller.
     */
    override fun createFlashMinutesFromLiveReplay(context: Context, params: LiveReplayConvertRequest, callback: RequestCallback2<ConvertResult>) {
        FlashMinutesModuleExposure.convertLiveReplay(params, object : RequestCallback2<ConvertResponse> {
            override fun onLoadSuccess(convertResult: ConvertResponse?) {
                val flashMinutesUuid = convertResult?.flashMinutesUuid

                // A response without a uuid is reported as error code "-1" with a generic message,
                // even though the request itself succeeded.
                if (flashMinutesUuid.isNullOrEmpty()) {
                    AppLogger.log("FlashMinuteInterfaceImpl", "createFlashMinutesFromLiveReplay.onLoadSuccess: but flashMinutesUuid is empty")
                    callback.onException("-1", ContextUtils.getString(StringRes.unknown_error), Throwable())
                    return
                }

                val result = ConvertResult()
                // If the context is no longer alive, nothing further happens: the callback is not
                // called and nothing is recorded in analytics.
                if (ActivityUtils.isContextAlive(context)) {
                    // convertResult is non-null here, because a null response has a null uuid and
                    // would have returned above. Statuses 1, 3 and 0 pass through unchanged and
                    // any other value is reported as 2. Only status 3 is recorded as "1" in
                    // analytics, and only status 3 opens details after the callback.
                    when (convertResult!!.status) {
                        1 -> {
                            FlashMinutesAnalytics.commitConvertResult("2", params.liveUuid, params.creatorUid?.toString())
                            result.status = 1
                            callback.onLoadSuccess(result)
                        }
                        3 -> {
                            FlashMinutesAnalytics.commitConvertResult("1", params.liveUuid, params.creatorUid?.toString())
                            result.status = 3
                            callback.onLoadSuccess(result)
                            openFlashMinutesDetail(context, flashMinutesUuid)
                        }
                        0 -> {
                            FlashMinutesAnalytics.commitConvertResult("2", params.liveUuid, params.creatorUid?.toString())
                            result.status = 0
                            callback.onLoadSuccess(result)
                        }
                        else -> {
                            FlashMinutesAnalytics.commitConvertResult("2", params.liveUuid, params.creatorUid?.toString())
                            result.status = 2
                            callback.onLoadSuccess(result)
                        }
                    }
                }
            }

            // Failures are recorded as "2" in analytics, then forwarded to the caller unchanged.
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                FlashMinutesAnalytics.commitConvertResult("2", params.liveUuid, params.creatorUid?.toString())
                callback.onException(code, reason, cause)
                AppLogger.log("FlashMinuteInterfaceImpl", "createFlashMinutesFromLiveReplay.onException: code = [$code], reason = [$reason], cause = [$cause]")
            }
        })
    }

    /**
     * Runs the same conversion, but the caller learns only success or failure; this method shows
     * the outcome to the user itself.
     */
    override fun createFlashMinutesFromLiveReplayThenNavToDetail(context: Context, params: LiveReplayConvertRequest, callback: RequestCallback2<Any>) {
        FlashMinutesModuleExposure.convertLiveReplay(params, object : RequestCallback2<ConvertResponse> {
            override fun onLoadSuccess(convertResult: ConvertResponse?) {
                val flashMinutesUuid = convertResult?.flashMinutesUuid

                if (flashMinutesUuid.isNullOrEmpty()) {
                    AppLogger.log("FlashMinuteInterfaceImpl", "createFlashMinutesFromLiveReplayThenNavToDetail.onLoadSuccess: but flashMinutesUuid is empty")
                    callback.onException("-1", ContextUtils.getString(StringRes.unknown_error), Throwable())
                    return
                }

                // Success is reported before the alive check and before the status is read, so the
                // caller's callback runs even when no UI follows.
                callback.onLoadSuccess(Any())
                if (ActivityUtils.isContextAlive(context)) {
                    // Status 1 shows an in-progress toast, 3 opens details, 0 shows a dialog and
                    // any other value shows a request-failed toast. Analytics gets "1" only for
                    // status 3.
                    when (convertResult!!.status) {
                        1 -> {
                            FlashMinutesAnalytics.commitConvertResult("2", params.liveUuid, params.creatorUid?.toString())
                            ActivityUtils.showToast(ContextUtils.getString(StringRes.dt_flash_minutes_live_convert_ing_tip))
                        }
                        3 -> {
                            FlashMinutesAnalytics.commitConvertResult("1", params.liveUuid, params.creatorUid?.toString())
                            openFlashMinutesDetail(context, flashMinutesUuid)
                        }
                        0 -> {
                            FlashMinutesAnalytics.commitConvertResult("2", params.liveUuid, params.creatorUid?.toString())
                            showAlertDialog(context, ContextUtils.getString(StringRes.dt_flash_minutes_live_convert_success_tip))

                        }
                        else -> {
                            FlashMinutesAnalytics.commitConvertResult("2", params.liveUuid, params.creatorUid?.toString())
                            ActivityUtils.showToast(ContextUtils.getString(StringRes.dt_flash_minutes_request_fail))
                        }
                    }
                }
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                FlashMinutesAnalytics.commitConvertResult("2", params.liveUuid, params.creatorUid?.toString())
                callback.onException(code, reason, cause)
                AppLogger.log("FlashMinuteInterfaceImpl", "createFlashMinutesFromLiveReplayThenNavToDetail.onException: code = [$code], reason = [$reason], cause = [$cause]")
            }
        })
    }

    private fun showAlertDialog(context: Context, message: String) {
        // Uses the activity from TopActivityHolder and its support fragment manager; the context
        // parameter is not used.
        val activity = TopActivityHolder.getTopActivity() as FragmentActivity
        val builder = DtAlertDialogFragment.Builder(activity, activity.supportFragmentManager)
        builder.setTitle(ContextUtils.getString(StringRes.dt_common_video_to_text))
            .setMessage(message)
            .setPositiveButton(ContextUtils.getString(StringRes.dt_i_know))
        // The dialog is shown only if the builder reports it is not already showing.
        if (!builder.isShowing()) {
            builder.show()
        }
    }

    /**
     * This lookup and the two after it hand their arguments and the caller's callback straight to
     * FlashMinutesModuleExposure.
     */
    override fun getConfDocInfo(docId: String?, callback: RequestCallback2<IFlashMinutesConfDocInfo>) {
        FlashMinutesModuleExposure.getConfDocInfo(docId, callback)
    }

    override fun getConfDocInfoByMinutesUuid(flashMinutesUuid: String?, callback: RequestCallback2<IFlashMinutesConfDocInfo>) {
        FlashMinutesModuleExposure.getConfDocInfoByMinutesUuid(flashMinutesUuid, callback)
    }

    override fun getFlashMinutesInConf(creatorUid: Long?, confId: String?, callback: RequestCallback2<List<IFlashMinutesVideoInfo>>) {
        AppLogger.log("FlashMinuteInterfaceImpl", "getFlashMinutesInConf: creatorUid = [$creatorUid], confId = [$confId], callback = [$callback]")
        FlashMinutesModuleExposure.getFlashMinutesInConf(creatorUid, confId, callback)
    }

    /**
     * Posted to the ActionHelper handler, and bottomContainer is read when the task runs, not when
     * it is posted. If no bar is attached, the callback is never answered. context, visible and
     * data are not used.
     */
    override fun getBottomBarState(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback) {
        ActionHelper.getHandler().post {
            val holder = bottomContainer
            holder?.getState(callback)
        }
    }

    /**
     * A null callback is ignored, here and in replyFailure.
     */
    private fun replySuccess(callback: JSAPIAsyncCallback?) {
        val replyData = FlashMinutesInterface.JSAPIResult()
        replyData.success = true

        callback?.onResult(replyData)
    }

    private fun replyFailure(callback: JSAPIAsyncCallback?, errorMsg: String?) {
        val replyData = FlashMinutesInterface.JSAPIResult()
        replyData.success = false
        replyData.errorMsg = errorMsg
        callback?.onResult(replyData)
    }

    /**
     * Only BaseUIActivity screens can hold a bar. The content view comes from the activity's
     * content id when it is positive, else from android.R.id.content, which matches
     * attachMeetingBottomContainer.
     */
    override fun detachMeetingBottomContainer(activity: Activity) {
        if (activity is BaseUIActivity<*>) {
            val contentId = activity.getContentId()
            val contentView = activity.findViewById<ViewGroup>(if (contentId <= 0) android.R.id.content else contentId)
            if (contentView != null) {
                val holder = bottomContainers[activity]
                if (holder != null) {
                    contentView.removeView(holder)
                }
                // After this activity's view is removed and detached, the current pointer and the
                // whole map are cleared. Entries for other activities leave the map too, and later
                // bar commands find no container.
                holder?.detach()
                bottomContainer = null
                bottomContainers.clear()
            }
        }
    }

    /**
     * Adds the bar only for a URL that parses and whose host is one of the two meeting hosts
     * checked below, and only to BaseUIActivity screens.
     */
    override fun attachMeetingBottomContainer(activity: Activity, url: String, session: WebViewWrapper) {
        if (TextUtil.isBlank(url)) {
            return
        }

        val uri: Uri?
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "url:$url parse failed")
            return
        }
        if (uri == null) {
            FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "uri is null")
            return
        }

        // Exact string comparison: any other host, or a URL with no host, returns without
        // attaching.
        if (uri.host != "pre-meeting.host.example" && uri.host != "meeting.host.example") {
            return
        }

        if (activity is BaseUIActivity<*>) {
            var flashView = bottomContainers[activity]
            val contentId = activity.getContentId()
            val contentView = activity.findViewById<ViewGroup>(if (contentId <= 0) android.R.id.content else contentId)
            if (contentView != null) {
                val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The window's soft input mode is set to adjust-pan on every attach.
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                // The first attach for an activity creates the container, stores it in the map and
                // makes it the target of bar commands. A later attach for the same activity reuses
                // it without changing bottomContainer.
                if (flashView == null) {
                    flashView = FlashMeetingBottomContainer(activity, null)
                    bottomContainers[activity] = flashView
                    bottomContainer = flashView
                }
                flashView.setBackgroundColor(Color.TRANSPARENT)
                // The view is added only when it has no parent, so repeat attaches do not add it
                // twice; attach with the session still runs every time.
                if (flashView.parent == null) {
                    contentView.addView(flashView, lp)
                }
                flashView.attach(activity, session)
            }
        }
    }

    /**
     * Like the other bar commands, this is forwarded on the handler to the current container. With
     * no container, nothing runs and the callback is not called.
     */
    override fun updateBottomBar(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback) {
        ActionHelper.getHandler().post {
            val holder = bottomContainer
            holder?.update(data, callback)
        }
    }

    /**
     * The only bar command with nullable parameters; data and callback reach the container exactly
     * as given.
     */
    override fun sendBottomBarEvent(context: Context?, sortRight: Boolean?, data: JSONObject?, callback: JSAPIAsyncCallback?) {
        ActionHelper.getHandler().post {
            val holder = bottomContainer
            holder?.sendEvent(data, callback)
        }
    }

    override fun hideBottomBarPanel(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback) {
        ActionHelper.getHandler().post {
            val holder = bottomContainer
            holder?.hidePanel(data, callback)
        }
    }

    override fun showBottomBarPanel(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback) {
        ActionHelper.getHandler().post {
            val holder = bottomContainer
            holder?.showPanel(data, callback)
        }
    }

    override fun setBottomBarItems(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback) {
        ActionHelper.getHandler().post {
            val holder = bottomContainer
            holder?.setItems(data, callback)
        }
    }

    override fun resetBottomBar(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback) {
        ActionHelper.getHandler().post {
            val holder = bottomContainer
            holder?.reset(data, callback)
        }
    }

    /**
     * Runs on the handler. It replies with a failure unless context is an active BaseUIActivity;
     * otherwise it opens the offline list bottom sheet with five values taken from data.
     */
    override fun openMinutesList(context: Context, data: JSONObject, callback: JSAPIAsyncCallback) {
        ActionHelper.getHandler().post {
            try {
                if (context !is BaseUIActivity<*>) {
                    replyFailure(callback, "activity is not active")
                    FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "[openMinutesList]: activity is not active")
                    return@post
                }
                if (!ActivityUtils.isActivityActive(context)) {
                    replyFailure(callback, "activity is not active")
                    FlashMinutesLogger.log("FlashMinuteInterfaceImpl", "[openMinutesList]: activity is not active")
                    return@post
                }

                // org.json's optString returns an empty string for a missing key, so absent fields
                // are passed on as empty strings.
                val bizType = data.optString("bizType")
                val bizOrder = data.optString("bizOrder")
                val bizTitle = data.optString("bizTitle")
                val userRole = data.optString("userRole")
                var corpId: String?

                corpId = data.optString("corpId")
                if (corpId == null) {
                    corpId = ""
                }

                FlashMinutesLogger.log("FlashMinuteInterfaceImpl",
                        "[openMinutesList]: bizType:$bizType,bizOrder:$bizOrder,userRole:$userRole")
                val arguments = Bundle()
                arguments.putString("bizType", bizType)
                arguments.putString("bizOrder", bizOrder)
                arguments.putString("bizTitle", bizTitle)
                arguments.putString("userRole", userRole)
                arguments.putString("corpId", corpId)
                val fragment = OfflineFlashMinutesListBottomDialogFragment()
                fragment.arguments = arguments
                // Shown through the context's support fragment manager, and success is replied
                // right after show is called. Any exception in this block is answered with "open
                // failed" and logged.
                fragment.show(context.supportFragmentManager, "OfflineFlashMinutesListBottomDialogFragment")

                replySuccess(callback)
            } catch (e: Exception) {
                replyFailure(callback, "open failed")
                FlashMinutesLogger.log("FlashMinuteInterfaceImpl", CommonUtils.getStackMsg(e))
            }
        }
    }

    companion object
}
