// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziBookConfResourceModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziBookConfResourceResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziReleaseConfResourceModel;
import com.alibaba.android.mozisdk.mozi.idl.models.biz.MoziReleaseConfResourceResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveLicenseModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveSettingModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziCreateLivePreviewRequestModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziCreateLivePreviewResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziCreateLiveRequestModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziCreateLiveResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziQueryLiveInfoRequestModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziQueryLiveInfoResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziStartLiveRequestModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziStartLiveResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziStopLiveRequestModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziStopLiveResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziUpdateLiveLayoutRequestModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziUpdateLiveLayoutResultModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziUpdateLiveSettingRequestModel;
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziUpdateLiveSettingResultModel;
import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel;
import com.alibaba.dingtalk.telebase.models.TelBizNumInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import unnamed.ScheduleItem;

final class TeleconfServices {
    private TeleconfServices() {
    }

    static void register(LocalServer server) {
        // a meeting room's one-time token, from the conference server that the setting
        // "rimet.conference_host" names (this machine unless set)
        server.register("MoziConfRoomService", "getRoomToken", (s, args) -> owt.server.ConferenceServer
                .at(System.getProperty("rimet.conference_host", "localhost")).createToken((String) args[0], (String) args[1], (String) args[2]));
        // a meeting's invitation: table "conf_share_info" (conference id -> ShareService.ShareInfo)
        server.register("MoziConfShareIService", "getShareInfo", (s, args) -> s.table("conf_share_info").get(args[0]));
        // the meetings home: table "conf_schedules" (conference id -> ScheduleItem), earliest first,
        // and table "conf_records" (any key -> ConfRecordItem), latest first
        server.register("ConfHomeIService", "listSchedules", (s, args) -> {
            List<ScheduleItem> answer = new ArrayList<>();
            for (Object item : s.table("conf_schedules").values()) {
                answer.add((ScheduleItem) item);
            }
            answer.sort(Comparator.comparingLong(item -> item.beginTime));
            return answer;
        });
        server.register("ConfHomeIService", "listRecords", (s, args) -> {
            List<ConfRecordItem> answer = new ArrayList<>();
            for (Object item : s.table("conf_records").values()) {
                answer.add((ConfRecordItem) item);
            }
            answer.sort(Comparator.comparingLong((ConfRecordItem item) -> item.beginTime).reversed());
            return answer;
        });
    
        // member seats of the org's meeting licence: the licence server is a stand-in and refuses
        // every booking (with the pop-up that it shows); a booking is kept in "conf_license_bookings"
        // (booking id -> conference id) until it is released
        server.register("MoziConfFunctionService", "bookConfResource", (s, args) -> {
            MoziBookConfResourceModel request = (MoziBookConfResourceModel) args[0];
            MoziBookConfResourceResultModel answer = new MoziBookConfResourceResultModel();
            answer.licenseSessionId = request.licenseSessionId != null ? request.licenseSessionId : UUID.randomUUID().toString();
            s.table("conf_license_bookings").put(answer.licenseSessionId, request.conferenceId);
            answer.code = 403;
            answer.allowAddMembers = false;
            answer.popUpsMsg = "The org's meeting licence has no seats left for these members.";
            return answer;
        });
        server.register("MoziConfFunctionService", "releaseConfResource", (s, args) -> {
            MoziReleaseConfResourceModel request = (MoziReleaseConfResourceModel) args[0];
            s.table("conf_license_bookings").remove(request.licenseSessionId);
            return new MoziReleaseConfResourceResultModel();
        });
        // an upgrade of the org's meeting licence (a limit card): the licence server refuses every one
        server.register("MoziConfFunctionService", "upgradeLicense", (s, args) -> {
            throw new LocalServer.ServerError("licence_refused", "the licence server refuses every upgrade");
        });
        // the org's business number for phone calls: table "tel_biz_num" (key "org"), none until set
        server.register("TelBizNumIService", "getTelBizNumInfo", (s, args) -> (TelBizNumInfo) s.table("tel_biz_num").get("org"));

        // a meeting's live stream: table "conf_lives" (conference id -> MoziConfLiveModel; status 0
        // created, 1 live, 100 ended), its layout in "conf_live_layouts", and the code that the
        // server refuses a meeting's stream with in "conf_live_refusals" (conference id -> code)
        server.register("MoziConfLiveService", "createLive", (s, args) -> {
            MoziCreateLiveRequestModel request = (MoziCreateLiveRequestModel) args[0];
            Object refusal = s.table("conf_live_refusals").get(request.conferenceId);
            if (refusal != null) {
                throw new LocalServer.ServerError((String) refusal, "live stream refused");
            }
            MoziConfLiveModel live = (MoziConfLiveModel) s.table("conf_lives").get(request.conferenceId);
            if (live == null) {
                live = new MoziConfLiveModel();
                live.liveId = UUID.randomUUID().toString();
                live.conferenceId = request.conferenceId;
                live.playUrl = "https://page.example/live/" + live.liveId;
                live.liveSetting = new MoziConfLiveSettingModel();
                live.liveSetting.enableChat = true;
                live.liveSetting.enableUrlPublic = false;
                live.licenseInfo = new MoziConfLiveLicenseModel();
                s.table("conf_lives").put(request.conferenceId, live);
            }
            MoziCreateLiveResultModel answer = new MoziCreateLiveResultModel();
            answer.code = 200;
            answer.liveInfo = live;
            return answer;
        });
        server.register("MoziConfLiveService", "createLivePreview", (s, args) -> {
            MoziCreateLivePreviewRequestModel request = (MoziCreateLivePreviewRequestModel) args[0];
            MoziConfLiveModel live = live(s, request.conferenceId, request.liveId);
            live.previewStreamId = "preview-" + live.liveId;
            s.table("conf_live_layouts").put(request.conferenceId, request.layoutSetting);
            MoziCreateLivePreviewResultModel answer = new MoziCreateLivePreviewResultModel();
            answer.previewStreamId = live.previewStreamId;
            return answer;
        });
        server.register("MoziConfLiveService", "startLive", (s, args) -> {
            MoziStartLiveRequestModel request = (MoziStartLiveRequestModel) args[0];
            MoziConfLiveModel live = live(s, request.conferenceId, request.liveId);
            live.status = 1;
            if (request.liveSetting != null) {
                live.liveSetting = request.liveSetting;
            }
            s.table("conf_live_layouts").put(request.conferenceId, request.layoutSetting);
            MoziStartLiveResultModel answer = new MoziStartLiveResultModel();
            answer.liveInfo = live;
            return answer;
        });
        server.register("MoziConfLiveService", "stopLive", (s, args) -> {
            MoziStopLiveRequestModel request = (MoziStopLiveRequestModel) args[0];
            live(s, request.conferenceId, request.liveId).status = 100;
            return new MoziStopLiveResultModel();
        });
        server.register("MoziConfLiveService", "queryLiveInfo", (s, args) -> {
            MoziQueryLiveInfoRequestModel request = (MoziQueryLiveInfoRequestModel) args[0];
            MoziQueryLiveInfoResultModel answer = new MoziQueryLiveInfoResultModel();
            answer.liveInfo = live(s, request.conferenceId, null);
            return answer;
        });
        server.register("MoziConfLiveService", "updateLiveLayout", (s, args) -> {
            MoziUpdateLiveLayoutRequestModel request = (MoziUpdateLiveLayoutRequestModel) args[0];
            live(s, request.conferenceId, request.liveId);
            s.table("conf_live_layouts").put(request.conferenceId, request.layoutSetting);
            return new MoziUpdateLiveLayoutResultModel();
        });
        server.register("MoziConfLiveService", "updateLiveSetting", (s, args) -> {
            MoziUpdateLiveSettingRequestModel request = (MoziUpdateLiveSettingRequestModel) args[0];
            MoziConfLiveSettingModel setting = live(s, request.conferenceId, request.liveId).liveSetting;
            if (request.liveSetting.enableChat != null) {
                setting.enableChat = request.liveSetting.enableChat;
            }
            if (request.liveSetting.enableUrlPublic != null) {
                setting.enableUrlPublic = request.liveSetting.enableUrlPublic;
            }
            if (request.liveSetting.title != null) {
                setting.title = request.liveSetting.title;
            }
            return new MoziUpdateLiveSettingResultModel();
        });

        // a meeting's group photo: table "group_photos" (conference id -> MoziGroupPhotoInfoModel,
        // its members' photos as media ids); merging draws the photos in a grid into one image,
        // kept as a media of the image store
        server.register("MoziGroupPhotoIService", "getGroupPhoto", (s, args) -> s.table("group_photos").get(args[0]));
        server.register("MoziGroupPhotoIService", "retake", (s, args) -> s.table("group_photos").remove(args[0]) != null);
        server.register("MoziGroupPhotoIService", "merge", (s, args) -> {
            MoziGroupPhotoInfoModel info = null;
            for (Object item : s.table("group_photos").values()) {
                if (((MoziGroupPhotoInfoModel) item).groupPhotoId.equals(args[0])) {
                    info = (MoziGroupPhotoInfoModel) item;
                }
            }
            if (info == null || info.photoMediaIds.isEmpty()) {
                throw new LocalServer.ServerError("404", "no group photo: " + args[0]);
            }
            info.mediaId = GroupPhotoMerger.merge(info, (String) args[1], (Integer) args[2]);
            return info;
        });
    }

    /** The meeting's live stream (of that id, when one is given); none is an error. */
    private static MoziConfLiveModel live(LocalServer s, String conferenceId, String liveId) throws LocalServer.ServerError {
        MoziConfLiveModel live = conferenceId == null ? null : (MoziConfLiveModel) s.table("conf_lives").get(conferenceId);
        if (live == null || (liveId != null && !liveId.equals(live.liveId))) {
            throw new LocalServer.ServerError("404", "no live stream");
        }
        return live;
    }
}
