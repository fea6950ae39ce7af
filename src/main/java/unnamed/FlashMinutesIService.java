/*
 * Declares the server calls of the minutes service as an SRemote interface. Each method takes a
 * request and a RequestHandler typed by its response model, returns nothing, and so hands back its
 * result only through that handler. Several calls come in pairs that share request and response
 * types: an offline form beside the plain one (support languages, paragraph list, paragraph
 * translate list, keywords translate), and a V2 form beside the first (speaker list, link
 * deletion). The interface keeps no state of its own.
 */
package unnamed;

import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestV2;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2;
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResUserResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MoveOutTempStorageRequest;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's minutes service. */
public interface FlashMinutesIService extends SRemote {
    /**
     * Both the request and the task detail model it answers with carry the V2 form.
     */
    void minutesDetailV2(MinutesDetailRequestV2 request, RequestHandler<MinutesTaskDetailModelV2> handler);

    void listAttachment(ListAttachmentRequestModel request, RequestHandler<ListAttachmentResponseModel> handler);

    void separateStatus(SeparateSpeakerRequest request, RequestHandler<SeparateSpeakerResponse> handler);

    void queryAudioSegments(AudioSegmentsRequest request, RequestHandler<AudioSegmentsResponse> handler);

    /**
     * This call shares MinutesEamPermissionModel with addPermission, resourceAdmin and
     * getPermissionInfo; only this one and addPermission answer with the common response model.
     */
    void applyPermission(MinutesEamPermissionModel request, RequestHandler<MinutesCommonResponseModel> handler);

    void checkUserAdmin(CheckUserAdminRequest request, RequestHandler<CheckUserAdminResponse> handler);

    void endMinutes(FlashMinutesEndRequest request, RequestHandler<FlashMinutesEndResponse> handler);

    /**
     * The handler is typed Void, so the call brings back no result model.
     */
    void moveOutTempStorage(MoveOutTempStorageRequest request, RequestHandler<Void> handler);

    /**
     * Same request model as the permission calls, but it answers with a resource-user model.
     */
    void resourceAdmin(MinutesEamPermissionModel request, RequestHandler<MinutesResUserResponseModel> handler);

    void searchParagraph(MinutesSearchParagraphRequestModel request, RequestHandler<MinutesSearchParagraphResponseModel> handler);

    void createFeedback(com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackResponseModel> handler);

    /**
     * TokenAndTaskId is shared with queryExportStatus; here it yields a keyword result.
     */
    void queryKeyword(com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.QueryKeywordResult> handler);

    void minutesSpeakerList(com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListResponseModel> handler);

    /**
     * Same request as minutesSpeakerList but a different response type, so a caller moving between
     * the two needs a handler of the other type.
     */
    void minutesSpeakerListV2(com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerResponse> handler);

    /**
     * Answers only with the common response model; queryExportStatus takes a TokenAndTaskId for
     * the export state.
     */
    void exportToDingDoc(com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportRequestModel request,
            RequestHandler<MinutesCommonResponseModel> handler);

    /**
     * MinutesLinkRequestModel serves four calls: the two doc calls answer with
     * MinutesDocResponseModel, the two link deletions with MinutesLinkResponseModel.
     */
    void createMinutesDoc(com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel> handler);

    void deleteMinutesDoc(com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel> handler);

    void deleteLink(com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel> handler);

    /**
     * Same request and response types as deleteLink, so a caller can switch between the two
     * without changing its handler.
     */
    void deleteLinkV2(com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel> handler);

    /**
     * Shares its request and last-modified response types with updateMinutesTitle.
     */
    void offlineFlashMinutesUpdate(com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel> handler);

    void createMinutesByLiveReplay(com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveDetailModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveCreateResponse> handler);

    void getLightInfoByRoomId(com.alibaba.dingtalk.flashminutes.idl.model.LightInfoByRoomIdRequest request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.LightInfoByRoomIdResponse> handler);

    /**
     * The only call here that takes a bare String id instead of a request model.
     */
    void getMinutesDoc(String minutesId,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocResultModel> handler);

    /**
     * Answers with the same doc result model as getMinutesDoc.
     */
    void createConfMinutesDoc(com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocReqModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocResultModel> handler);

    /**
     * The request model carries no version, while the response is the V2 model.
     */
    void queryBizMinutesV3(com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesRequest request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesResponseV2> handler);

    /**
     * MinutesEamMultiUserModel is shared with sendCardInner; this call answers with a permission
     * check model.
     */
    void checkPermission(com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamMultiUserModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionCheckResponseModel> handler);

    /**
     * Same request as applyPermission, but it answers with a permission panel model.
     */
    void getPermissionInfo(MinutesEamPermissionModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel> handler);

    /**
     * Answers with the common response model, not with a model of its own.
     */
    void sendCardInner(com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamMultiUserModel request,
            RequestHandler<MinutesCommonResponseModel> handler);

    void addPermission(MinutesEamPermissionModel request, RequestHandler<MinutesCommonResponseModel> handler);

    void minutesSupportLanguages(com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageResponseModel> handler);

    /**
     * Offline twin of minutesSupportLanguages with identical request and response types.
     */
    void offlineFlashMinutesSupportLanguages(com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageResponseModel> handler);

    void minutesParagraphOrigin(com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginResponseModel> handler);

    /**
     * Uses the same request and response types as offlineFlashMinutesUpdate.
     */
    void updateMinutesTitle(com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel> handler);

    void deleteMinutes(com.alibaba.dingtalk.flashminutes.idl.model.MinutesDeleteRequestModel request,
            RequestHandler<MinutesCommonResponseModel> handler);

    /**
     * Shares TokenAndTaskId with queryKeyword.
     */
    void queryExportStatus(com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportStatusResponseModel> handler);

    /**
     * This call, its offline form and both translate lists all answer with
     * MinutesParagraphResponseModel, so one handler type serves all four.
     */
    void minutesParagraphList(com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel> handler);

    /**
     * Same request type as minutesParagraphList.
     */
    void offlineFlashMinutesParagraphList(com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel> handler);

    /**
     * The request differs from the plain paragraph list; the response type is the same.
     */
    void minutesParagraphTranslateList(com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphTranslateRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel> handler);

    /**
     * Offline twin of minutesParagraphTranslateList with identical types.
     */
    void offlineFlashMinutesParagraphTranslateList(com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphTranslateRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel> handler);

    void minutesKeyWordsTranslate(com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateResponseModel> handler);

    /**
     * Offline twin of minutesKeyWordsTranslate with identical request and response types.
     */
    void offlineFlashMinutesKeyWordsTranslate(com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateResponseModel> handler);

    /**
     * The response type is QueryPlayInfo, without a Response suffix.
     */
    void queryPlayInfo(com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfoRequest request, RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo> handler);

    /**
     * The request and response types are used by this call only.
     */
    void minutesListAll(com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse> handler);

    /**
     * Answers with a share list model of its own.
     */
    void minutesShareList(com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel request,
            RequestHandler<com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel> handler);
}
