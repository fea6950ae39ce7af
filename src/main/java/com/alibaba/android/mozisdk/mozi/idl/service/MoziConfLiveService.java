/*
 * Declares the live stream calls; each takes a request model and answers through a RequestCallback
 * typed to its result model. Create and query send only the conferenceId. Preview, start, stop,
 * layout and setting calls also name the stream by the liveId that a created live model carries.
 */
package com.alibaba.android.mozisdk.mozi.idl.service;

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
import com.alibaba.android.mozisdk.utils.RequestCallback;

/** The meeting server's live stream calls (remote service). */
public interface MoziConfLiveService {
    /**
     * Per the result model, code 200 means the stream was created; otherwise cause gives the
     * reason.
     */
    void createLive(MoziCreateLiveRequestModel model, RequestCallback<MoziCreateLiveResultModel> callback);

    /**
     * Sends a layout only, with no live settings, and gets back the id of a preview stream.
     */
    void createLivePreview(MoziCreateLivePreviewRequestModel model, RequestCallback<MoziCreateLivePreviewResultModel> callback);

    void startLive(MoziStartLiveRequestModel model, RequestCallback<MoziStartLiveResultModel> callback);

    void stopLive(MoziStopLiveRequestModel model, RequestCallback<MoziStopLiveResultModel> callback);

    void queryLiveInfo(MoziQueryLiveInfoRequestModel model, RequestCallback<MoziQueryLiveInfoResultModel> callback);

    /**
     * Layout and settings change through separate calls; start is the only call that takes both.
     */
    void updateLiveLayout(MoziUpdateLiveLayoutRequestModel model, RequestCallback<MoziUpdateLiveLayoutResultModel> callback);

    void updateLiveSetting(MoziUpdateLiveSettingRequestModel model, RequestCallback<MoziUpdateLiveSettingResultModel> callback);
}
