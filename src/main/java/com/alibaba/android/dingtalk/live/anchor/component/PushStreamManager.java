package com.alibaba.android.dingtalk.live.anchor.component;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.live.anchor.AnchorData;
import com.alibaba.android.dingtalk.live.idl.models.AlertModel;
import com.alibaba.android.dingtalk.live.idl.models.PublishLiveReqModel;
import com.alibaba.android.dingtalk.live.idl.models.PublishLiveRspModel;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.wukong.Callback;

import unnamed.LiveRpcCalls;
import unnamed.OneLiveLogger;

/**
 * Starts the anchor's stream: the server publishes the live (or refuses it, or asks the anchor to
 * confirm going past the plan's live count), then the push client pushes, and the session is Living.
 */
public class PushStreamManager {
    /** What the session hears of a start. */
    public interface StartLiveCallback {
        void onStartLiveFailed(int errorType, String errorCode, String reason);

        void showPublishCommerceGuide(@NonNull AlertModel alert);

        void updateLiveStatus(AnchorData.LiveStatus status);

        void setLive(boolean isLive);

        void registerAnchorPushEvent();
    }

    private final Object session;
    private final ILinkMicClientInterface client;
    private final AnchorData data;
    private boolean destroyed;

    public PushStreamManager(Object session, ILinkMicClientInterface client, AnchorData data) {
        this.session = session;
        this.client = client;
        this.data = data;
    }

    /** Publishes the live and starts the push; liveType is handed back as the retry's type on a failure. */
    public void startLive(final int liveType, final StartLiveCallback callback) {
        PublishLiveReqModel request = new PublishLiveReqModel();
        request.liveUuid = data.liveInfo.liveUuid;
        request.ignoreLiveCountLimit = data.ignoreLiveCountLimit;
        LiveRpcCalls.publishLive(request, new Callback<PublishLiveRspModel>() {
            @Override
            public void onSuccess(PublishLiveRspModel response) {
                if (destroyed) {
                    return;
                }
                if (response != null && response.alert != null) {
                    callback.showPublishCommerceGuide(response.alert);
                    return;
                }
                beginPush(callback);
            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("[PushStreamManager] publishLive failed ", code, reason);
                if (!destroyed) {
                    callback.onStartLiveFailed(liveType, code, reason);
                }
            }

            @Override
            public void onProgress(PublishLiveRspModel response, int progress) {
            }
        });
    }

    /** A resumed live (already published) pushes again at once. */
    public void prepareLive(StartLiveCallback callback) {
        beginPush(callback);
    }

    private void beginPush(StartLiveCallback callback) {
        if (client != null) {
            client.startPush();
        }
        callback.updateLiveStatus(AnchorData.LiveStatus.Living);
        callback.setLive(true);
        callback.registerAnchorPushEvent();
    }

    public void destroy() {
        destroyed = true;
    }
}
