/*
 * Keeps the client-side state of a conference's live stream and drives it through the live
 * service: create, preview, start, layout and setting updates, stop and query. Each request builds
 * a model with a fresh request id and sends it via liveService. On success, the returned live info
 * is copied into liveState by updateLiveInfo, and registered observers are told of status changes
 * through dispatchLiveStatus. Later requests read liveId and conferenceId from liveState, so they
 * rely on createLive, startLive or queryLiveInfo having filled it. Display changes feed
 * updateLayout while the live is active, and attach subscribes the manager to status events from
 * the session's live API.
 */
package com.alibaba.android.teleconf.mozi.live

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.moziapp.extra.DisplayLayoutManager
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.live.ConfLiveService
import com.alibaba.android.mozisdk.conf.live.LiveStatusChangeObserver
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveLayoutSettingModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveSettingModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveUserPanelModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziCreateLivePreviewRequestModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziCreateLivePreviewResultModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziCreateLiveRequestModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziCreateLiveResultModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziQueryLiveInfoRequestModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziQueryLiveInfoResultModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziStartLiveRequestModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziStartLiveResultModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziStopLiveRequestModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziStopLiveResultModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziUpdateLiveLayoutRequestModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziUpdateLiveLayoutResultModel
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziUpdateLiveSettingRequestModel
import com.alibaba.android.mozisdk.mozi.idl.service.MoziConfLiveService
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.mozisdk.utils.RequestCallback
import com.alibaba.doraemon.Doraemon
import unnamed.CommonNotifier
import unnamed.ConfLogger
import unnamed.ConfModule
import unnamed.ConfSessionHelper
import unnamed.DDError
import unnamed.DisplayMember
import unnamed.ConfFeatureFlags
import unnamed.LicenseDetailInfoVO
import unnamed.LiveDialogHelper
import unnamed.LiveFeatureConfig
import unnamed.LiveLayoutHelper
import unnamed.LiveLayoutSettings
import unnamed.LiveSettingVO
import unnamed.LiveState
import unnamed.LiveStatusChangeEvent
import unnamed.PageNavigator
import unnamed.R
import unnamed.ResourceUtils
import unnamed.ServiceLocator
import unnamed.UuidGenerator

/**
 * Retrieved per session through getInstance; it listens both to display layout changes and to live
 * status events pushed by the session.
 */
class LiveManager: ConfModule(), DisplayLayoutManager.OnDisplayChangeListener, LiveStatusChangeObserver {
    /**
     * Read once at construction; when true, start and stop failures show a toast and isLiveReady
     * also requires a non-negative status.
     */
    private val useNewLiveFlow: Boolean = ConfFeatureFlags.isNewLiveFlowEnabled()
    /**
     * Resolved from the ServiceLocator on first access, not at construction.
     */
    private val liveServiceLazy by lazy {
        ServiceLocator.getService(MoziConfLiveService::class.java)
    }
    /**
     * Receives every status sent by dispatchLiveStatus; addLiveStatusChangeObserver keeps nulls
     * and duplicates out of it.
     */
    private val statusObservers: MutableList<LiveStatusChangeObserver> = mutableListOf()
    private var titleChangeListener: LiveTitleChangeListener? = null
    private val startListeners: MutableList<LiveStartListener> = mutableListOf()
    /**
     * Only changed through setStarted; startLive and stopLive never touch it.
     */
    private var started = false
    /**
     * Last layout sent to the server, used by updateLayout to skip identical requests;
     * refreshLiveInfo resets it to null.
     */
    private var layoutSettingModel: MoziConfLiveLayoutSettingModel? = null

    /**
     * Local copy of the server's live info, replaced field by field in updateLiveInfo and partly
     * changed by status events, stopLive and the setting updaters.
     */
    var liveState = LiveState()
        private set

    companion object {
        @JvmStatic
        fun getInstance(confSession: IConfSession?): LiveManager? {
            // A null session yields null without a lookup.
            if (confSession == null) return null
            return ConfModule.getSessionComponent(confSession, LiveManager::class.java) as LiveManager?
        }

        /**
         * Each call produces a new UUID, so no two requests share an id.
         */
        fun generateRequestId(): String = UuidGenerator.getInstance().uuid()
    }

    val liveService: MoziConfLiveService
        get() = liveServiceLazy

    /**
     * 是否已经直播结束
     */
    fun isLiveEnded(): Boolean? {
        // Returns null while no status is known, otherwise true from 100 up; stopLive sets exactly
        // 100, so afterwards this gives true, while a status of 0 gives false.
        val status = liveState.status
        return status?.let {
            status >= 100
        }
    }

    fun openUrl(context: Context, url: String?) {
        // The url goes into the bundle under the key "url" even when it is null.
        val bundle = Bundle().apply {
            putString("url", url)
        }
        PageNavigator.openPage(context, bundle)
    }

    /**
     * 展示默认页面
     */
    fun openDefaultPage(context: Context) {
        openUrl(context, "https://page.example/wow/z/default/zbsyh")
    }

    /**
     * 展示直播规范
     */
    fun openRegulations(context: Context) {
        // The regulations page address comes from a string resource.
        openUrl(context, context.getString(R.string.dt_conf_live_management_regulations_url))
    }

    /**
     * Null observers are ignored and one already present is not added again, so each observer gets
     * one event per dispatch.
     */
    fun addLiveStatusChangeObserver(observer: LiveStatusChangeObserver?) {
        observer?.let {
            if (!statusObservers.contains(observer)) {
                statusObservers.add(observer)
            }
        }
    }

    /**
     * Removing a null or unknown observer leaves the list unchanged.
     */
    fun removeLiveStatusChangeObserver(observer: LiveStatusChangeObserver?) {
        statusObservers.remove(observer)
    }

    fun setTitleChangeListener(listener: LiveTitleChangeListener?) {
        this.titleChangeListener = listener
    }

    /**
     * Same null and duplicate rules as the status observers.
     */
    fun addLiveStartListener(listener: LiveStartListener?) {
        listener?.let {
            if (!startListeners.contains(it)) {
                startListeners.add(it)
            }
        }
    }

    fun removeLiveStartListener(listener: LiveStartListener) {
        startListeners.remove(listener)
    }

    fun isStarted(): Boolean = started

    /**
     * Only a flag for callers; setting it sends no request and notifies nobody.
     */
    fun setStarted(start: Boolean) {
        this.started = start
    }

    /**
     * Nothing in this class calls it, not even a successful startLive; start listeners fire only
     * when a caller invokes it.
     */
    fun notifyLiveStart() {
        ConfLogger.log("LiveManager", "notifyLiveStart")
        dispatchLiveStart()
    }

    private fun dispatchLiveStart() {
        for (listener in startListeners) {
            listener.onLiveStart()
        }
    }

    /**
     * Copies the locally held settings into a request model; when liveState.setting is null every
     * field stays null. startLive sends this, so toggles made before the live starts reach the
     * server here.
     */
    fun genLiveSettings(): MoziConfLiveSettingModel {
        val settings = MoziConfLiveSettingModel()
        settings.enableUrlPublic = liveState.setting?.enableUrlPublic
        settings.enableChat = liveState.setting?.enableChat
        settings.title = liveState.setting?.title
        settings.resolution = liveState.setting?.resolution
        return settings
    }

    /**
     * Speech mode sets only the small window position and grid mode only gridCount; other modes
     * set neither. Members that are null or have the ignored source type are dropped, so three
     * members with one ignored and one null give a panel list of size 1.
     */
    private fun genLayoutSettings(layoutSettings: LiveLayoutSettings): MoziConfLiveLayoutSettingModel {
        val model = MoziConfLiveLayoutSettingModel()
        val mode = layoutSettings.mode
        if (mode == "speech") {
            model.smallWindowPosition = "relative_top"
        } else if (mode == "grid") {
            model.gridCount = layoutSettings.gridCount
        }
        model.mode = mode
        // VAD box and portrait orientation are the same for every layout.
        model.enableVadBox = true
        model.screenOrientation = "portrait"
        model.panelList = arrayListOf()
        for (src in layoutSettings.members) {
            src?.let {
                if (it.sourceType == DisplayMember.IGNORED_SOURCE_TYPE) return@let
                val u = MoziConfLiveUserPanelModel()
                u.userId = it.userId
                u.sourceType = it.sourceType
                model.panelList?.add(u)
            }
        }
        ConfLogger.log("LiveManager", "genLayoutSettingsModel ${model.mode} ${model.panelList?.size}")
        return model
    }

    /**
     * 创建直播
     */
    fun createLive(context: Context?, callback: DDCallback<String?>) {
        val model = MoziCreateLiveRequestModel()
        model.conferenceId = confSession.getConfId()
        model.requestId = generateRequestId()
        liveService.createLive(model, object : RequestCallback<MoziCreateLiveResultModel?>() {

            // Only code 200 updates liveState and calls the callback, with null; a null result or
            // any other code is only logged, and request errors go to handleCreateLiveError for a
            // user message.
            override fun onLoadSuccess(resultModel: MoziCreateLiveResultModel?) {
                if (resultModel == null) {
                    ConfLogger.log("LiveManager", "createLive success result is null")
                    return
                }
                if (resultModel.code == 200) {
                    updateLiveInfo(resultModel.liveInfo)
                    callback.onSuccess(null)
                } else {
                    ConfLogger.log("LiveManager", "createLive success result code other ${resultModel.code} ${resultModel.cause}")
                }
            }

            override fun onException(code: String?, msg: String?, throwable: Throwable?) {
                ConfLogger.log("LiveManager", "createLive failure $code $msg")
                handleCreateLiveError(context, code, msg)
            }

        })
    }

    /**
     * Maps error codes to user feedback: 50702 opens the real-name dialog, 50703 and 50704 show
     * their own toasts, and any other code, null included, falls through to the general toast. The
     * returns keep the general toast from appearing on top of a specific one.
     */
    private fun handleCreateLiveError(context: Context?, code: String?, msg: String?) {
        ConfLogger.log(
            "LiveManager",
            "handleCreateLiveError code=$code cause:$msg"
        )
        when (code) {
            "50702" -> {
                // 弹出实名认证弹窗
                showRealNameAuthDialog(context)
                return
            }
            "50703" -> {
                CommonNotifier.getInstance().commonNotify(R.string.dt_conf_live_toast_oversea)
                return
            }
            "50704" -> {
                CommonNotifier.getInstance().commonNotify(R.string.dt_conf_live_toast_minor)
                return
            }
        }
        CommonNotifier.getInstance().commonNotify(R.string.dt_conf_live_toast_general)
    }

    private fun showRealNameAuthDialog(context: Context?) {
        // Without a context no dialog is shown; the user's answer is handled by
        // RealNameAuthCallback.
        if (context == null) {
            ConfLogger.log("LiveManager", "showRealNameAuthDialog context is null")
            return
        }
        val result: DDCallback<Boolean> = RealNameAuthCallback(context)
        LiveDialogHelper.showRealNameAuthDialog(context, result)
    }

    /**
     * 创建直播预览
     */
    fun createLivePreview(layoutSettings: LiveLayoutSettings, callback: DDCallback<String?>) {
        ConfLogger.log("LiveManager", "createPreview")
        val model = MoziCreateLivePreviewRequestModel()
        model.requestId = generateRequestId()
        // Uses the liveId held in liveState, so it relies on createLive or queryLiveInfo having
        // filled it.
        model.liveId = liveState.liveId
        model.conferenceId = confSession.getConfId()
        model.layoutSetting = genLayoutSettings(layoutSettings)
        liveService.createLivePreview(model, object : RequestCallback<MoziCreateLivePreviewResultModel?>() {

            override fun onLoadSuccess(resultModel: MoziCreateLivePreviewResultModel?) {
                // A null result is only logged and neither callback method runs.
                if (resultModel == null) {
                    ConfLogger.log("LiveManager", "createLivePreview success result is null")
                    return
                }
                val previewStreamId = resultModel.previewStreamId
                ConfLogger.log("LiveManager", "createLivePreview success ${previewStreamId}")
                // Stored in liveState before the callback receives the same id.
                liveState.previewStreamId = previewStreamId
                callback.onSuccess(previewStreamId)
            }

            override fun onException(code: String?, msg: String?, e: Throwable?) {
                ConfLogger.log("LiveManager", "createLivePreview failure $code $msg")
                // Errors reach the callback as a DDError built from the server code and message.
                callback.onFail(DDError.create(code, msg))
            }
        })
    }

    /**
     * 开始直播
     */
    fun startLive(layoutSettings: LiveLayoutSettings) {
        // Sends the layout built from layoutSettings together with the locally held live settings;
        // there is no caller callback, so results surface only through status observers and
        // toasts.
        val model = MoziStartLiveRequestModel()
        model.requestId = generateRequestId()
        model.conferenceId = confSession?.getConfId()
        model.liveId = liveState.liveId
        model.layoutSetting = genLayoutSettings(layoutSettings)
        model.liveSetting = genLiveSettings()
        liveService.startLive(model, object : RequestCallback<MoziStartLiveResultModel?>() {

            override fun onLoadSuccess(resultModel: MoziStartLiveResultModel?) {
                if (resultModel == null) {
                    ConfLogger.log("LiveManager", "startLive success result is null")
                    return
                }
                ConfLogger.log("LiveManager", "startLive success")
                // liveInfo is stored before dispatch, so observers reading liveState during the
                // event see the new values.
                updateLiveInfo(resultModel.liveInfo)
                dispatchLiveStatus(resultModel.liveInfo.status)
            }

            override fun onException(errorCode: String?, errorMsg: String?, e: Throwable?) {
                ConfLogger.log("LiveManager", "startLive failure $errorCode $errorMsg")
                // With the old flow a start failure is only logged; with the new one the server
                // message is shown, or a fallback string when it is null or blank.
                if (!useNewLiveFlow) return
                val text = if (errorMsg.isNullOrBlank()) {
                    ResourceUtils.getString(R.string.dt_conf_live_start_error)
                } else {
                    errorMsg
                }
                CommonNotifier.getInstance().commonStringNotify(text)
            }
        })
    }

    /**
     * 结束直播
     */
    fun stopLive() {
        ConfLogger.log("LiveManager", "stopLive")
        val model = MoziStopLiveRequestModel()
        model.requestId = generateRequestId()
        model.conferenceId = confSession?.getConfId()
        model.liveId = liveState.liveId
        liveService.stopLive(model, object : RequestCallback<MoziStopLiveResultModel?>() {

            override fun onLoadSuccess(resultModel: MoziStopLiveResultModel?) {
                if (resultModel == null) {
                    ConfLogger.log("LiveManager", "stopLive success result is null")
                    return
                }
                ConfLogger.log("LiveManager", "stopLive success")
                // The status is set locally to 100 rather than taken from the server, which makes
                // isLiveEnded return true and isLiveIdle false.
                liveState.status = 100
                dispatchLiveStatus(100)
                CommonNotifier.getInstance().commonNotify(R.string.dt_conf_live_stop)
            }

            override fun onException(code: String?, msg: String?, e: Throwable?) {
                ConfLogger.log("LiveManager", "stopLive failure $code $msg")
                // Same toast rule as startLive, with its own fallback string.
                if (!useNewLiveFlow) return
                val text = if (msg.isNullOrBlank()) {
                    ResourceUtils.getString(R.string.dt_conf_live_stop_error)
                } else {
                    msg
                }
                CommonNotifier.getInstance().commonStringNotify(text)
            }
        })
    }

    /**
     * 查询已创建的直播详情
     */
    fun queryLiveInfo(callback: DDCallback<MoziQueryLiveInfoResultModel?>?) {
        ConfLogger.log("LiveManager", "queryLiveInfo")
        val model = MoziQueryLiveInfoRequestModel()
        model.requestId = generateRequestId()
        model.conferenceId = confSession.getConfId()
        liveService.queryLiveInfo(model, object : RequestCallback<MoziQueryLiveInfoResultModel?>() {

            override fun onLoadSuccess(resultModel: MoziQueryLiveInfoResultModel?) {
                if (resultModel == null) {
                    ConfLogger.log("LiveManager", "queryLiveInfo success result is null")
                    return
                }
                ConfLogger.log("LiveManager", "queryLiveInfo success ${resultModel.liveInfo}")
                // Compared before updateLiveInfo overwrites liveState.status; swapping the two
                // lines would make statusChanged always false. Observers hear only of a change,
                // e.g. 0 to 1, not of repeated equal results.
                val statusChanged = resultModel.liveInfo.status != liveState.status
                updateLiveInfo(resultModel.liveInfo)
                if (statusChanged) {
                    dispatchLiveStatus(resultModel.liveInfo.status)
                }
                // The callback may be null, as when refreshLiveInfo calls this.
                callback?.onSuccess(resultModel)
            }

            override fun onException(code: String?, msg: String?, e: Throwable?) {
                ConfLogger.log("LiveManager", "queryLiveInfo failure $code $msg")
                callback?.onFail(DDError.create(code, msg))
            }

        })
    }

    /**
     * Idle means a status of exactly 0; an unknown status counts as not idle.
     */
    fun isLiveIdle(): Boolean = liveState.status?.let {
        it == 0
    } ?: false

    fun isLiveActive(): Boolean = LiveLayoutHelper.isLiveActive(liveState.status)

    fun isLiveReady(): Boolean {
        // New flow: a non-null status of 0 or more; old flow: any non-null status, negatives
        // included, so -1 is ready only under the old flow.
        return if (useNewLiveFlow) {
            isValidStatus(liveState.status)
        } else {
            liveState.status != null
        }
    }

    /**
     * Falls back to the conference title when the live title is null or empty.
     */
    fun getLiveTitle(): String? = if (TextUtils.isEmpty(liveState.setting?.title)) {
        confSession?.getConfInfo()?.title
    } else {
        liveState.setting?.title
    }

    private fun isValidStatus(status: Int?): Boolean {
        // Null and negative values are rejected; 0 and up pass.
        if (status == null) return false
        return status >= 0
    }

    /**
     * A negative status is logged and dropped, and an unchanged one causes no dispatch, so
     * observers see each value only when it changes.
     */
    fun updateLiveStatus(status: Int) {
        if (!isValidStatus(status)) {
            ConfLogger.log("LiveManager", "liveStatus=$status invalid")
            return
        }
        if (status != liveState.status) {
            liveState.status = status
            dispatchLiveStatus(status)
        }
    }

    fun updateTitle(title: String) {
        // If no settings have been loaded the title is not stored, but the listener is still told
        // about it.
        liveState.setting?.title = title
        titleChangeListener?.onLiveTitleUpdate(title)
    }

    fun updateChatEnabled(enable: Boolean) {
        // While the live is active the change is sent to the server and stored locally only after
        // success, so a failure leaves the local value as it was. Otherwise it is stored locally
        // and reaches the server through genLiveSettings in startLive.
        if (isLiveActive()) {
            val settingModel = MoziConfLiveSettingModel()
            settingModel.enableChat = enable
            updateLiveSetting(settingModel, object : DDCallback<Any?> {
                override fun onSuccess(t: Any?) {
                    liveState.setting?.enableChat = enable
                }

                override fun onFail(error: DDError?) {
                }
            })
        } else {
            liveState.setting?.enableChat = enable
        }
    }

    fun updateUrlPublic(enable: Boolean) {
        // Same split as updateChatEnabled, applied to URL visibility.
        if (isLiveActive()) {
            val settingModel = MoziConfLiveSettingModel()
            settingModel.enableUrlPublic = enable
            updateLiveSetting(settingModel, object : DDCallback<Any?> {
                override fun onSuccess(t: Any?) {
                    liveState.setting?.enableUrlPublic = enable
                }

                override fun onFail(error: DDError?) {
                }
            })
        } else {
            liveState.setting?.enableUrlPublic = enable
        }
    }

    /**
     * 刷新布局
     */
    fun updateLayout(layoutSettings: LiveLayoutSettings) {
        if (!ConfSessionHelper.canUpdateLiveLayout(confSession) && LiveLayoutHelper.isLiveActive(liveState.status)) return
        ConfLogger.log("LiveManager", "updateLayout $layoutSettings")
        val model = MoziUpdateLiveLayoutRequestModel()
        model.requestId = generateRequestId()
        model.conferenceId = confSession?.getConfId()
        model.liveId = liveState.liveId
        model.layoutSetting = genLayoutSettings(layoutSettings)
        // The freshly built model is compared with the last one sent, and an identical layout is
        // not sent again.
        if (LiveLayoutHelper.isSameLayout(layoutSettingModel, model.layoutSetting)) {
            ConfLogger.log("LiveManager", "updateLayout same panel")
            return
        }
        // Stored before the request completes, whatever its outcome; refreshLiveInfo clears it so
        // the next call is sent even if unchanged.
        layoutSettingModel = model.layoutSetting
        liveService.updateLiveLayout(model, object : RequestCallback<MoziUpdateLiveLayoutResultModel?>() {

            override fun onLoadSuccess(resultModel: MoziUpdateLiveLayoutResultModel?) {
                ConfLogger.log("LiveManager", "updateLayout success")
                // The result is not inspected; success only leads to the debug toast in
                // updateLayoutPanel.
                updateLayoutPanel(model.layoutSetting)
            }

            override fun onException(code: String?, msg: String?, e: Throwable?) {
                ConfLogger.log("LiveManager", "updateLayout failure $code $msg")
            }
        })
    }

    override fun attach(confSession: IConfSession) {
        super.attach(confSession)
        // After super.attach, the session's live API is asked to report status changes to this
        // manager through onLiveStatusChange.
        this.confSession.getAPI(ConfLiveService::class.java).addLiveStatusChangeObserver(this)
    }

    override fun onLiveStatusChange(event: LiveStatusChangeEvent?) {
        // Stores the pushed status without validation and without forwarding it; own observers
        // hear only of statuses passed to dispatchLiveStatus.
        if (event == null) return
        liveState.status = event.status
    }

    override fun onDisplayChange(layout: DisplayLayoutManager.Layout?, dl: MutableList<DisplayMember>?) {
        // A null layout or member list is ignored, and layouts are pushed only while the live is
        // active.
        if (layout == null || dl == null) return
        if (isLiveActive()) {
            updateLayout(LiveLayoutHelper.buildLayoutSettings(layout, dl))
        }
    }

    fun getPlayUrl(): String? = liveState.playUrl

    /**
     * 接口数据刷新
     */
    fun refreshLiveInfo() {
        // Clearing the cached layout makes the next updateLayout send even an unchanged layout.
        layoutSettingModel = null
        queryLiveInfo(null)
    }

    private fun updateLiveInfo(liveInfo: MoziConfLiveModel) {
        // Replaces every tracked field of liveState with server data; the org name is empty when
        // LiveFeatureConfig hides it or the server sends none.
        val liveSettingVO = LiveSettingVO(
            liveInfo.liveSetting.enableUrlPublic,
            liveInfo.liveSetting.enableChat,
            liveInfo.liveSetting.title,
            liveInfo.liveSetting.resolution
        )
        val licenseDetailInfoVO = LicenseDetailInfoVO(
            if (LiveFeatureConfig.isOrgNameVisible()) liveInfo.licenseInfo.orgName ?: "" else "",
            liveInfo.licenseInfo.enableUrlPublic,
            liveInfo.licenseInfo.enableConfHighDefinition,
            liveInfo.licenseInfo.enableLiveHighDefinition
        )
        liveState.apply {
            liveId = liveInfo.liveId
            playUrl = liveInfo.playUrl
            conferenceId = liveInfo.conferenceId
            status = liveInfo.status
            setting = liveSettingVO
            licenseInfo = licenseDetailInfoVO
            previewStreamId = liveInfo.previewStreamId
        }
        ConfLogger.log("LiveManager", "updateLiveInfo liveStatus=${liveState.status}")
    }

    private fun updateLayoutPanel(model: MoziConfLiveLayoutSettingModel) {
        // Only debug builds show a toast with the layout mode and panel count.
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
            CommonNotifier.getInstance().commonNotify("\u66f4\u65b0\u9875\u9762:\u6a21\u5f0f=${model.mode} \u4eba\u6570=${model.panelList.size}")
        }
    }

    /**
     * 更新直播间设置
     */
    private fun updateLiveSetting(model: MoziConfLiveSettingModel, callback: DDCallback<Any?>?) {
        val requestModel = MoziUpdateLiveSettingRequestModel()
        requestModel.requestId = generateRequestId()
        // Uses the conferenceId stored from server info rather than the session's id, and liveId
        // from liveState; the result is adapted by UpdateLiveSettingCallback.
        requestModel.conferenceId = liveState.conferenceId
        requestModel.liveId = liveState.liveId
        requestModel.liveSetting = model
        liveService.updateLiveSetting(requestModel, UpdateLiveSettingCallback(callback))
    }

    private fun dispatchLiveStatus(status: Int) {
        for (callback in statusObservers) {
            // Each observer gets its own event carrying the session's conference id and the given
            // status.
            callback.onLiveStatusChange(LiveStatusChangeEvent(confSession.getConfId(), status))
        }
    }


    /** The meeting streams live now (as isLiveActive). */
    fun isLiving(): Boolean = isLiveActive()

    /**
     * Alias of addLiveStatusChangeObserver, with the same null and duplicate rules.
     */
    fun addLiveStatusObserver(observer: LiveStatusChangeObserver?) = addLiveStatusChangeObserver(observer)

    fun removeLiveStatusObserver(observer: LiveStatusChangeObserver?) = removeLiveStatusChangeObserver(observer)

    /** Asks the server for the live stream's status (as queryLiveInfo). */
    fun queryLiveStatus(callback: DDCallback<MoziQueryLiveInfoResultModel?>?) = queryLiveInfo(callback)

    /** The live stream runs in the meeting's live status now, once the count-down ends (as updateLiveStatus). */
    fun updateLiveMode(status: Int) = updateLiveStatus(status)
}
