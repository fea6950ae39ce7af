/*
 * Declares an anchor's live session: the data it holds, the link-mic client that pushes the
 * stream, the push stream manager, and the float (small) view the live can shrink into. The page
 * registers itself through setAnchorCallback. The session starts, pushes, stops and ends the live,
 * and reports its status into AnchorData.
 */
package com.alibaba.android.dingtalk.live.anchor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.live.anchor.component.PushStreamManager;
import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorCallback;
import com.alibaba.android.dingtalk.live.idl.models.AlertModel;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveRspObject;
import com.alibaba.android.dingtalk.live.ui.anchor2.TimeCountHelper;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.wukong.Callback;

import unnamed.AnchorComponentManager;

/** An anchor's live: its push client, its state, and the float window it shrinks into. */
public interface IAnchorSession {
    /**
     * Not null, per its annotation. BaseAnchorFragment reads it once on attach and keeps the
     * reference.
     */
    @NonNull
    AnchorData getData();

    AnchorComponentManager getComponentManager();

    ILinkMicClientInterface getClient();

    /**
     * AnchorContentFragment uses this form and checks its result for null before previewing.
     */
    ILinkMicClientInterface getClientIgnoreCheck();

    PushStreamManager getPushStreamManager();

    void initClient();

    void initNormalLogic();

    void setAnchorCallback(IAnchorCallback anchorCallback);

    boolean isAnchorPagePresent();

    void getLiveDetail(Callback<LiveDetailObject> callback);

    void startLive(int liveType);

    void startPush(int code);

    void stopPush(int code, String msg);

    void stopLive(Callback<StopLiveRspObject> callback);

    /**
     * Takes one of AnchorData.LiveStatus's values: Init, Resuming, Living, Paused or End.
     */
    void updateLiveStatus(AnchorData.LiveStatus status);

    void gotoLiveDataPage(LiveStatisticsObject statistics, String reason, boolean showToast);

    void onAnchorStopLive();

    /**
     * Accepts null, per its annotation.
     */
    void setTimeCountCallback(@Nullable TimeCountHelper.ITimeCallback timeCallback);

    void showSmallViewWithCheck();

    void showSmallViewWithDelay();

    void destroySmallView(boolean restartAnchor);

    void startAnchorActivity(Context context);

    void checkLastPunch();

    void destroy();
}
