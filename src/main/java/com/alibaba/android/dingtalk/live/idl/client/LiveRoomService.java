/*
 * Declares the calls on a live room: entering and leaving, user lists, record lists and room info,
 * calendar subscription, management detail, cancelling, view permission, starting a live from the
 * room, and pushing a live to groups. Each method takes one request model and a handler typed by
 * the matching answer model. Most models sit in idl.models; getRoomLiveRecordList,
 * createLiveFromRoom and getLiveRoomInfo use idl.models.room.
 */
package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveRoomService: each method takes its arguments and then the handler of the answer. */
public interface LiveRoomService extends SRemote {
    void enterRoom(com.alibaba.android.dingtalk.live.idl.models.EnterRoomReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.EnterRoomRspModel> handler);

    /**
     * Uses the same QueryOnlineUser models as OnePunchLiveService.queryOnlineUser, so a change to
     * those models touches both services.
     */
    void queryOnlineUser(com.alibaba.android.dingtalk.live.idl.models.QueryOnlineUserReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.QueryOnlineUserRspModel> handler);

    void getOfflineList(com.alibaba.android.dingtalk.live.idl.models.GetOfflineListReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetOfflineListRspModel> handler);

    /**
     * Shares the GetOnlineList models with OnePunchLiveService.getOnlineList.
     */
    void getOnlineList(com.alibaba.android.dingtalk.live.idl.models.GetOnlineListReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetOnlineListRspModel> handler);

    void getRoomLiveRecordList(com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.room.GetRoomLiveRecordListRspModel> handler);

    void subscribeRoomCalendar(com.alibaba.android.dingtalk.live.idl.models.SubscribeRoomCalendarReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SubscribeRoomCalendarRspModel> handler);

    void getRoomManagementDetail(com.alibaba.android.dingtalk.live.idl.models.GetRoomManagementDetailReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetRoomManagementDetailRspModel> handler);

    void cancelRoom(com.alibaba.android.dingtalk.live.idl.models.CancelRoomReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CancelRoomRspModel> handler);

    /**
     * Uses room-level models, apart from the UpdateViewPermission models of
     * OnePunchLiveService.updateViewPermission.
     */
    void updateRoomViewPermission(com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.UpdateRoomViewPermissionRspModel> handler);

    void leaveRoom(com.alibaba.android.dingtalk.live.idl.models.LeaveRoomReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LeaveRoomRspModel> handler);

    /**
     * One of three calls here whose models live in idl.models.room rather than idl.models.
     */
    void createLiveFromRoom(com.alibaba.android.dingtalk.live.idl.models.room.CreateLiveFromRoomReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.room.CreateLiveFromRoomRspModel> handler);

    void sendLiveCardToGroupMsg(com.alibaba.android.dingtalk.live.idl.models.SendLiveCardToGroupMsgReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SendLiveCardToGroupMsgRspModel> handler);

    void sendLiveToGroupTop(com.alibaba.android.dingtalk.live.idl.models.SendLiveToGroupTopReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SendLiveToGroupTopRspModel> handler);

    /**
     * Separate from sendLiveToGroupTop, with its own ForManager request and answer models.
     */
    void sendLiveToGroupTopForManager(com.alibaba.android.dingtalk.live.idl.models.SendLiveToGroupTopForManagerReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SendLiveToGroupTopForManagerRspModel> handler);

    void getLiveRoomInfo(com.alibaba.android.dingtalk.live.idl.models.room.GetLiveRoomInfoReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.room.GetLiveRoomInfoRspModel> handler);

    void getLiveToGroupTopList(com.alibaba.android.dingtalk.live.idl.models.GetLiveToGroupTopListReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetLiveToGroupTopListRspModel> handler);
}
