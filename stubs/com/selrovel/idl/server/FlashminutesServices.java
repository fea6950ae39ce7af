// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.dingtalk.flashminutes.idl.model.AttachmentModel;
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestV2;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerResponse;

import com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesFeedbackModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResUserResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSentenceModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesWordModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordTranslateModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesKeyWordsTranslateResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphTranslateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDeleteRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportStatusResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLanguageResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphOriginResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamMultiUserModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionCheckResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesResponseV2;
import com.alibaba.dingtalk.flashminutes.idl.model.LightInfoByRoomIdRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.LightInfoByRoomIdResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveCreateResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveDetailModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocReqModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocResultModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryKeywordResult;
import com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId;
import com.alibaba.dingtalk.flashminutes.idl.model.MoveOutTempStorageRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.SearchParagraphResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FlashminutesServices {
    private FlashminutesServices() {
    }

    static void register(LocalServer server) {
        registerOffline(server);
        // minutes records by uuid ("minutes"); a task id finds its record through "minutes_task"
        server.register("FlashMinutesIService", "minutesDetailV2", (s, args) -> {
            MinutesDetailRequestV2 request = (MinutesDetailRequestV2) args[0];
            Object uuid = request.uuid;
            if (uuid == null && request.taskId != null) {
                uuid = s.table("minutes_task").get(request.taskId);
            }
            PortalTaskModel record = uuid == null ? null : (PortalTaskModel) s.table("minutes").get(uuid);
            if (record == null) {
                throw new LocalServer.ServerError("404", "minutes not found");
            }
            // a record that breaks the rules is held back
            if (Boolean.TRUE.equals(record.isPunished)) {
                throw new LocalServer.ServerError("700", "minutes held back for their content");
            }
            MinutesTaskDetailModelV2 detail = new MinutesTaskDetailModelV2();
            detail.data = record;
            // another user's record whose rights are set ("minutes_policies") and that the reader holds
            // none of, nor is open ("minutes_open"), is named only (uuid, task, type, org, creator);
            // sameOrg by the org's members ("org_members")
            Long reader = com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid();
            Object rights = record.taskId == null ? null : s.table("minutes_policies").get(record.taskId);
            if (record.creatorUid != null && !record.creatorUid.equals(String.valueOf(reader))
                    && rights instanceof Map && !((Map<?, ?>) rights).isEmpty() && !((Map<?, ?>) rights).containsKey(reader)
                    && !s.table("minutes_open").containsKey(record.taskId)) {
                PortalTaskModel named = new PortalTaskModel();
                named.uuid = record.uuid;
                named.taskId = record.taskId;
                named.bizType = record.bizType;
                named.originBizType = record.originBizType;
                named.orgId = record.orgId;
                named.orgName = record.orgName;
                named.creatorUid = record.creatorUid;
                detail.data = named;
                detail.hasPermission = false;
                Object members = record.orgId == null ? null : s.table("org_members").get(record.orgId);
                detail.sameOrg = members instanceof java.util.Collection && ((java.util.Collection<?>) members).contains(reader);
            }
            return detail;
        });
        // the documents attached to a record, by its uuid ("minutes_attachments": a list)
        server.register("FlashMinutesIService", "listAttachment", (s, args) -> {
            ListAttachmentRequestModel request = (ListAttachmentRequestModel) args[0];
            ListAttachmentResponseModel response = new ListAttachmentResponseModel();
            Object items = request.uuid == null ? null : s.table("minutes_attachments").get(request.uuid);
            @SuppressWarnings("unchecked")
            List<AttachmentModel> list = items == null ? new ArrayList<>() : new ArrayList<>((List<AttachmentModel>) items);
            response.itemList = list;
            return response;
        });
        // the speaker separation status of an offline record, by its uuid ("minutes_separate"; 3 when done)
        server.register("FlashMinutesIService", "separateStatus", (s, args) -> {
            SeparateSpeakerRequest request = (SeparateSpeakerRequest) args[0];
            if (request.uuid == null || !s.table("minutes").containsKey(request.uuid)) {
                throw new LocalServer.ServerError("404", "minutes not found");
            }
            SeparateSpeakerResponse response = new SeparateSpeakerResponse();
            response.separateStatus = (Integer) s.table("minutes_separate").getOrDefault(request.uuid, 0);
            return response;
        });
        // the speech segments of a record's audio, by its uuid ("minutes_audio_segments"); until they
        // are stored the answer says they are still being found (status 1)
        server.register("FlashMinutesIService", "queryAudioSegments", (s, args) -> {
            AudioSegmentsRequest request = (AudioSegmentsRequest) args[0];
            if (request.uuid == null || !s.table("minutes").containsKey(request.uuid)) {
                throw new LocalServer.ServerError("504", "minutes deleted");
            }
            Object stored = s.table("minutes_audio_segments").get(request.uuid);
            if (stored != null) {
                return stored;
            }
            AudioSegmentsResponse response = new AudioSegmentsResponse();
            response.audioSegmentsStatus = 1;
            return response;
        });

        // ending a task's recording: "minutes_ended" keeps the ended task ids, and the record's status becomes 4
        server.register("FlashMinutesIService", "endMinutes", (s, args) -> {
            FlashMinutesEndRequest request = (FlashMinutesEndRequest) args[0];
            if (request.taskIdList != null) {
                for (Long taskId : request.taskIdList) {
                    s.table("minutes_ended").put(taskId, Boolean.TRUE);
                    // the record is ended now (status 4)
                    for (Object stored : s.table("minutes").values()) {
                        if (stored instanceof PortalTaskModel && taskId.equals(((PortalTaskModel) stored).taskId)) {
                            ((PortalTaskModel) stored).status = 4;
                        }
                    }
                }
            }
            FlashMinutesEndResponse response = new FlashMinutesEndResponse();
            response.statusCode = 200;
            return response;
        });
        // a record leaves temporary storage ("minutes_saved"), unless its org's storage is full
        // ("org_storage_full": org id -> the error code to answer with)
        server.register("FlashMinutesIService", "moveOutTempStorage", (s, args) -> {
            MoveOutTempStorageRequest request = (MoveOutTempStorageRequest) args[0];
            PortalTaskModel record = request.uuid == null ? null : (PortalTaskModel) s.table("minutes").get(request.uuid);
            if (record == null) {
                throw new LocalServer.ServerError("404", "minutes not found");
            }
            Object full = record.orgId == null ? null : s.table("org_storage_full").get(record.orgId);
            if (full != null) {
                throw new LocalServer.ServerError((String) full, "storage full");
            }
            s.table("minutes_saved").put(request.uuid, Boolean.TRUE);
            return null;
        });
        // whether the user administers the org ("org_admin": org id -> the admin's uid and nick)
        server.register("FlashMinutesIService", "checkUserAdmin", (s, args) -> {
            CheckUserAdminRequest request = (CheckUserAdminRequest) args[0];
            String[] admin = (String[]) s.table("org_admin").get(request.orgId);
            com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminResponse response =
                    new com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminResponse();
            Object current = s.table("session").get("uid");
            response.isAdmin = admin != null && admin[0].equals(String.valueOf(current));
            response.adminNickName = admin == null || response.isAdmin ? null : admin[1];
            return response;
        });
        // a permission request is kept under its task id ("minutes_permission_applies"); the task's
        // permission holders are in "minutes_permission_users"
        server.register("FlashMinutesIService", "applyPermission", (s, args) -> {
            MinutesEamPermissionModel request = (MinutesEamPermissionModel) args[0];
            MinutesCommonResponseModel response = new MinutesCommonResponseModel();
            if (request == null || request.taskId == null) {
                response.statusCode = 400;
                response.message = "no task";
                return response;
            }
            @SuppressWarnings("unchecked")
            List<MinutesEamPermissionModel> applies = (List<MinutesEamPermissionModel>)
                    s.table("minutes_permission_applies").computeIfAbsent(request.taskId, k -> new ArrayList<>());
            applies.add(request);
            response.statusCode = 200;
            return response;
        });
        server.register("FlashMinutesIService", "resourceAdmin", (s, args) -> {
            MinutesEamPermissionModel request = (MinutesEamPermissionModel) args[0];
            MinutesResUserResponseModel response = new MinutesResUserResponseModel();
            if (request == null || request.taskId == null) {
                response.statusCode = 400;
                response.message = "no task";
                return response;
            }
            Object users = s.table("minutes_permission_users").get(request.taskId);
            @SuppressWarnings("unchecked")
            List<MinutesEamUserModel> list = users == null ? new ArrayList<>() : new ArrayList<>((List<MinutesEamUserModel>) users);
            response.data = list;
            response.statusCode = 200;
            return response;
        });
        // the paragraphs of a task ("minutes_paragraphs": task id -> paragraphs) that hold the keyword
        server.register("FlashMinutesIService", "searchParagraph", (s, args) -> {
            MinutesSearchParagraphRequestModel request = (MinutesSearchParagraphRequestModel) args[0];
            MinutesSearchParagraphResponseModel response = new MinutesSearchParagraphResponseModel();
            Object stored = request.taskId == null ? null : s.table("minutes_paragraphs").get(request.taskId);
            if (stored == null || request.keyword == null || request.keyword.isEmpty()) {
                response.statusCode = 404;
                response.message = "nothing to search";
                return response;
            }
            response.data = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<MinutesParagraphModel> paragraphs = (List<MinutesParagraphModel>) stored;
            for (MinutesParagraphModel paragraph : paragraphs) {
                Long start = firstWordWith(paragraph, request.keyword);
                if (start != null) {
                    SearchParagraphResultModel result = new SearchParagraphResultModel();
                    result.uuid = paragraph.uuid;
                    result.wordStartTime = start;
                    response.data.add(result);
                }
            }
            response.statusCode = 200;
            return response;
        });
        // a reader's feedback on a task's transcript, kept under the task id ("minutes_feedback")
        server.register("FlashMinutesIService", "createFeedback", (s, args) -> {
            MinutesCreateFeedbackRequestModel request = (MinutesCreateFeedbackRequestModel) args[0];
            MinutesCreateFeedbackResponseModel response = new MinutesCreateFeedbackResponseModel();
            if (request == null || request.taskId == null || request.score == null
                    || request.score < 1 || request.score > 5) {
                response.statusCode = 400;
                response.message = "invalid feedback";
                return response;
            }
            MinutesFeedbackModel feedback = new MinutesFeedbackModel();
            feedback.score = request.score;
            feedback.scoreText = request.scoreText;
            s.table("minutes_feedback").put(request.taskId, request);
            response.feedback = feedback;
            response.statusCode = 200;
            return response;
        });
        // a task's keywords ("minutes_keywords": task id -> keywords); a task that is known
        // ("minutes_keywords_pending") but has none yet is still making them
        server.register("FlashMinutesIService", "queryKeyword", (s, args) -> {
            TokenAndTaskId request = (TokenAndTaskId) args[0];
            QueryKeywordResult response = new QueryKeywordResult();
            if (request == null || request.taskId == null) {
                response.statusCode = 400;
                response.message = "no task";
                return response;
            }
            Object keywords = s.table("minutes_keywords").get(request.taskId);
            response.statusCode = 200;
            if (keywords != null) {
                @SuppressWarnings("unchecked")
                List<String> list = new ArrayList<>((List<String>) keywords);
                response.genKeywordsStatus = 1;
                response.keywords = list;
            } else {
                response.genKeywordsStatus = s.table("minutes_keywords_pending").containsKey(request.taskId) ? 0 : 2;
            }
            return response;
        });
        // the speakers told apart in a record, by its uuid ("minutes_speakers": uuid -> speakers);
        // the first form names the record by its task ("minutes_task": task id -> uuid)
        server.register("FlashMinutesIService", "minutesSpeakerList", (s, args) -> {
            MinutesSpeakerListRequestModel request = (MinutesSpeakerListRequestModel) args[0];
            MinutesSpeakerListResponseModel response = new MinutesSpeakerListResponseModel();
            Object uuid = request == null || request.taskId == null ? null : s.table("minutes_task").get(request.taskId);
            if (uuid == null) {
                response.statusCode = 404;
                response.message = "minutes not found";
                return response;
            }
            response.speakerList = speakersOf(s, uuid);
            response.statusCode = 200;
            return response;
        });
        server.register("FlashMinutesIService", "minutesSpeakerListV2", (s, args) -> {
            MinutesSpeakerListRequestModel request = (MinutesSpeakerListRequestModel) args[0];
            if (request == null || request.uuid == null || !s.table("minutes").containsKey(request.uuid)) {
                throw new LocalServer.ServerError("404", "minutes not found");
            }
            MinutesSpeakerResponse response = new MinutesSpeakerResponse();
            response.speakerList = speakersOf(s, request.uuid);
            return response;
        });
        // an export of a task's transcript to a document is kept under the task id
        // ("minutes_exports") and makes the record's document; a task that is not known is gone (504)
        server.register("FlashMinutesIService", "exportToDingDoc", (s, args) -> {
            MinutesExportRequestModel request = (MinutesExportRequestModel) args[0];
            if (request == null || request.taskId == null || !s.table("minutes_task").containsKey(request.taskId)) {
                throw new LocalServer.ServerError("504", "minutes deleted");
            }
            s.table("minutes_exports").put(request.taskId, request);
            minutesDoc(recordOfTask(s, request.taskId));
            MinutesCommonResponseModel response = new MinutesCommonResponseModel();
            response.statusCode = 200;
            return response;
        });
        // a task's minutes document is its record's docDetail; the other links are the record's links
        server.register("FlashMinutesIService", "createMinutesDoc", (s, args) -> {
            PortalTaskModel record = recordOfTask(s, (MinutesLinkRequestModel) args[0]);
            MinutesDocResponseModel response = new MinutesDocResponseModel();
            if (record == null) {
                response.statusCode = 404;
                response.message = "minutes not found";
                return response;
            }
            response.data = minutesDoc(record);
            response.statusCode = 200;
            return response;
        });
        server.register("FlashMinutesIService", "deleteMinutesDoc", (s, args) -> {
            PortalTaskModel record = recordOfTask(s, (MinutesLinkRequestModel) args[0]);
            MinutesDocResponseModel response = new MinutesDocResponseModel();
            if (record == null) {
                response.statusCode = 404;
                response.message = "minutes not found";
                return response;
            }
            record.docDetail = null;
            response.statusCode = 200;
            return response;
        });
        LocalServer.Method deleteLink = (s, args) -> {
            MinutesLinkRequestModel request = (MinutesLinkRequestModel) args[0];
            PortalTaskModel record = recordOfTask(s, request);
            MinutesLinkResponseModel response = new MinutesLinkResponseModel();
            if (record == null) {
                response.statusCode = 404;
                response.message = "minutes not found";
                return response;
            }
            if (record.docDetail != null && request.linkId != null && request.linkId.equals(record.docDetail.linkId)) {
                record.docDetail = null;
            }
            List<MinutesLinkModel> left = new ArrayList<>();
            if (record.links != null) {
                for (MinutesLinkModel link : record.links) {
                    if (request.linkId == null || !request.linkId.equals(link.linkId)) {
                        left.add(link);
                    }
                }
            }
            record.links = left;
            response.links = new ArrayList<>(left);
            response.statusCode = 200;
            return response;
        };
        server.register("FlashMinutesIService", "deleteLink", deleteLink);
        server.register("FlashMinutesIService", "deleteLinkV2", deleteLink);
        // a task's title: only its creator may rename it ("100" otherwise)
        LocalServer.Method rename = (s, args) -> {
            MinutesUpdateRequestModel request = (MinutesUpdateRequestModel) args[0];
            PortalTaskModel record = request == null ? null : recordOfTask(s, request.taskId);
            if (record == null) {
                throw new LocalServer.ServerError("404", "minutes not found");
            }
            if (record.creatorUid != null && !record.creatorUid.equals(request.creator)) {
                throw new LocalServer.ServerError("100", "no edit permission");
            }
            record.title = request.title;
            MinutesLastModifiedResponseModel response = new MinutesLastModifiedResponseModel();
            response.lastModified = System.currentTimeMillis();
            response.statusCode = 200;
            return response;
        };
        server.register("FlashMinutesIService", "offlineFlashMinutesUpdate", rename);
        server.register("FlashMinutesIService", "updateMinutesTitle", rename);
        // a record is deleted with its task; only its creator may delete it ("100" otherwise)
        server.register("FlashMinutesIService", "deleteMinutes", (s, args) -> {
            MinutesDeleteRequestModel request = (MinutesDeleteRequestModel) args[0];
            PortalTaskModel record = request == null ? null
                    : request.uuid != null ? (PortalTaskModel) s.table("minutes").get(request.uuid)
                    : recordOfTask(s, request.taskId);
            if (record == null) {
                throw new LocalServer.ServerError("404", "minutes not found");
            }
            s.table("minutes").remove(record.uuid);
            if (record.taskId != null) {
                s.table("minutes_task").remove(record.taskId);
            }
            MinutesCommonResponseModel response = new MinutesCommonResponseModel();
            response.statusCode = 200;
            return response;
        });
        // an export ("minutes_exports") is done once its record has its document; until then it runs;
        // an export whose minutes are gone has failed
        server.register("FlashMinutesIService", "queryExportStatus", (s, args) -> {
            TokenAndTaskId request = (TokenAndTaskId) args[0];
            MinutesExportStatusResponseModel response = new MinutesExportStatusResponseModel();
            if (request == null || !s.table("minutes_exports").containsKey(request.taskId)) {
                response.exportStatus = 3;
                response.message = "no export";
            } else {
                PortalTaskModel record = recordOfTask(s, request.taskId);
                boolean made = record != null && record.docDetail != null && record.docDetail.url != null;
                response.exportStatus = made ? 2 : 3;
                response.message = record == null ? "minutes deleted" : made ? null : "document deleted";
                response.docUrl = made ? record.docDetail.url : null;
            }
            response.statusCode = 200;
            return response;
        });
        // minutes of a live replay: one record per live ("minutes_live": live uuid -> record uuid),
        // converting (status 1) until the server's work on it is done
        server.register("FlashMinutesIService", "createMinutesByLiveReplay", (s, args) -> {
            MinutesLiveDetailModel request = (MinutesLiveDetailModel) args[0];
            MinutesLiveCreateResponse response = new MinutesLiveCreateResponse();
            if (request == null || request.liveUuid == null) {
                response.statusCode = 400;
                response.message = "no live";
                return response;
            }
            Object uuid = s.table("minutes_live").get(request.liveUuid);
            if (uuid == null) {
                PortalTaskModel record = new PortalTaskModel();
                record.uuid = java.util.UUID.randomUUID().toString();
                long taskId = s.table("minutes_task").size() + 1;
                while (s.table("minutes_task").containsKey(taskId)) {
                    taskId++;
                }
                record.taskId = taskId;
                record.title = request.title;
                record.bizType = 3;
                record.originBizType = 3;
                record.creatorUid = request.uid == null ? null : String.valueOf(request.uid);
                record.startTime = request.startTime;
                record.status = 1;
                s.table("minutes").put(record.uuid, record);
                s.table("minutes_task").put(record.taskId, record.uuid);
                s.table("minutes_live").put(request.liveUuid, record.uuid);
                uuid = record.uuid;
            }
            PortalTaskModel record = (PortalTaskModel) s.table("minutes").get(uuid);
            response.uuid = record.uuid;
            response.status = record.status;
            response.statusCode = 200;
            return response;
        });
        // the minutes recorded in a conference room ("conf_minutes": room id -> record uuid;
        // "minutes_size": record uuid -> bytes)
        server.register("FlashMinutesIService", "getLightInfoByRoomId", (s, args) -> {
            LightInfoByRoomIdRequest request = (LightInfoByRoomIdRequest) args[0];
            Object uuid = request == null || request.roomId == null ? null : s.table("conf_minutes").get(request.roomId);
            PortalTaskModel record = uuid == null ? null : (PortalTaskModel) s.table("minutes").get(uuid);
            if (record == null) {
                throw new LocalServer.ServerError("404", "no minutes in this room");
            }
            LightInfoByRoomIdResponse response = new LightInfoByRoomIdResponse();
            response.title = record.title;
            response.uuid = record.uuid;
            response.size = (Long) s.table("minutes_size").get(record.uuid);
            response.startTime = record.startTime;
            return response;
        });
        // a record's minutes document, by the record's uuid
        server.register("FlashMinutesIService", "getMinutesDoc", (s, args) -> {
            PortalTaskModel record = args[0] == null ? null : (PortalTaskModel) s.table("minutes").get(args[0]);
            if (record == null || record.docDetail == null) {
                throw new LocalServer.ServerError("404", "no minutes document");
            }
            MoziMinutesDocResultModel response = new MoziMinutesDocResultModel();
            response.fileName = record.docDetail.title;
            response.operatorName = record.docDetail.ownerNick;
            response.iconUrl = record.docDetail.iconUrl;
            response.url = record.docDetail.url;
            return response;
        });
        // a conference's minutes document, made on the first ask ("conf_docs": conference id -> url)
        server.register("FlashMinutesIService", "createConfMinutesDoc", (s, args) -> {
            MoziMinutesDocReqModel request = (MoziMinutesDocReqModel) args[0];
            if (request == null || request.conferenceId == null || request.conferenceId.isEmpty()) {
                throw new LocalServer.ServerError("400", "no conference");
            }
            MoziMinutesDocResultModel response = new MoziMinutesDocResultModel();
            response.url = (String) s.table("conf_docs").computeIfAbsent(request.conferenceId,
                    id -> "https://docs.example/conference/" + id);
            return response;
        });
        // the recording tasks of a business object ("biz_minutes": "type:order" -> tasks)
        server.register("FlashMinutesIService", "queryBizMinutesV3", (s, args) -> {
            QueryBizMinutesRequest request = (QueryBizMinutesRequest) args[0];
            QueryBizMinutesResponseV2 response = new QueryBizMinutesResponseV2();
            Object tasks = request == null ? null : s.table("biz_minutes").get(request.businessType + ":" + request.businessOrder);
            @SuppressWarnings("unchecked")
            List<FlashTaskDetailV2> list = tasks == null ? new ArrayList<>() : new ArrayList<>((List<FlashTaskDetailV2>) tasks);
            response.details = list;
            response.statusCode = 200;
            return response;
        });
        // rights on a task: "minutes_policies" (task id -> member id -> policy: 1 manage, 2 edit,
        // 3 view and download, 4 view), the org's members ("org_members": org id -> member ids),
        // members an org's realm keeps out ("realm_blocked": member id -> org name), tasks open to
        // others ("minutes_open") and tasks whose viewers may share them on ("minutes_share_on")
        server.register("FlashMinutesIService", "checkPermission", (s, args) -> {
            MinutesEamMultiUserModel request = (MinutesEamMultiUserModel) args[0];
            MinutesPermissionCheckResponseModel response = new MinutesPermissionCheckResponseModel();
            response.normalUsers = new ArrayList<>();
            response.orgNormalUsers = new ArrayList<>();
            response.outOrgNormalUsers = new ArrayList<>();
            response.orgNoPermissionUsers = new ArrayList<>();
            response.outOrgNoPermissionUsers = new ArrayList<>();
            response.realmNoPermissionUsers = new ArrayList<>();
            if (request != null && request.data != null) {
                for (MinutesEamPermissionModel target : request.data) {
                    MinutesEamUserModel user = new MinutesEamUserModel();
                    user.memberId = target.memberId == null ? 0 : target.memberId;
                    user.memberType = target.memberType;
                    Object realm = s.table("realm_blocked").get(target.memberId);
                    if (realm != null) {
                        response.realmNoPermissionUsers.add(user);
                        response.realmOrgName = (String) realm;
                        continue;
                    }
                    user.policyId = policies(s, target.taskId).get(target.memberId);
                    Object members = s.table("org_members").get(target.orgId);
                    boolean inOrg = "CONVERSATION".equals(target.memberType)
                            || (members instanceof java.util.Collection && ((java.util.Collection<?>) members).contains(target.memberId));
                    if (user.policyId != null) {
                        response.normalUsers.add(user);
                        (inOrg ? response.orgNormalUsers : response.outOrgNormalUsers).add(user);
                    } else {
                        (inOrg ? response.orgNoPermissionUsers : response.outOrgNoPermissionUsers).add(user);
                    }
                }
            }
            if (response.outOrgNoPermissionUsers.isEmpty()) {
                response.outOrgNoPermissionUsers = null;
            }
            response.statusCode = 200;
            return response;
        });
        server.register("FlashMinutesIService", "getPermissionInfo", (s, args) -> {
            MinutesEamPermissionModel request = (MinutesEamPermissionModel) args[0];
            if (request == null || request.taskId == null) {
                throw new LocalServer.ServerError("400", "no task");
            }
            MinutesPermissionPanelResponseModel response = new MinutesPermissionPanelResponseModel();
            response.orgUsers = new ArrayList<>();
            response.conversationUsers = new ArrayList<>();
            response.normalUsers = new ArrayList<>();
            Map<Object, Long> policies = policies(s, request.taskId);
            for (Map.Entry<Object, Long> entry : policies.entrySet()) {
                MinutesEamUserModel user = new MinutesEamUserModel();
                user.memberId = ((Number) entry.getKey()).longValue();
                user.policyId = entry.getValue();
                Object type = s.table("member_types").get(entry.getKey());
                user.memberType = type == null ? "USER" : (String) type;
                ("ORG".equals(user.memberType) ? response.orgUsers
                        : "CONVERSATION".equals(user.memberType) ? response.conversationUsers : response.normalUsers).add(user);
            }
            response.currentUserPolityList = new ArrayList<>();
            Long mine = policies.get(request.memberId);
            if (mine != null) {
                response.currentUserPolityList.add(mine);
            }
            response.openPermission = s.table("minutes_open").containsKey(request.taskId);
            response.sharePermission = s.table("minutes_share_on").containsKey(request.taskId);
            response.statusCode = 200;
            return response;
        });
        // a minutes card sent into the targets' chats ("minutes_cards": the requests, in order)
        server.register("FlashMinutesIService", "sendCardInner", (s, args) -> {
            MinutesEamMultiUserModel request = (MinutesEamMultiUserModel) args[0];
            if (request == null || request.data == null || request.data.isEmpty()) {
                throw new LocalServer.ServerError("400", "no target");
            }
            @SuppressWarnings("unchecked")
            List<MinutesEamMultiUserModel> cards = (List<MinutesEamMultiUserModel>)
                    s.table("minutes_cards").computeIfAbsent("sent", k -> new ArrayList<>());
            cards.add(request);
            MinutesCommonResponseModel response = new MinutesCommonResponseModel();
            response.statusCode = 200;
            return response;
        });
        server.register("FlashMinutesIService", "addPermission", (s, args) -> {
            MinutesEamPermissionModel request = (MinutesEamPermissionModel) args[0];
            if (request == null || request.taskId == null || request.memberId == null || request.policyId == null) {
                throw new LocalServer.ServerError("400", "invalid permission");
            }
            policies(s, request.taskId).put(request.memberId, request.policyId);
            if (request.memberType != null) {
                s.table("member_types").put(request.memberId, request.memberType);
            }
            MinutesCommonResponseModel response = new MinutesCommonResponseModel();
            response.statusCode = 200;
            return response;
        });
        // the languages a transcript can be translated into ("minutes_languages": a list), and a
        // translated paragraph's original text ("minutes_paragraph_origin": paragraph uuid -> text)
        LocalServer.Method languages = (s, args) -> {
            MinutesLanguageRequestModel request = (MinutesLanguageRequestModel) args[0];
            MinutesLanguageResponseModel response = new MinutesLanguageResponseModel();
            response.languages = new ArrayList<>();
            Object stored = s.table("minutes_languages").get("all");
            if (stored != null) {
                @SuppressWarnings("unchecked")
                List<MinutesLanguageModel> all = (List<MinutesLanguageModel>) stored;
                for (MinutesLanguageModel language : all) {
                    boolean source = request != null && language.langKey != null && language.langKey.equals(request.sourceLang);
                    if (!source || (request.needReturnSource != null && request.needReturnSource)) {
                        response.languages.add(language);
                    }
                }
            }
            response.statusCode = 200;
            return response;
        };
        server.register("FlashMinutesIService", "minutesSupportLanguages", languages);
        server.register("FlashMinutesIService", "offlineFlashMinutesSupportLanguages", languages);
        server.register("FlashMinutesIService", "minutesParagraphOrigin", (s, args) -> {
            MinutesParagraphOriginRequestModel request = (MinutesParagraphOriginRequestModel) args[0];
            MinutesParagraphOriginResponseModel response = new MinutesParagraphOriginResponseModel();
            Object text = request == null || request.paragraphUuid == null ? null
                    : s.table("minutes_paragraph_origin").get(request.paragraphUuid);
            if (text == null) {
                response.setStatusCode(404);
                return response;
            }
            MinutesParagraphOriginModel origin = new MinutesParagraphOriginModel();
            origin.setOriginText((String) text);
            response.setOriginModel(origin);
            response.setStatusCode(200);
            return response;
        });
        // a page of a task's paragraphs ("minutes_paragraphs": task id -> paragraphs), after the
        // paragraph the request names; translated ones under "task id:language"
        // ("minutes_paragraph_translations"); keywords with their translations likewise
        // ("minutes_keyword_translations"; in the source language, the task's "minutes_keywords")
        LocalServer.Method paragraphs = (s, args) -> {
            MinutesParagraphRequestModel request = (MinutesParagraphRequestModel) args[0];
            if (request == null || request.taskId == null) {
                throw new LocalServer.ServerError("400", "no task");
            }
            Object key = request instanceof MinutesParagraphTranslateRequestModel
                    ? request.taskId + ":" + ((MinutesParagraphTranslateRequestModel) request).targetLang : request.taskId;
            Object stored = (request instanceof MinutesParagraphTranslateRequestModel
                    ? s.table("minutes_paragraph_translations") : s.table("minutes_paragraphs")).get(key);
            @SuppressWarnings("unchecked")
            List<MinutesParagraphModel> all = stored == null ? new ArrayList<>() : (List<MinutesParagraphModel>) stored;
            int from = 0;
            for (int i = 0; i < all.size(); i++) {
                if (request.uuid != null && request.uuid.equals(all.get(i).uuid)) {
                    from = i + 1;
                }
            }
            int size = request.pageSize == null || request.pageSize <= 0 ? all.size() : request.pageSize;
            int to = Math.min(all.size(), from + size);
            MinutesParagraphResponseModel response = new MinutesParagraphResponseModel();
            response.itemList = new ArrayList<>(all.subList(from, to));
            response.hasNext = to < all.size();
            PortalTaskModel record = recordOfTask(s, request.taskId);
            response.lang = record == null ? null : record.sourceLang;
            response.statusCode = 200;
            return response;
        };
        server.register("FlashMinutesIService", "minutesParagraphList", paragraphs);
        server.register("FlashMinutesIService", "offlineFlashMinutesParagraphList", paragraphs);
        server.register("FlashMinutesIService", "minutesParagraphTranslateList", paragraphs);
        server.register("FlashMinutesIService", "offlineFlashMinutesParagraphTranslateList", paragraphs);
        LocalServer.Method keywords = (s, args) -> {
            MinutesKeyWordsTranslateRequestModel request = (MinutesKeyWordsTranslateRequestModel) args[0];
            if (request == null || request.taskId == null) {
                throw new LocalServer.ServerError("400", "no task");
            }
            MinutesKeyWordsTranslateResponseModel response = new MinutesKeyWordsTranslateResponseModel();
            Object stored = s.table("minutes_keyword_translations").get(request.taskId + ":" + request.targetLang);
            if (stored != null) {
                @SuppressWarnings("unchecked")
                List<MinutesKeyWordTranslateModel> list = new ArrayList<>((List<MinutesKeyWordTranslateModel>) stored);
                response.keywords = list;
            } else if (request.targetLang != null && request.targetLang.equals(request.sourceLang)
                    && s.table("minutes_keywords").get(request.taskId) != null) {
                response.keywords = new ArrayList<>();
                @SuppressWarnings("unchecked")
                List<String> words = (List<String>) s.table("minutes_keywords").get(request.taskId);
                for (String word : words) {
                    MinutesKeyWordTranslateModel model = new MinutesKeyWordTranslateModel();
                    model.originalWord = word;
                    model.translatedWord = word;
                    response.keywords.add(model);
                }
            }
            response.statusCode = 200;
            return response;
        };
        server.register("FlashMinutesIService", "minutesKeyWordsTranslate", keywords);
        server.register("FlashMinutesIService", "offlineFlashMinutesKeyWordsTranslate", keywords);

        // the play address of a record's audio ("minutes_play_info" by uuid), once its file is made
        server.register("FlashMinutesIService", "queryPlayInfo", (s, args) -> {
            com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfoRequest request =
                    (com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfoRequest) args[0];
            if (request == null || request.uuid == null || !s.table("minutes").containsKey(request.uuid)) {
                throw new LocalServer.ServerError("404", "minutes not found");
            }
            Object stored = s.table("minutes_play_info").get(request.uuid);
            return stored != null ? stored : new com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo();
        });
        registerPortal(server);
    }

    @SuppressWarnings("unchecked")
    private static Map<Object, Long> policies(LocalServer s, Long taskId) {
        return (Map<Object, Long>) s.table("minutes_policies").computeIfAbsent(taskId, k -> new java.util.LinkedHashMap<>());
    }

    /** The record's document, made the first time it is asked for. */
    private static MinutesLinkModel minutesDoc(PortalTaskModel record) {
        if (record != null && (record.docDetail == null || record.docDetail.url == null)) {
            MinutesLinkModel doc = new MinutesLinkModel();
            doc.type = "minutes";
            doc.linkId = "doc-" + record.uuid;
            doc.title = record.title;
            doc.owner = record.creatorUid;
            doc.url = "https://docs.example/minutes/" + record.uuid;
            record.docDetail = doc;
        }
        return record == null ? null : record.docDetail;
    }

    private static PortalTaskModel recordOfTask(LocalServer s, MinutesLinkRequestModel request) {
        return request == null ? null : recordOfTask(s, request.taskId);
    }

    private static PortalTaskModel recordOfTask(LocalServer s, Long taskId) {
        Object uuid = taskId == null ? null : s.table("minutes_task").get(taskId);
        return uuid == null ? null : (PortalTaskModel) s.table("minutes").get(uuid);
    }

    @SuppressWarnings("unchecked")
    private static List<MinutesSpeakerModel> speakersOf(LocalServer s, Object uuid) {
        Object speakers = s.table("minutes_speakers").get(uuid);
        return speakers == null ? new ArrayList<>() : new ArrayList<>((List<MinutesSpeakerModel>) speakers);
    }

    private static Long firstWordWith(MinutesParagraphModel paragraph, String keyword) {
        if (paragraph.content == null) {
            return null;
        }
        for (MinutesSentenceModel sentence : paragraph.content) {
            if (sentence.words == null) {
                continue;
            }
            for (MinutesWordModel word : sentence.words) {
                if (word.word != null && word.word.contains(keyword)) {
                    return word.startTime;
                }
            }
        }
        return null;
    }

    // the portal's lists: the user's own records in "minutes" (created by the user), newest first,
    // and the records of others that the user holds a right on ("minutes_policies"); both keep to
    // the business types asked for
    static void registerPortal(LocalServer server) {
        server.register("FlashMinutesIService", "minutesListAll", (s, args) -> {
            com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest request =
                    (com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest) args[0];
            List<PortalTaskModel> mine = portalRecords(s, request == null ? null : request.bizTypeList, true);
            int from = request == null || request.offset == null ? 0 : request.offset;
            int size = request == null || request.pageSize == null ? 20 : request.pageSize;
            com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse response =
                    new com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse();
            response.itemList = new ArrayList<>(mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())));
            response.offset = from + response.itemList.size();
            return response;
        });
        server.register("FlashMinutesIService", "minutesShareList", (s, args) -> {
            com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel request =
                    (com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel) args[0];
            List<PortalTaskModel> shared = portalRecords(s, request == null ? null : request.bizTypeList, false);
            int from = request == null || request.offset == null || request.offset.isEmpty() ? 0 : Integer.parseInt(request.offset);
            int size = request == null || request.pageSize == null ? 20 : request.pageSize;
            com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel response =
                    new com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel();
            int to = Math.min(from + size, shared.size());
            response.itemList = new ArrayList<>(shared.subList(Math.min(from, shared.size()), to));
            response.hasMore = to < shared.size();
            response.offset = String.valueOf(to);
            return response;
        });
    }

    /**
     * The offline recorder's service ("OfflineFlashMinutesIService"): a created task is a record of
     * "minutes" (status 0 while it records, 4 once ended) found by its id in "minutes_task"; its
     * tokens in "offline_tokens" (token -> task id), its records in "offline_records" (record id ->
     * task id), its uploaded audio fragments in "offline_audio" (task id -> list of byte[]), the
     * errors the client told in "offline_record_errors", the upload cool-down in
     * "offline_settings" ("coolDownTimeMs", 0 when unset).
     */
    static void registerOffline(LocalServer server) {
        server.register("OfflineFlashMinutesIService", "createFlashMinutes", (s, args) -> {
            com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesRequest request =
                    (com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesRequest) args[0];
            if (request == null || request.businessType == null || request.businessOrder == null || request.businessOrder.isEmpty()) {
                throw new LocalServer.ServerError("400", "params error");
            }
            long taskId = nextId(s, "offline_task");
            PortalTaskModel record = new PortalTaskModel();
            record.uuid = java.util.UUID.randomUUID().toString();
            record.taskId = taskId;
            record.title = request.title;
            record.bizType = request.businessType;
            record.businessType = request.businessType;
            record.businessOrder = request.businessOrder;
            record.bizOrder = request.businessOrder;
            record.status = 0;
            record.recordType = 1;
            record.offline = Boolean.TRUE;
            record.deviceId = request.deviceId;
            record.creatorUid = String.valueOf(com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid());
            record.startTime = System.currentTimeMillis();
            s.table("minutes").put(record.uuid, record);
            s.table("minutes_task").put(taskId, record.uuid);
            com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesResponse response =
                    new com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesResponse();
            response.taskId = taskId;
            response.token = newToken(s, taskId);
            return response;
        });
        server.register("OfflineFlashMinutesIService", "generateToken", (s, args) -> {
            Long taskId = (Long) args[0];
            PortalTaskModel record = offlineRecord(s, taskId);
            if (record == null || Integer.valueOf(4).equals(record.status)) {
                throw new LocalServer.ServerError("404", "task not found or ended");
            }
            com.alibaba.dingtalk.flashminutes.idl.model.GenerateTokenResponse response =
                    new com.alibaba.dingtalk.flashminutes.idl.model.GenerateTokenResponse();
            response.token = newToken(s, taskId);
            return response;
        });
        server.register("OfflineFlashMinutesIService", "preStart", (s, args) -> {
            Long taskId = runningTask(s, (String) args[0]);
            long recordId = nextId(s, "offline_record");
            s.table("offline_records").put(recordId, taskId);
            com.alibaba.dingtalk.flashminutes.idl.model.PreResponse response = new com.alibaba.dingtalk.flashminutes.idl.model.PreResponse();
            response.recordId = recordId;
            response.stickInfo = "upload-node-" + taskId;
            return response;
        });
        server.register("OfflineFlashMinutesIService", "uploadRecordV2", (s, args) -> {
            com.alibaba.dingtalk.flashminutes.idl.model.UploadRequest request =
                    (com.alibaba.dingtalk.flashminutes.idl.model.UploadRequest) args[0];
            checkRecord(s, request.recordId, request.taskId, (String) args[1]);
            byte[] data = request.audioBytes != null ? request.audioBytes
                    : request.audioContent == null ? new byte[0] : request.audioContent.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            @SuppressWarnings("unchecked")
            List<byte[]> fragments = (List<byte[]>) s.table("offline_audio").computeIfAbsent(request.taskId, k -> new ArrayList<byte[]>());
            fragments.add(data);
            com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse response = new com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse();
            response.coolDownTimeMs = (Long) s.table("offline_settings").getOrDefault("coolDownTimeMs", 0L);
            return response;
        });
        server.register("OfflineFlashMinutesIService", "endRecord", (s, args) -> {
            com.alibaba.dingtalk.flashminutes.idl.model.EndRecordRequest request =
                    (com.alibaba.dingtalk.flashminutes.idl.model.EndRecordRequest) args[0];
            checkRecord(s, request.recordId, request.taskId, (String) args[1]);
            s.table("offline_records").remove(request.recordId);
            return new com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse();
        });
        server.register("OfflineFlashMinutesIService", "endOfflineMinutes", (s, args) -> endOfflineTask(s, runningTask(s, (String) args[0])));
        server.register("OfflineFlashMinutesIService", "endMinutesWhenLogOut", (s, args) -> endOfflineTask(s, runningTask(s, (String) args[0])));
        server.register("OfflineFlashMinutesIService", "queryRecordingMinutes", (s, args) -> {
            String uid = String.valueOf(com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid());
            com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse response =
                    new com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse();
            response.statusCode = 200;
            response.details = new ArrayList<>();
            for (Object stored : s.table("minutes").values()) {
                PortalTaskModel record = (PortalTaskModel) stored;
                if (com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType.isOffline(record.businessType) && !Integer.valueOf(4).equals(record.status) && uid.equals(record.creatorUid)) {
                    com.alibaba.dingtalk.flashminutes.idl.model.RecordingMinutesModel item =
                            new com.alibaba.dingtalk.flashminutes.idl.model.RecordingMinutesModel();
                    item.id = record.taskId;
                    item.clientType = record.deviceId == null ? 1 : 5;
                    response.details.add(item);
                }
            }
            return response;
        });
        server.register("OfflineFlashMinutesIService", "recordError", (s, args) -> {
            @SuppressWarnings("unchecked")
            List<Object> errors = (List<Object>) s.table("offline_record_errors").computeIfAbsent("errors", k -> new ArrayList<Object>());
            errors.add(args[0]);
            return null;
        });
    }

    private static long nextId(LocalServer s, String kind) {
        long id = (Long) s.table("offline_ids").getOrDefault(kind, 1000L) + 1;
        s.table("offline_ids").put(kind, id);
        return id;
    }

    private static String newToken(LocalServer s, long taskId) {
        String token = java.util.UUID.randomUUID().toString();
        s.table("offline_tokens").put(token, taskId);
        return token;
    }

    private static PortalTaskModel offlineRecord(LocalServer s, Long taskId) {
        Object uuid = taskId == null ? null : s.table("minutes_task").get(taskId);
        return uuid == null ? null : (PortalTaskModel) s.table("minutes").get(uuid);
    }

    /** The task that a token names, while it records; else the code the client takes for "no rights". */
    private static Long runningTask(LocalServer s, String token) throws LocalServer.ServerError {
        Long taskId = token == null ? null : (Long) s.table("offline_tokens").get(token);
        PortalTaskModel record = offlineRecord(s, taskId);
        if (record == null || Integer.valueOf(4).equals(record.status)) {
            throw new LocalServer.ServerError("14000011", "no auth");
        }
        return taskId;
    }

    private static void checkRecord(LocalServer s, Long recordId, Long taskId, String uip) throws LocalServer.ServerError {
        if (uip == null || uip.isEmpty() || recordId == null || taskId == null || !taskId.equals(s.table("offline_records").get(recordId))) {
            throw new LocalServer.ServerError("400", "record not started");
        }
    }

    /** The task ends: its record is ended (status 4) and its time is that of the audio uploaded (16 kHz, 16-bit mono). */
    private static com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse endOfflineTask(LocalServer s, Long taskId) {
        PortalTaskModel record = offlineRecord(s, taskId);
        long bytes = 0;
        Object fragments = s.table("offline_audio").get(taskId);
        if (fragments != null) {
            for (Object fragment : (List<?>) fragments) {
                bytes += ((byte[]) fragment).length;
            }
        }
        record.status = 4;
        record.endTime = System.currentTimeMillis();
        record.duration = bytes / 32;
        s.table("minutes_ended").put(taskId, Boolean.TRUE);
        return new com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse();
    }

    private static List<PortalTaskModel> portalRecords(LocalServer s, List<Integer> bizTypes, boolean mine) {
        String uid = String.valueOf(com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid());
        List<PortalTaskModel> records = new ArrayList<>();
        for (Object value : s.table("minutes").values()) {
            PortalTaskModel record = (PortalTaskModel) value;
            Integer type = record.businessType != null ? record.businessType : record.bizType;
            if (bizTypes != null && !bizTypes.isEmpty() && !bizTypes.contains(type)) {
                continue;
            }
            boolean own = uid.equals(record.creatorUid);
            if (mine ? own : !own && record.taskId != null
                    && policies(s, record.taskId).containsKey(Long.valueOf(uid))) {
                records.add(record);
            }
        }
        records.sort((a, b) -> Long.compare(b.startTime == null ? 0 : b.startTime, a.startTime == null ? 0 : a.startTime));
        return records;
    }
}
