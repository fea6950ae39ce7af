/*
 * Declares the calls on live records: listing, searching, fetching, editing, deleting, sharing and
 * storing playback. Some methods take a request model, others take bare Strings and ints named
 * only arg0 to arg2. Five calls answer with a LiveInfoModel, three with a ListLiveRecordsRspModel,
 * and four with Void, so their handler gets no payload.
 */
package com.alibaba.android.dingtalk.live.idl.client;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The remote (IDL) service LiveRecordService: each method takes its arguments and then the handler of the answer. */
public interface LiveRecordService extends SRemote {
    /**
     * Takes one String and a List of Strings and answers with Void.
     */
    void delLiveRecord(String arg0, java.util.List<String> arg1, RequestHandler<java.lang.Void> handler);

    void playbackStoreToPan(com.alibaba.android.dingtalk.live.idl.models.playback.StoreLiveRecordReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.playback.StoreLiveRecordRspModel> handler);

    void renameLiveRecord(String arg0, String arg1, String arg2, RequestHandler<java.lang.Void> handler);

    /**
     * Answers with LiveInfoModel, the same model updatePublicType answers with, so a read and an
     * update hand back the record in one shape.
     */
    void getPublicTypeInfo(String arg0, String arg1, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel> handler);

    void getRecommendRecords(com.alibaba.android.dingtalk.live.idl.models.RecommendRecordReq arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.RecommendRecordRsp> handler);

    void updateLiveCover(com.alibaba.android.dingtalk.live.idl.models.UpdateLiveRecordCoverReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.UpdateLiveRecordCoverRspModel> handler);

    void updatePublicType(String arg0, String arg1, int arg2, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel> handler);

    void commentRecord(String arg0, String arg1, String arg2, RequestHandler<java.lang.Void> handler);

    void listLiveRecords(com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsRspModel> handler);

    void searchLiveRecords(com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsRspModel> handler);

    /**
     * Not tied to searchLiveRecords by type: it has its own Suggest request and answer models.
     */
    void searchLiveRecordsSuggest(com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsSuggestReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.SearchLiveRecordsSuggestRspModel> handler);

    void getGroupForecastList(com.alibaba.android.dingtalk.live.idl.models.GetGroupForecastListReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.GetGroupForecastListRspModel> handler);

    void getLiveAuthInfo(String arg0, String arg1, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel> handler);

    void sendUnwatchDing(com.alibaba.android.dingtalk.live.idl.models.UnwatchDingReqModel arg0, RequestHandler<java.lang.Void> handler);

    void getLiveRecord(String arg0, String arg1, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel> handler);

    /**
     * Takes three ints, one more than getLiveRecordsStartByMe; both answer with the
     * ListLiveRecordsRspModel that listLiveRecords uses, so one handler type serves all three.
     */
    void getLiveRecordsAroundMe(int arg0, int arg1, int arg2, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsRspModel> handler);

    void getLiveRecordsStartByMe(int arg0, int arg1, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ListLiveRecordsRspModel> handler);

    /**
     * Like updatePublicType, takes two Strings and an int and answers with LiveInfoModel.
     */
    void setViewerShareType(String arg0, String arg1, int arg2, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel> handler);

    /**
     * Not the same call as LiveStreamService.shareTo: this one uses the ShareLiveRecord request
     * and answer models.
     */
    void shareTo(com.alibaba.android.dingtalk.live.idl.models.ShareLiveRecordReqModel arg0, RequestHandler<com.alibaba.android.dingtalk.live.idl.models.ShareLiveRecordRspModel> handler);
}
