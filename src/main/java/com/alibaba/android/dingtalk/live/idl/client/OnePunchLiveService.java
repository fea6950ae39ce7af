/*
 * Declares the calls around a single live: creating and publishing it, checking live and screen
 * share permission, reading config, detail, forecast and start info, managing link-mic members and
 * applications, sharing it to groups, floating windows, item push, interaction settings and
 * stopping it. Each method takes one request model, or a single String for getOpenLiveDetail and
 * getLiveDetailForRevert, and a handler typed by the answer. Link-mic calls use linkmics.models,
 * getStartLiveInfo uses rpc.model.calendar, getLiveFloatingWindows uses im.idl.avbar and the
 * playback notice uses idl.models.playback. Several calls share models with LiveRoomService and
 * LiveStreamService.
 */
package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service OnePunchLiveService: each method takes its arguments and then the handler of the answer. */
public interface OnePunchLiveService extends SRemote {
    /**
     * Separate from createLive below, with its own PublishLive models.
     */
    void publishLive(com.alibaba.android.dingtalk.live.idl.models.PublishLiveReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.PublishLiveRspModel> handler);

    /**
     * Same QueryOnlineUser models as LiveRoomService.queryOnlineUser.
     */
    void queryOnlineUser(com.alibaba.android.dingtalk.live.idl.models.QueryOnlineUserReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.QueryOnlineUserRspModel> handler);

    void reportAnchorStatus(com.alibaba.android.dingtalk.live.idl.models.ReportAnchorStatusReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ReportAnchorStatusRspModel> handler);

    /**
     * Starts the link-mic member pair that kickMembers closes; both take LinkMic models from
     * linkmics.models.
     */
    void addMembers(com.alibaba.android.dingtalk.live.linkmics.models.LinkMicAddMembersReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.linkmics.models.LinkMicAddMembersRspModel> handler);

    void applyForLinkMic(com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.linkmics.models.ApplyForLinkMicRspModel> handler);

    void getOnlineList(com.alibaba.android.dingtalk.live.idl.models.GetOnlineListReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetOnlineListRspModel> handler);

    /**
     * Takes a bare String and answers with GetLiveDetailRspModel, unlike getLiveDetailForRevert,
     * which answers with LiveDetailModel.
     */
    void getOpenLiveDetail(String arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetLiveDetailRspModel> handler);

    void getPlaybackTmpStorageNotice(com.alibaba.android.dingtalk.live.idl.models.playback.GetPlaybackTmpStorageNoticeReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.playback.GetPlaybackTmpStorageNoticeRspModel> handler);

    /**
     * Pairs by name with shareGroupLive further down; each has its own request and answer models.
     */
    void stopShareGroupLive(com.alibaba.android.dingtalk.live.idl.models.StopShareGroupLiveReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.StopShareGroupLiveRspModel> handler);

    /**
     * Counterpart of applyForLinkMic; both use linkmics models.
     */
    void cancelApplyForLinkMic(com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.linkmics.models.CancelApplyForLinkMicRspModel> handler);

    void getStartLiveInfo(com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.rpc.model.calendar.GetStartLiveInfoRspModel> handler);

    /**
     * The request carries items as a List of Object, while the answer gives offlineItems as typed
     * CheckAndUpdateFloatingWindItem entries, each holding a uuid.
     */
    void checkAndUpdateFloatingWind(com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindRspModel> handler);

    /**
     * Request is CheckLivePermissionReq and answer CheckLivePermissionRsp, whose boolean flags
     * hold false until set.
     */
    void checkLivePermissionV2(com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionRsp> handler);

    /**
     * Uses the UpdateViewPermission models, apart from the room-level ones of
     * LiveRoomService.updateRoomViewPermission.
     */
    void updateViewPermission(com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.UpdateViewPermissionRspModel> handler);

    void checkScreenSharePermission(com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CheckScreenSharePermissionRspModel> handler);

    void kickMembers(com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.linkmics.models.LinkMicKickMembersRspModel> handler);

    void createLive(com.alibaba.android.dingtalk.live.idl.models.CreateLiveReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.CreateLiveRspModel> handler);

    /**
     * Same ListSharedCids models as LiveStreamService.listSharedCids.
     */
    void listSharedCids(com.alibaba.android.dingtalk.live.idl.models.ListSharedCidsReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListSharedCidsRspModel> handler);

    void getCommerceGuideInfo(com.alibaba.android.dingtalk.live.idl.models.GetCommerceGuideInfoReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetCommerceGuideInfoRspModel> handler);

    void getForecastDetail(com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailRspModel> handler);

    void getLiveConfig(com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigRspModel> handler);

    void getLiveDetailForRevert(String arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel> handler);

    /**
     * Floating windows here use im.idl.avbar models, separate from the CheckAndUpdateFloatingWind
     * models above.
     */
    void getLiveFloatingWindows(com.alibaba.android.dingtalk.live.im.idl.avbar.LiveFloatingWindowReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.im.idl.avbar.LiveFloatingWindowRspModel> handler);

    /**
     * Same praise status models as LiveStreamService.setGroupLivePraiseStatus.
     */
    void setGroupLivePraiseStatus(com.alibaba.android.dingtalk.live.idl.models.GroupLivePraiseStatusReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GroupLivePraiseStatusRspModel> handler);

    void setItemPushStatus(com.alibaba.android.dingtalk.live.idl.models.SetItemPushStatusReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SetItemPushStatusRspModel> handler);

    void setLiveInteractionSetting(com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SetLiveInteractionSettingRspModel> handler);

    void shareGroupLive(com.alibaba.android.dingtalk.live.idl.models.ShareGroupLiveReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ShareGroupLiveRspModel> handler);

    /**
     * Same StopLive models as LiveStreamService.stopLive.
     */
    void stopLive(com.alibaba.android.dingtalk.live.idl.models.StopLiveReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.StopLiveRspModel> handler);
}
