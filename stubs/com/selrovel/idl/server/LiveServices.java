// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.avbase.idl.model.ListCommentReqModel;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.dingtalk.userbase.UserContext;

import java.util.ArrayList;
import java.util.List;

final class LiveServices {
    private LiveServices() {
    }

    static void register(LocalServer server) {
        // a live's record (its replay) by its uuid (the second argument), as the server keeps it in
        // "live_records"; one it does not hold is "404"
        server.register("LiveRecordService", "getLiveRecord", (s, args) -> {
            Object record = s.table("live_records").get(args[1]);
            if (record == null) {
                throw new LocalServer.ServerError("404", "no record of the live: " + args[1]);
            }
            return record;
        });
        // the lives of a room: the records whose room it is, newest first
        server.register("LiveRoomService", "getRoomLiveRecordList", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListReqModel) args[0];
            List<com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel> records = new ArrayList<>();
            for (Object record : s.table("live_records").values()) {
                com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel live =
                        (com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel) record;
                if (request.roomId != null && request.roomId.equals(live.fromRoomId)) {
                    records.add(live);
                }
            }
            records.sort((a, b) -> Long.compare(b.datetime, a.datetime));
            com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListRspModel response =
                    new com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListRspModel();
            response.records = records;
            return response;
        });
        // a live's detail by its uuid (the second argument); a live the server does not hold is "404"
        server.register("LiveStreamService", "getLiveDetail", (s, args) -> {
            Object detail = s.table("live_stream_details").get(args[1]);
            if (detail == null) {
                throw new LocalServer.ServerError("404", "no such live: " + args[1]);
            }
            return detail;
        });
        // the group-live switch of each conversation: "0" on, "1" off
        server.register("LiveStreamService", "setGroupLiveSwitch", (s, args) -> {
            s.table("group_live_switch").put(args[0], args[1]);
            return null;
        });

        // a live room's comments, kept per room in the order they were added
        server.register("InteractionCommentService", "addComment", (s, args) -> {
            ListCommentRspModel.CommentModel comment = new ListCommentRspModel.CommentModel();
            comment.uid = UserContext.getInstance().getCurrentUid();
            comment.content = (String) args[1];
            comment.createTime = System.currentTimeMillis();
            List<ListCommentRspModel.CommentModel> room = comments(s, (String) args[0]);
            comment.commentId = args[0] + ":" + room.size();
            room.add(comment);
            return comment;
        });
        // a text comment sent into the live's room: kept with the room's comments
        server.register("LiveCommentService", "sendLiveTextMsg", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgReqModel) args[0];
            ListCommentRspModel.CommentModel comment = new ListCommentRspModel.CommentModel();
            comment.uid = UserContext.getInstance().getCurrentUid();
            comment.content = request.content;
            comment.createTime = System.currentTimeMillis();
            List<ListCommentRspModel.CommentModel> room = comments(s, request.uuid);
            comment.commentId = request.uuid + ":" + room.size();
            room.add(comment);
            com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgRspModel response =
                    new com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgRspModel();
            response.commentId = comment.commentId;
            return response;
        });
        // the newest comments before loadMoreId (a time), newest first, at most count of them
        server.register("InteractionCommentService", "listComment", (s, args) -> {
            ListCommentReqModel request = (ListCommentReqModel) args[0];
            long before = request.loadMoreId == null ? Long.MAX_VALUE : Long.parseLong(request.loadMoreId);
            List<ListCommentRspModel.CommentModel> page = new ArrayList<>();
            List<ListCommentRspModel.CommentModel> room = comments(s, request.roomId);
            for (int i = room.size() - 1; i >= 0 && page.size() < request.count; i--) {
                if (room.get(i).createTime <= before) {
                    page.add(room.get(i));
                }
            }
            ListCommentRspModel response = new ListCommentRspModel();
            response.commentList = page;
            response.hasMore = page.size() == request.count;
            return response;
        });
        // who may watch a live (its share setting), kept per live uuid: public type and org ids
        server.register("OnePunchLiveService", "updateViewPermission", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionReqModel) args[0];
            com.alibaba.android.dingtalk.live.idl.models.OpenLiveDetailModel detail = liveDetail(s, request.uuid);
            detail.publicType = request.publicType;
            if (request.shareOrgIdList != null) {
                detail.orgidList = new ArrayList<>();
                for (Long orgId : request.shareOrgIdList) {
                    detail.orgidList.add(String.valueOf(orgId));
                }
            }
            return new com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionRspModel();
        });
        // the detail of a live that the server holds; an unknown uuid is an error
        server.register("OnePunchLiveService", "getForecastDetail", (s, args) -> {
            String uuid = ((com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailReqModel) args[0]).liveUuid;
            Object detail = s.table("live_details").get(uuid);
            if (detail == null) {
                throw new LocalServer.ServerError("404", "no such live: " + uuid);
            }
            com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailRspModel response =
                    new com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailRspModel();
            response.openLiveDetailModel = (com.alibaba.android.dingtalk.live.idl.models.OpenLiveDetailModel) detail;
            return response;
        });
        // who may watch a room, kept per room id
        server.register("LiveRoomService", "updateRoomViewPermission", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionReqModel) args[0];
            s.table("room_view_permission").put(request.roomId, request.authType);
            return new com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionRspModel();
        });
        // an anchor's live going on air: refused once the user's plan has used its count of lives
        // ("live_count_limit" by uid, where the plan sets one), whatever the client asks: only an
        // upgrade of the plan lifts it; the live is then "living" in "anchor_lives"
        server.register("OnePunchLiveService", "publishLive", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.PublishLiveReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.PublishLiveReqModel) args[0];
            if (request.liveUuid == null || request.liveUuid.isEmpty()) {
                throw new LocalServer.ServerError("400", "no live");
            }
            long uid = UserContext.getInstance().getCurrentUid();
            Integer limit = (Integer) s.table("live_count_limit").get(uid);
            int published = (Integer) s.table("published_lives").getOrDefault(uid, 0);
            com.alibaba.android.dingtalk.live.idl.models.PublishLiveRspModel response =
                    new com.alibaba.android.dingtalk.live.idl.models.PublishLiveRspModel();
            if (limit != null && published >= limit
                    && !"living".equals(s.table("anchor_lives").get(request.liveUuid))) {
                response.alert = liveCountAlert(limit);
                return response;
            }
            if (!"living".equals(s.table("anchor_lives").put(request.liveUuid, "living"))) {
                s.table("published_lives").put(uid, published + 1);
            }
            return response;
        });
        // the check before a user goes live in a chat: refused where the chat's group-live switch is
        // off ("1" in "group_live_switch"); else the live asked for by its uuid, the user's live on air
        // in the chat (with the device it was started on), or a new one of the user in the chat, kept
        // in "anchor_live_infos" (a uuid it does not hold is "404"); one that is on air carries its
        // push address
        server.register("OnePunchLiveService", "checkLivePermissionV2", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq request =
                    (com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq) args[0];
            if (request.cid != null && "1".equals(s.table("group_live_switch").get(request.cid))) {
                throw new LocalServer.ServerError("403", "Live is switched off in this chat");
            }
            com.alibaba.android.dingtalk.livebase.model.LiveInfoObject live = request.uuid == null ? null
                    : (com.alibaba.android.dingtalk.livebase.model.LiveInfoObject) s.table("anchor_live_infos").get(request.uuid);
            if (live == null && request.uuid != null) {
                throw new LocalServer.ServerError("404", "no such live: " + request.uuid);
            }
            if (live == null) {
                live = liveOnAir(s, request.cid);
            }
            if (live == null) {
                live = new com.alibaba.android.dingtalk.livebase.model.LiveInfoObject();
                live.liveUuid = java.util.UUID.randomUUID().toString();
                live.cid = request.cid;
                live.anchorId = UserContext.getInstance().getCurrentUid();
                s.table("anchor_live_infos").put(live.liveUuid, live);
            }
            live.inputStreamUrl = "living".equals(s.table("anchor_lives").get(live.liveUuid))
                    ? "rtmp://127.0.0.1/live/" + live.liveUuid : null;
            com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionRsp response =
                    new com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionRsp();
            response.liveInfo = live;
            return response;
        });
        // the detail of an anchor's live that the server holds ("anchor_live_infos"), for the anchor
        // to take it up again: status 1 while on air, 3 once ended, else 0; one it does not hold is "404"
        server.register("OnePunchLiveService", "getLiveDetailForRevert", (s, args) -> {
            com.alibaba.android.dingtalk.livebase.model.LiveInfoObject live =
                    (com.alibaba.android.dingtalk.livebase.model.LiveInfoObject) s.table("anchor_live_infos").get(args[0]);
            if (live == null) {
                throw new LocalServer.ServerError("404", "no such live: " + args[0]);
            }
            com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel info = new com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel();
            info.cid = live.cid;
            info.liveUuid = live.liveUuid;
            info.unifyLiveType = live.unifyLiveType;
            info.liveFromType = live.liveFromType;
            info.enableLinkMic = live.enableLinkMic;
            info.linkMicType = live.linkMicType;
            info.deviceId = live.deviceId;
            info.title = live.title;
            info.coverUrl = live.coverUrl;
            info.anchorId = live.anchorId;
            info.isLandscape = live.isLandscape;
            info.fromRoomId = live.fromRoomId;
            Object state = s.table("anchor_lives").get(live.liveUuid);
            info.status = "living".equals(state) ? 1 : "ended".equals(state) ? 3 : 0;
            info.inputStreamUrl = info.status == 1 ? "rtmp://127.0.0.1/live/" + live.liveUuid : null;
            com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel detail = new com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel();
            detail.liveInfo = info;
            return detail;
        });
        // an anchor's live going off air: only a live that is on air can be stopped
        server.register("OnePunchLiveService", "stopLive", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel) args[0];
            if (!"living".equals(s.table("anchor_lives").get(request.liveUuid))) {
                throw new LocalServer.ServerError("404", "the live is not on air: " + request.liveUuid);
            }
            s.table("anchor_lives").put(request.liveUuid, "ended");
            return new com.alibaba.android.dingtalk.live.idl.models.StopLiveRspModel();
        });
        // whether the anchor may cast the screen into a link-mic live: one that is on air
        server.register("OnePunchLiveService", "checkScreenSharePermission", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionReqModel) args[0];
            if (!"living".equals(s.table("anchor_lives").get(request.uuid))) {
                throw new LocalServer.ServerError("403", "the live is not on air");
            }
            return new com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionRspModel();
        });
        // a live's interaction settings, kept per live uuid
        server.register("OnePunchLiveService", "setLiveInteractionSetting", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingReqModel) args[0];
            s.table("live_interaction_setting").put(request.uuid, request.liveInteractionSetting);
            return new com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingRspModel();
        });
        // the audience check-ins started in a room, counted per room
        server.register("InteractionPunchService", "createPunchTask", (s, args) -> {
            com.alibaba.android.avbase.idl.model.CreatePunchTaskReqModel request =
                    (com.alibaba.android.avbase.idl.model.CreatePunchTaskReqModel) args[0];
            s.table("punch_tasks").merge(request.roomId, 1, (a, b) -> (Integer) a + (Integer) b);
            return new com.alibaba.android.avbase.idl.model.CreatePunchTaskRspModel();
        });
        // a viewer's application to link mic with a live's anchor, kept per live uuid; refused with
        // retCode "403" when the live's interaction settings do not allow the audience to link
        server.register("OnePunchLiveService", "applyForLinkMic", (s, args) -> {
            com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicReqModel request =
                    (com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicReqModel) args[0];
            com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicRspModel response =
                    new com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicRspModel();
            com.alibaba.android.dingtalk.live.idl.models.LiveInteractionSetting setting =
                    (com.alibaba.android.dingtalk.live.idl.models.LiveInteractionSetting) s.table("live_interaction_setting").get(request.uuid);
            if (setting != null && !setting.allowAudienceLinkMic) {
                response.retCode = "403";
                response.retMsg = "The anchor does not take viewers on the stream";
                return response;
            }
            java.util.Set<Long> applicants = linkMicApplicants(s, request.uuid);
            applicants.add(UserContext.getInstance().getCurrentUid());
            response.retCode = "200";
            return response;
        });
        server.register("OnePunchLiveService", "cancelApplyForLinkMic", (s, args) -> {
            com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicReqModel request =
                    (com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicReqModel) args[0];
            com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicRspModel response =
                    new com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicRspModel();
            boolean removed = linkMicApplicants(s, request.uuid).remove(UserContext.getInstance().getCurrentUid());
            response.retCode = removed ? "200" : "404";
            response.retMsg = removed ? null : "no application to cancel";
            return response;
        });
        // a clip sent as a card to chats: the clip id kept in each chat's list, groups by cid and
        // single chats as "uid:<uid>"; an unknown clip id or no chat at all is refused
        server.register("LiveClipService", "sendClipCard", (s, args) -> {
            com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardReqModel request =
                    (com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardReqModel) args[0];
            if (request.clipId == null || request.clipId.isEmpty()) {
                throw new LocalServer.ServerError("400", "no clip");
            }
            List<String> chats = new ArrayList<>();
            if (request.cidList != null) {
                chats.addAll(request.cidList);
            }
            if (request.uidList != null) {
                for (Long uid : request.uidList) {
                    chats.add("uid:" + uid);
                }
            }
            if (chats.isEmpty()) {
                throw new LocalServer.ServerError("400", "no chat to send to");
            }
            for (String chat : chats) {
                @SuppressWarnings("unchecked")
                List<String> cards = (List<String>) s.table("clip_cards")
                        .computeIfAbsent(chat, key -> new java.util.concurrent.CopyOnWriteArrayList<String>());
                cards.add(request.clipId);
            }
            return new com.alibaba.android.dingtalk.live.idl.models.clip.SendClipCardRspModel();
        });
    }

    private static com.alibaba.android.dingtalk.live.idl.models.OpenLiveDetailModel liveDetail(LocalServer s, String uuid) {
        return (com.alibaba.android.dingtalk.live.idl.models.OpenLiveDetailModel) s.table("live_details")
                .computeIfAbsent(uuid, key -> new com.alibaba.android.dingtalk.live.idl.models.OpenLiveDetailModel());
    }

    @SuppressWarnings("unchecked")
    private static List<ListCommentRspModel.CommentModel> comments(LocalServer s, String roomId) {
        return (List<ListCommentRspModel.CommentModel>) s.table("live_comments")
                .computeIfAbsent(roomId, key -> new java.util.concurrent.CopyOnWriteArrayList<ListCommentRspModel.CommentModel>());
    }

    /** The question of a plan whose count of lives is used up: upgrade, or leave. */
    private static com.alibaba.android.dingtalk.live.idl.models.AlertModel liveCountAlert(int limit) {
        com.alibaba.android.dingtalk.live.idl.models.AlertModel alert = new com.alibaba.android.dingtalk.live.idl.models.AlertModel();
        alert.title = "Live count used up";
        alert.text = "Your plan allows " + limit + " lives.";
        alert.actionButtons = new ArrayList<>();
        String[] texts = {"Upgrade", "Leave"};
        int[] actions = {2, 0};
        for (int i = 0; i < texts.length; i++) {
            com.alibaba.android.dingtalk.live.idl.models.ActionButton button = new com.alibaba.android.dingtalk.live.idl.models.ActionButton();
            button.text = texts[i];
            button.actionType = actions[i];
            button.styleType = i == 0 ? 1 : 0;
            button.url = actions[i] == 2 ? "dingtalk://dingtalkclient/page/live_upgrade" : null;
            alert.actionButtons.add(button);
        }
        return alert;
    }

    @SuppressWarnings("unchecked")
    private static java.util.Set<Long> linkMicApplicants(LocalServer s, String uuid) {
        return (java.util.Set<Long>) s.table("link_mic_applies")
                .computeIfAbsent(uuid, key -> java.util.concurrent.ConcurrentHashMap.newKeySet());
    }

    /** The signed-in user's live that is on air in the chat, or null. */
    private static com.alibaba.android.dingtalk.livebase.model.LiveInfoObject liveOnAir(LocalServer s, String cid) {
        long uid = UserContext.getInstance().getCurrentUid();
        for (Object value : s.table("anchor_live_infos").values()) {
            com.alibaba.android.dingtalk.livebase.model.LiveInfoObject live =
                    (com.alibaba.android.dingtalk.livebase.model.LiveInfoObject) value;
            if (live.anchorId == uid && cid != null && cid.equals(live.cid)
                    && "living".equals(s.table("anchor_lives").get(live.liveUuid))) {
                return live;
            }
        }
        return null;
    }
}
