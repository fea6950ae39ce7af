/*
 * Keeps at most one loaded flash-minutes record in process-wide state and drives it through the
 * engine states. loadFlashMinutes destroys any previous record, enters Loading and stores a key
 * plus the caller's tag; fetchMinutesDetail then requests the detail and, on success, builds the
 * record, enters Loaded and may chain a relative-links fetch and a separate-speaker status sync.
 * Detail callbacks compare the stored key with their own request key, so a response for a
 * superseded load is dropped. unloadFlashMinutes tears down only when both the id and the tag
 * match, and every state change is pushed to the listeners.
 */
package com.alibaba.dingtalk.flashminutes.engine

import android.content.Intent
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine.FlashMinutesState
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine.OnEngineStateChangeListener
import com.alibaba.dingtalk.flashminutes.engine.speaker.FlashMinutesSeparateState
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestV2
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerRequest
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerResponse
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType
import unnamed.ActivityUtils
import unnamed.AppLogger
import unnamed.FeatureFlags
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesStatistics
import unnamed.LoadCallback
import unnamed.Logger
import unnamed.NumberParser
import unnamed.ResourceUtils
import unnamed.StringResources
import unnamed.VideoBundleFactory

internal object FlashMinutesEngineImpl: FlashMinutesEngine {

    private const val TAG = "FlashMinutesEngineImpl"

    private const val FLASH_MINUTES_UPDATE_RELATIVE_LINKS = "com.flash.minutes.update.relative.links"

    /**
     * The current record: null before the first successful load, during a load, after a failed
     * build and after an unload.
     */
    private var minutes: IFlashMinutes? = null

    /**
     * Key of the load in flight, set to id ?: uuid and cleared once a response is accepted, so
     * after a successful load unloadFlashMinutes matches against the record's own uuid instead.
     */
    private var minutesId: String? = null

    /**
     * Tag from the latest load call; an unload proceeds only when the caller passes an equal tag.
     */
    private var loadTag: Any? = null

    private var state = FlashMinutesState.Init

    private val listeners = mutableListOf<OnEngineStateChangeListener>()

    /**
     * Setting the current state again is a no-op, so listeners hear only real transitions,
     * synchronously and in registration order; for example, Loading to Loaded delivers (Loading,
     * Loaded).
     */
    private fun changeState(value: FlashMinutesState) {
        val oldState = state
        if (oldState == value) return
        state = value
        AppLogger.log(TAG, "onEngineStateChanged: old state = [${oldState}], new state = [${value}]")
        listeners.forEach {
            it.onEngineStateChanged(oldState, value)
        }
    }

    override fun getFlashMinutes(): IFlashMinutes? = minutes

    override fun loadFlashMinutes(
            id: String?,
            uuid: String?,
            taskId: String?,
            tag: Any,
    ) {
        AppLogger.log(TAG, "loadFlashMinutes: minutesId = [${id}]")
        // A repeat request for the key already loading is ignored, e.g. load(null, "u1", …) while
        // Loading with minutesId "u1" returns; any other state or key restarts the load.
        if (state == FlashMinutesState.Loading &&
                (id ?: uuid) == minutesId
        ) {
            AppLogger.log(TAG, "loadFlashMinutes: sameAsLoading")
            return
        }
        // The old record is destroyed and dropped before entering Loading, so listeners never see
        // Loading while the previous record is still returned by getFlashMinutes.
        minutes?.destroy()
        minutes = null
        changeState(FlashMinutesState.Loading)
        minutesId = id ?: uuid
        loadTag = tag
        fetchMinutesDetail(id, uuid, taskId)
    }

    override fun unloadFlashMinutes(
            id: String,
            tag: Any,
    ) {
        AppLogger.log(TAG, "unloadFlashMinutes: minutesId = [${id}]")
        // After a successful load minutesId is already null, so the loaded record's uuid is the
        // only key that can match; before that the pending key is compared.
        val associated = if (state == FlashMinutesState.Loaded) {
            val value = minutes?.uniqueInfo?.uuid
            AppLogger.log(TAG, "unloadFlashMinutes: minutes loaded, now minutesId = [${value}]")
            id == value && tag == loadTag
        } else {
            AppLogger.log(TAG, "unloadFlashMinutes: minutes not loaded, now minutesId = [${minutesId}]")
            id == minutesId && tag == loadTag
        }

        // A mismatched id or tag leaves everything untouched, so a caller holding a different tag
        // cannot tear down a load started by another.
        if (associated) {
            minutes?.destroy()
            minutes = null
            minutesId = null
            changeState(FlashMinutesState.Init)
        } else {
            AppLogger.log(TAG, "unloadFlashMinutes: minutesId not matched, minutesId = [${id}]")
        }
    }

    override fun addOnStateListener(listener: OnEngineStateChangeListener) {
        // Duplicate registrations are ignored, so each listener is notified once per change.
        if (listeners.contains(listener)) return
        listeners += listener
    }

    override fun removeOnStateListener(listener: OnEngineStateChangeListener) {
        if (listeners.contains(listener)) {
            listeners -= listener
        }
    }

    private val rpcService by lazy {
        FlashMinutesApi()
    }

    /**
     * Sends the detail request: taskId text is converted with NumberParser.parseLong, and the
     * screen and cloud-meeting flags are set only when their feature switches are on.
     */
    private fun fetchMinutesDetail(uuid: String?, taskId: String?, extraId: String?) {
        FlashMinutesApi().minutesDetailV2(
                request = MinutesDetailRequestV2().apply {
                    this.uuid = uuid
                    this.taskId = taskId?.let { NumberParser.parseLong(it) }
                    if (FeatureFlags.isScreenEnabled()) {
                        this.enableScreen = true
                    }
                    // 开关，获取关联的会议
                    if (FeatureFlags.isCloudMeetingEnabled()) {
                        this.enableCloudMeeting = true
                    }

                },
                callback = object : LoadCallback<MinutesTaskDetailModelV2>() {
                    override fun onLoadSuccess(v: MinutesTaskDetailModelV2) {
                        // Stale-response guard: uuid ?: taskId here equals the id ?: uuid key that
                        // loadFlashMinutes stored, so a mismatch means a newer load or an unload
                        // replaced it and this result is discarded.
                        val targetUuid = minutesId
                        val requestUuid = uuid ?: taskId
                        if (targetUuid != requestUuid) {
                            AppLogger.log(TAG, "loadFlashMinutes.onLoadSuccess: Already destroyed, targetUuid = [${minutesId}], requestUuid = [${uuid}]")
                            FlashMinutesStatistics.report(
                                    functionName = FuntionType.DETAIL.name,
                                    success = true
                            )
                            return
                        }
                        // Clearing the key marks this request as consumed; any later callback
                        // carrying the same key fails the guard.
                        minutesId = null

                        val newMinutes = VideoBundleFactory.createFlashMinutes(v, extraId)
                        // If no record can be built from the response, the engine falls back to
                        // Init with nothing loaded and reports a failure with status temp_is_null.
                        if (newMinutes == null) {
                            AppLogger.log(TAG, "loadFlashMinutes.onLoadSuccess: result.data invalid,context is null")
                            changeState(FlashMinutesState.Init)
                            FlashMinutesStatistics.report(
                                    functionName = FuntionType.DETAIL.name,
                                    success = false,
                                    statusCode = "temp_is_null",
                                    cid = v.data?.uuid
                            )
                            return
                        }
                        minutes = newMinutes
                        changeState(FlashMinutesState.Loaded)
                        // 如果是分离妙记则调用分离妙记状态接口,并设置
                        minutes?.uniqueInfo?.let {
                            if (it.isOfflineFlashMinutes) {
                                syncSeparateStatus(minutes)
                            }
                        }

                        // The link lookup key prefers the request's uuid and falls back to the
                        // uuid in the returned data.
                        val uuid = uuid ?: v.data.uuid
                        // 开关，妙记关联文档
                        if (FeatureFlags.isRelativeLinkEnabled()) fetchRelativeLinks(
                                uuid
                        )
                        FlashMinutesStatistics.report(FuntionType.DETAIL.name, true)
                    }

                    override fun onException(code: String?, reason: String?, cause: Throwable?) {
                        AppLogger.log(TAG, "loadFlashMinutes.onException: code = [${code}], reason = [${reason}], cause = [${cause}]")
                        // Error codes map to states: the listed codes mean the record is gone
                        // (Deleted), 700 means Violation, and anything else is reported as a
                        // failed detail call.
                        when (code) {
                            "504",
                            "507",
                            "506",
                            "404",
                            "303",
                            "417",
                            -> {
                                // 404表示纪要已被删除
                                changeState(FlashMinutesState.Deleted)
                            }
                            700.toString() -> {
                                changeState(FlashMinutesState.Violation)
                            }
                            else -> {
                                FlashMinutesStatistics.report(FuntionType.DETAIL.name, false, code)
                                // Any code other than 200 shows a failure toast and resets to
                                // Init; a 200 arriving here resets only if it still belongs to the
                                // current load, using the same key guard as the success path.
                                if (code != "200") {
                                    Logger.record("FlashMinutesEngineImpl", "statusCode:" + code + " message:" + reason)

                                    DtToastTool.show(ResourceUtils.getString(StringResources.dt_flash_minutes_request_fail), Toast.LENGTH_SHORT)
                                    changeState(FlashMinutesState.Init)
                                } else {
                                    val targetUuid = minutesId
                                    val requestUuid = uuid ?: taskId
                                    if (targetUuid != requestUuid) {
                                        AppLogger.log(TAG, "loadFlashMinutes.onException: already destroyed.")
                                        return
                                    }
                                    minutesId = null
                                    changeState(FlashMinutesState.Init)
                                }
                            }
                        }
                    }
                }
        )
    }

    private fun fetchRelativeLinks(uuid: String?) {
        // Without a uuid there is nothing to query, so the links are left unchanged.
        if (uuid.isNullOrEmpty()) {
            AppLogger.print("queryRelativeLink minutesId is null")
            return
        }
        FlashMinutesApi().listAttachment(
                request = ListAttachmentRequestModel().apply {
                    this.uuid = uuid
                },
                callback = object : LoadCallback<ListAttachmentResponseModel>() {
                    override fun onLoadSuccess(model: ListAttachmentResponseModel?) {
                        // A null response or an empty item list keeps the existing links and sends
                        // no refresh broadcast.
                        if (model == null ||
                                model.itemList.isNullOrEmpty()
                        ) {
                            AppLogger.print("listAttachment response is null")
                            return
                        }
                        val links = mutableListOf<MinutesLinkModel>()
                        model.itemList?.forEach {
                            links += MinutesLinkModel().apply {
                                linkId = it.id
                                url = it.resourceBody
                                // resourceType goes through toInt before toString, so docType
                                // holds the integer form of the value.
                                docType = it.resourceType.toInt().toString()
                                ownerNick = it.creatorNick
                                owner = it.creator
                                ownerAvatar = it.creatorAvatar
                                title = it.title
                            }
                        }
                        // Links go to whichever record is current when the response arrives; if
                        // none is loaded they are dropped, though the broadcast below still fires.
                        getFlashMinutes()?.setLinks(links)
                        // 通知关联文档刷新。
                        LocalBroadcastManager.getInstance(ResourceUtils.getContext()).sendBroadcast(Intent(FLASH_MINUTES_UPDATE_RELATIVE_LINKS))
                    }

                    override fun onException(code: String?, reason: String?, cause: Throwable?) {
                        AppLogger.log(TAG, "listAttachment.onException: code = [${code}], reason = [${reason}], cause = [${cause}]")
                    }
                }
        )
    }

    /**
     * Works on the record passed in rather than the current field, so the status is applied to
     * that instance even if another load has since replaced it.
     */
    private fun syncSeparateStatus(minutes: IFlashMinutes?) {
        val uuid = minutes?.uniqueInfo?.uuid
        if (uuid.isNullOrEmpty()) {
            Logger.record(TAG, "separateStatus uuid is null")
            return
        }
        FlashMinutesApi().separateStatus(
                request = SeparateSpeakerRequest().apply {
                    this.uuid = minutes?.uniqueInfo?.uuid
                },
                callback = object : LoadCallback<SeparateSpeakerResponse>() {
                    override fun onLoadSuccess(response: SeparateSpeakerResponse?) {
                        if (response == null) {
                            ActivityUtils.showToast(ResourceUtils.getString(StringResources.dt_flash_minutes_request_fail))
                            return
                        }
                        val speakerFilterService = minutes?.speakerFilterService
                        // Status 3 marks speakers as SEPARATED; any other value, including null,
                        // resets the state to DEFAULT.
                        if (response.separateStatus?.toInt() == 3) {
                            speakerFilterService?.setSeparateState(FlashMinutesSeparateState.SEPARATED)
                        } else {
                            speakerFilterService?.setSeparateState(FlashMinutesSeparateState.DEFAULT)
                        }
                    }

                    // Failures only log and show the request-failure text; the separate state
                    // stays as it was.
                    override fun onException(code: String?, reason: String?, cause: Throwable?) {
                        AppLogger.log(TAG, "onException: code = [${code}], reason = [${reason}], cause = [${cause}]")
                        ActivityUtils.showToast(ResourceUtils.getString(StringResources.dt_flash_minutes_request_fail))
                    }
                }
        )
    }

}
