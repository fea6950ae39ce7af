/*
 * Gives the flash-minutes screens one place for their remote calls: each method hands its request
 * and LoadCallback straight to a service that ServiceLocator supplies, unchanged. Most calls reach
 * FlashMinutesIService. The recording calls (create, token, start, upload, end and error reports)
 * reach OfflineFlashMinutesIService instead. A few of these also pass a header value that
 * RequestHeaderFilter builds from the callback and a header name. The class holds no fields, only
 * two getters that look the services up.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsRequest
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphTranslateRequestModel
import com.alibaba.dingtalk.flashminutes.service.IFlashMinutesRpcService
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamMultiUserModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionCheckResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesRequest
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesResponseV2
import com.alibaba.dingtalk.flashminutes.idl.model.LightInfoByRoomIdRequest
import com.alibaba.dingtalk.flashminutes.idl.model.LightInfoByRoomIdResponse
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveCreateResponse
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveDetailModel
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocReqModel
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocResultModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminRequest
import com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminResponse
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndRequest
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndResponse
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResUserResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MoveOutTempStorageRequest
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestV2
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerRequest
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerResponse

/** The minutes' remote calls; each answer reaches its callback on the main thread. */
class FlashMinutesApi : IFlashMinutesRpcService {
    /**
     * This is a getter, not a stored field: each access looks FlashMinutesIService up again, so
     * every call uses whatever instance the locator gives at that moment.
     */
    private val service: FlashMinutesIService
        get() = ServiceLocator.get(FlashMinutesIService::class.java)

    /**
     * The four calls here take non-null requests, while most later calls take nullable ones and
     * pass a null on to the service unchanged.
     */
    fun minutesDetailV2(request: MinutesDetailRequestV2, callback: LoadCallback<MinutesTaskDetailModelV2>) {
        service.minutesDetailV2(request, callback)
    }

    fun listAttachment(request: ListAttachmentRequestModel, callback: LoadCallback<ListAttachmentResponseModel>) {
        service.listAttachment(request, callback)
    }

    fun separateStatus(request: SeparateSpeakerRequest, callback: LoadCallback<SeparateSpeakerResponse>) {
        service.separateStatus(request, callback)
    }

    fun queryAudioSegments(request: AudioSegmentsRequest, callback: LoadCallback<AudioSegmentsResponse>) {
        service.queryAudioSegments(request, callback)
    }

    /**
     * MinutesEamPermissionModel is also the request of resourceAdmin, getPermissionInfo and
     * addPermission; each of them reaches its own service method with its own response type.
     */
    fun applyPermission(request: MinutesEamPermissionModel?, callback: LoadCallback<MinutesCommonResponseModel>) {
        service.applyPermission(request, callback)
    }

    fun checkUserAdmin(request: CheckUserAdminRequest?, callback: LoadCallback<CheckUserAdminResponse>) {
        service.checkUserAdmin(request, callback)
    }

    /**
     * The callback is declared with an out projection, so it is cast to RequestHandler of
     * FlashMinutesEndResponse for the service; the suppression silences the unchecked-cast
     * warning. This endMinutes takes a request object and reaches FlashMinutesIService, whereas
     * the endMinutes further down takes a token and reaches OfflineFlashMinutesIService.
     */
    @Suppress("UNCHECKED_CAST")
    fun endMinutes(request: FlashMinutesEndRequest?, callback: LoadCallback<out FlashMinutesEndResponse?>) {
        service.endMinutes(request, callback as com.selrovel.idl.client.RequestHandler<FlashMinutesEndResponse>)
    }

    /**
     * The callback's type argument is Void, so a success carries no result object.
     */
    fun moveOutTempStorage(request: MoveOutTempStorageRequest?, callback: LoadCallback<Void>) {
        service.moveOutTempStorage(request, callback)
    }

    fun resourceAdmin(request: MinutesEamPermissionModel?, callback: LoadCallback<MinutesResUserResponseModel>) {
        service.resourceAdmin(request, callback)
    }

    fun searchParagraph(request: MinutesSearchParagraphRequestModel?, callback: LoadCallback<MinutesSearchParagraphResponseModel>) {
        service.searchParagraph(request, callback)
    }

    fun createFeedback(request: MinutesCreateFeedbackRequestModel?, callback: LoadCallback<MinutesCreateFeedbackResponseModel>) {
        service.createFeedback(request, callback)
    }

    fun minutesSpeakerList(request: MinutesSpeakerListRequestModel?, callback: LoadCallback<MinutesSpeakerListResponseModel>) {
        service.minutesSpeakerList(request, callback)
    }

    /**
     * This callback takes a nullable response type, as do those of queryBizMinutesV3,
     * getPermissionInfo and the language and paragraph-origin calls.
     */
    fun exportToDingDoc(request: MinutesExportRequestModel?, callback: LoadCallback<MinutesCommonResponseModel?>) {
        service.exportToDingDoc(request, callback)
    }

    /**
     * This is one of two createMinutesDoc overloads: it takes a MinutesLinkRequestModel and
     * reaches the service's createMinutesDoc, while the MoziMinutesDocReqModel overload below
     * reaches createConfMinutesDoc.
     */
    fun createMinutesDoc(request: MinutesLinkRequestModel?, callback: LoadCallback<MinutesDocResponseModel>) {
        service.createMinutesDoc(request, callback)
    }

    /**
     * This call shares its request type with the createMinutesDoc above and with both delete-link
     * calls.
     */
    fun deleteMinutesDoc(request: MinutesLinkRequestModel?, callback: LoadCallback<MinutesDocResponseModel>) {
        service.deleteMinutesDoc(request, callback)
    }

    fun deleteLink(request: MinutesLinkRequestModel?, callback: LoadCallback<MinutesLinkResponseModel>) {
        service.deleteLink(request, callback)
    }

    /**
     * It takes and answers the same types as deleteLink and differs only in reaching the service's
     * deleteLinkV2.
     */
    fun deleteLinkV2(request: MinutesLinkRequestModel?, callback: LoadCallback<MinutesLinkResponseModel>) {
        service.deleteLinkV2(request, callback)
    }

    /**
     * It shares its request and response types with updateMinutesTitle below, but the two reach
     * different service methods.
     */
    fun offlineFlashMinutesUpdate(request: MinutesUpdateRequestModel?, callback: LoadCallback<MinutesLastModifiedResponseModel>) {
        service.offlineFlashMinutesUpdate(request, callback)
    }

    fun createMinutesByLiveReplay(request: MinutesLiveDetailModel?, callback: LoadCallback<MinutesLiveCreateResponse>) {
        service.createMinutesByLiveReplay(request, callback)
    }

    fun getLightInfoByRoomId(request: LightInfoByRoomIdRequest?, callback: LoadCallback<LightInfoByRoomIdResponse>) {
        service.getLightInfoByRoomId(request, callback)
    }

    /**
     * Apart from the recording calls, this is the one call here that takes a bare id rather than a
     * request model.
     */
    fun getMinutesDoc(minutesId: String?, callback: LoadCallback<MoziMinutesDocResultModel>) {
        service.getMinutesDoc(minutesId, callback)
    }

    /**
     * Both createMinutesDoc overloads take nullable requests, so a call with a bare null argument
     * is ambiguous and does not compile; callers pass a typed value.
     */
    fun createMinutesDoc(request: MoziMinutesDocReqModel?, callback: LoadCallback<MoziMinutesDocResultModel>) {
        service.createConfMinutesDoc(request, callback)
    }

    /**
     * The name says V3 in both places, yet the answer is a QueryBizMinutesResponseV2.
     */
    fun queryBizMinutesV3(request: QueryBizMinutesRequest?, callback: LoadCallback<QueryBizMinutesResponseV2?>) {
        service.queryBizMinutesV3(request, callback)
    }

    fun checkPermission(request: MinutesEamMultiUserModel?, callback: LoadCallback<MinutesPermissionCheckResponseModel>) {
        service.checkPermission(request, callback)
    }

    fun getPermissionInfo(request: MinutesEamPermissionModel?, callback: LoadCallback<MinutesPermissionPanelResponseModel?>) {
        service.getPermissionInfo(request, callback)
    }

    fun sendCardInner(request: MinutesEamMultiUserModel?, callback: LoadCallback<MinutesCommonResponseModel>) {
        service.sendCardInner(request, callback)
    }

    fun addPermission(request: MinutesEamPermissionModel?, callback: LoadCallback<MinutesCommonResponseModel>) {
        service.addPermission(request, callback)
    }

    /**
     * Each online call here has an offline twin right after it: for languages, paragraph
     * translation and keyword translation. The twin takes the same types and reaches the service's
     * matching offlineFlashMinutes method.
     */
    fun minutesSupportLanguages(request: MinutesLanguageRequestModel?, callback: LoadCallback<MinutesLanguageResponseModel?>) {
        service.minutesSupportLanguages(request, callback)
    }

    fun offlineFlashMinutesSupportLanguages(request: MinutesLanguageRequestModel?, callback: LoadCallback<MinutesLanguageResponseModel?>) {
        service.offlineFlashMinutesSupportLanguages(request, callback)
    }

    fun minutesParagraphOrigin(request: MinutesParagraphOriginRequestModel?, callback: LoadCallback<MinutesParagraphOriginResponseModel?>) {
        service.minutesParagraphOrigin(request, callback)
    }

    fun updateMinutesTitle(request: MinutesUpdateRequestModel?, callback: LoadCallback<MinutesLastModifiedResponseModel>) {
        service.updateMinutesTitle(request, callback)
    }

    fun deleteMinutes(request: com.alibaba.dingtalk.flashminutes.idl.model.MinutesDeleteRequestModel?, callback: LoadCallback<MinutesCommonResponseModel>) {
        service.deleteMinutes(request, callback)
    }

    fun queryExportStatus(request: com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId?, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportStatusResponseModel>) {
        service.queryExportStatus(request, callback)
    }

    /**
     * This is one of the two overrides of IFlashMinutesRpcService in this class: the interface
     * calls it getFlashMinutesWordsList, but the service method it reaches is
     * minutesParagraphList.
     */
    override fun getFlashMinutesWordsList(request: MinutesParagraphRequestModel?, callback: LoadCallback<MinutesParagraphResponseModel>) {
        service.minutesParagraphList(request, callback)
    }

    /**
     * This is the offline counterpart, with the same request and response types, and it reaches
     * offlineFlashMinutesParagraphList.
     */
    override fun getOfflineFlashMinutesWordsList(request: MinutesParagraphRequestModel?, callback: LoadCallback<MinutesParagraphResponseModel>) {
        service.offlineFlashMinutesParagraphList(request, callback)
    }

    /**
     * It answers with the same MinutesParagraphResponseModel as the paragraph list, though its
     * request is a translate model.
     */
    fun minutesParagraphTranslateList(request: MinutesParagraphTranslateRequestModel?, callback: LoadCallback<MinutesParagraphResponseModel>) {
        service.minutesParagraphTranslateList(request, callback)
    }

    fun offlineFlashMinutesParagraphTranslateList(request: MinutesParagraphTranslateRequestModel?, callback: LoadCallback<MinutesParagraphResponseModel>) {
        service.offlineFlashMinutesParagraphTranslateList(request, callback)
    }

    fun minutesKeyWordsTranslate(request: MinutesKeyWordsTranslateRequestModel?, callback: LoadCallback<MinutesKeyWordsTranslateResponseModel>) {
        service.minutesKeyWordsTranslate(request, callback)
    }

    fun offlineFlashMinutesKeyWordsTranslate(request: MinutesKeyWordsTranslateRequestModel?, callback: LoadCallback<MinutesKeyWordsTranslateResponseModel>) {
        service.offlineFlashMinutesKeyWordsTranslate(request, callback)
    }

    fun queryPlayInfo(request: com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfoRequest?, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo>) {
        service.queryPlayInfo(request, callback)
    }

    fun minutesListAll(request: com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest?, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse>) {
        service.minutesListAll(request, callback)
    }

    fun minutesShareList(request: com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel?, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel>) {
        service.minutesShareList(request, callback)
    }

    /**
     * Like service, this is a getter that looks OfflineFlashMinutesIService up anew on every
     * access; every call from here down uses it.
     */
    private val offlineService: OfflineFlashMinutesIService
        get() = ServiceLocator.get(OfflineFlashMinutesIService::class.java)

    fun createFlashMinutes(request: com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesRequest, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesResponse>) {
        // The service gets three things: the request, a value that RequestHeaderFilter.headerOf
        // builds from the callback and the name "corpId", and the callback itself.
        offlineService.createFlashMinutes(request, RequestHeaderFilter.headerOf(callback, "corpId"), callback)
    }

    fun generateToken(taskId: Long?, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.GenerateTokenResponse>) {
        // The nullable task id is passed on its own; no header value is built here or in preStart.
        offlineService.generateToken(taskId, callback)
    }

    fun preStart(token: String?, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.PreResponse>) {
        offlineService.preStart(token, callback)
    }

    fun uploadRecordV2(request: com.alibaba.dingtalk.flashminutes.idl.model.UploadRequest, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse>) {
        // uploadRecordV2, endRecord and the token-based endMinutes build their header value from
        // the name "uip"; createFlashMinutes alone uses "corpId".
        offlineService.uploadRecordV2(request, RequestHeaderFilter.headerOf(callback, "uip"), callback)
    }

    fun endRecord(request: com.alibaba.dingtalk.flashminutes.idl.model.EndRecordRequest, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse>) {
        offlineService.endRecord(request, RequestHeaderFilter.headerOf(callback, "uip"), callback)
    }

    /** Ends the offline recording that the token names: its audio is all uploaded. */
    fun endMinutes(token: String?, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse>) {
        // This reaches endOfflineMinutes with a "uip" header value, whereas endMinutesWhenLogOut
        // below sends just the token and callback.
        offlineService.endOfflineMinutes(token, RequestHeaderFilter.headerOf(callback, "uip"), callback)
    }

    fun endMinutesWhenLogOut(token: String?, callback: LoadCallback<com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse>) {
        offlineService.endMinutesWhenLogOut(token, callback)
    }

    @Suppress("UNCHECKED_CAST")
    fun queryRecordingMinutes(callback: LoadCallback<out com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse?>) {
        // It makes the same unchecked cast as the request-based endMinutes, to RequestHandler of
        // QueryUidMinutesResponse. There is no request, so only the callback is sent.
        offlineService.queryRecordingMinutes(callback as com.selrovel.idl.client.RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse>)
    }

    fun recordError(request: com.alibaba.dingtalk.flashminutes.idl.model.RecordErrorRequest, uip: String?, callback: LoadCallback<Void>) {
        // Here the caller supplies the uip value directly, rather than RequestHeaderFilter
        // building it from the callback as in the other uip calls.
        offlineService.recordError(request, uip, callback)
    }
}
