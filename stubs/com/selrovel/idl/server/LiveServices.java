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
}
