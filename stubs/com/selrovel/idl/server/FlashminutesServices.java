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

import java.util.ArrayList;
import java.util.List;

final class FlashminutesServices {
    private FlashminutesServices() {
    }

    static void register(LocalServer server) {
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
            MinutesTaskDetailModelV2 detail = new MinutesTaskDetailModelV2();
            detail.data = record;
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
    }
}
