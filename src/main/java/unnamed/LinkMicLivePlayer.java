/*
 * Extends the base live player to react to push messages about the video stream breaking and
 * coming back, to set up link-mic objects for each role, and to let an intercept scene take over
 * playback. Anchors get a link-mic manager from LivePlayerManager on each view refresh. Viewers
 * get a link-mic view when the root view is built and a strategy that fetches the list data.
 * LivePlayerManager's singleton holds the shared play object, player state and video kit that
 * these methods read. An interrupted play ends any active link mic for either role and shows a
 * poor-network tip.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.linkmic.ILinkMicView;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.live.msg.PowerMessageUtils;
import com.alibaba.android.dingtalk.live.player.BaseLivePlayer;
import com.alibaba.android.dingtalk.live.player.plugin.InterceptScenesManager;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;

/**
 * 连麦直播播放器
 */
public class LinkMicLivePlayer extends BaseLivePlayer {

    @Override
    public void onPowerMessage(PowerMessage powerMessage) {
        // super runs before the null check, so the base player sees every message, null included,
        // before this class filters it.
        super.onPowerMessage(powerMessage);

        if (powerMessage == null) {
            return;
        }

        // Only type 10002 is handled here. Its payload bytes become a String in the platform
        // default charset and are parsed into a system message type; any other type is left to the
        // base class.
        if (powerMessage.type == 10002) {

            String liveSystemMessageType = PowerMessageUtils.parseLiveSystemMessageType(new String(powerMessage.data));
            if ("liveVideoStreamBreak".equals(liveSystemMessageType)) {// 流中断

                // On a stream break the state is always updated. The player is released only when
                // the ignore-push-message feature is off; with it on, the player is kept and
                // judged later by its own state.
                updateState(2, "powerMsg leave");
                if (!LiveFeatures.isIgnorePowerMsgForPlayer()) {
                    releasePlayer();
                }

            } else if ("liveVideoStreamRestore".equals(liveSystemMessageType)) { // 流中断后，主播重新回来

                updateState(4, "powerMsg back");
                // With the feature on, resuming needs an error state or a stopped player. For
                // example, a player that kept playing through the break is left alone. With the
                // feature off, resuming always runs.
                if (LiveFeatures.isIgnorePowerMsgForPlayer()) {
                    // 根据播放器的状态决定是否恢复播放
                    if (LivePlayerManager.getInstance().getData().getPlayerState().isError() || !LivePlayerManager.getInstance().isPlaying()) {
                        resumeAfterAnchorBack();
                    } else {
                        OneLiveLogger.log("power msg anchor back not error, continue.");
                    }

                } else {
                    resumeAfterAnchorBack();
                }

            }
        }
    }

    /**
     * Rebuilds the player and refreshes the video path with true. start is called only in the
     * foreground and only when the refresh-IP-time feature is off; otherwise the player is
     * initialized but not started here.
     */
    public final void resumeAfterAnchorBack() {
        initPlayer();
        updateVideoPath(true);
        OneLiveLogger.log("power msg anchor back on error, init player");

        if (BackgroundPlayChecker.isInBackground()) {
            OneLiveLogger.log("LivePlayer2-onAnchorBack: in background");
        } else if (!LiveFeatures.isRefreshIpTimeEnabled()) {
            LivePlayerManager.getInstance().start();
        }
    }

    @Override
    public void onRootViewCreated(Activity activity, ViewGroup rootLayout, View rootFrame) {
        super.onRootViewCreated(activity, rootLayout, rootFrame);
        // Only viewers get a link mic view, and it is created once. linkMicView holds that
        // view.
        if (!getPlayerData().isAnchor() && linkMicView == null) {
            OneLiveLogger.log("LivePlayer2-injectCreateView, create a LinkMicView");
            linkMicView = new LinkMicView(activity, rootFrame);
        } else {
            // Reached for anchors, or for viewers whose view already exists; the log tells which
            // case applied by whether the view is null.
            OneLiveLogger.log("LivePlayer2-injectCreateView, mLinkMicView is ", linkMicView == null ? "null" : "valid");
        }
    }

    @Override
    public void destroy() {
        // The view is read into a local and the field is cleared after destroyLinkMic, so a second
        // destroy does nothing to it.
        super.destroy();
        ILinkMicView linkMicView = this.linkMicView;
        if (linkMicView != null) {
            linkMicView.destroyLinkMic();
            this.linkMicView = null;
        }
    }

    @Override
    public void onViewRefreshed() {
        super.onViewRefreshed();

        if (getPlayerData().isAnchor()) {

            // The manager is initialized on every refresh but is only propagated when the instance
            // changes. That way the plugin manager and onLivePlayerAttached see each new manager
            // once, and a null manager still reaches the plugin manager.
            LivePlayerManager.getInstance().initLinkMicManager();
            if (linkMicManager != LivePlayerManager.getInstance().getLinkMicManager()) {
                linkMicManager = LivePlayerManager.getInstance().getLinkMicManager();
                if (getScene() != null) {
                    getScene().getPluginManager().setLinkMicManager(linkMicManager);
                }
                if (linkMicManager != null) {
                    linkMicManager.onLivePlayerAttached();
                }
            }

        } else {

            // Viewer path: the strategy is initialized and the view initialized if needed. List
            // data is requested only when the strategy is non-null.
            LivePlayerManager.getInstance().initLinkMicStrategy();
            ILinkMicView linkMicView = this.linkMicView;
            if (linkMicView != null) {
                linkMicView.initIfNeeded();
            }

            IClientLinkMicStrategy linkMicStrategy = LivePlayerManager.getInstance().getLinkMicStrategy();
            if (linkMicStrategy != null) {
                linkMicStrategy.getLinkMicListData();
            }
        }
    }

    @Override
    public void handlePlay() {
        // Notice lives never start playback; only the pending switch is applied.
        if (isNoticeLive()) {
            applyPendingSwitch();
            return;
        }
        IVideoKit videoKit = LivePlayerManager.getInstance().getVideoKit();
        // The intercept scene for the current live type gets the first chance to play. If there is
        // no scene, or its play returns false, only the base handlePlay runs.
        final InterceptScenesManager.IScenes scenes = InterceptScenesManager.getInstance().getScenes(LivePlayerManager.getInstance().getLiveType());
        if (scenes != null && scenes.play(videoKit, getUrlInfos())) {
            // When already playing, the view is refreshed from the current play object and
            // handlePlay is not repeated.
            if (LivePlayerManager.getInstance().isPlaying()) {
                OneLiveLogger.log("handPlay is playing.");
                refreshView(LivePlayerManager.getInstance().getData().getPlayObject(), liveId);
                applyPendingSwitch();
                return;
            }
            // Initialization is skipped if already done. Binding, hiding status views and the
            // pending switch all happen before the base handlePlay.
            if (!LivePlayerManager.getInstance().getData().getPlayerState().isInitialized()) {
                initPlayer();
            }
            bindInterceptScenes(scenes);
            hideStatusViews();
            OneLiveLogger.log("intercept play, cid = ", liveId);
            applyPendingSwitch();
            super.handlePlay();
        } else {
            super.handlePlay();
        }
    }

    /**
     * Registers a refresh callback, wrapped through CallbackWrapper with the activity, and
     * installs the scene's window back-to-live strategy. A LiveInfoObject payload copies title,
     * anchorId and coverUrl into the shared play object and forces a view refresh. Other payload
     * types, or a null play object, change nothing.
     */
    public final void bindInterceptScenes(@NonNull final InterceptScenesManager.IScenes scenes) {
        scenes.setOnScenesCallback(CallbackWrapper.wrap(new InterceptScenesManager.IScenes.IScenesCallback() {
            @Override
            public <T> void onRefresh(T extraObj) {
                if (extraObj instanceof LiveInfoObject) {
                    LiveInfoObject liveInfo = (LiveInfoObject) extraObj;
                    LivePlayObject params = LivePlayerManager.getInstance().getData().getPlayObject();
                    if (params != null) {
                        params.title = liveInfo.title;
                        params.anchor = liveInfo.anchorId;
                        params.coverUrl = liveInfo.coverUrl;
                        refreshViewForce();
                        refreshView(params, LivePlayerManager.getInstance().getData().getLiveId());
                    }
                }
            }
        }, InterceptScenesManager.IScenes.IScenesCallback.class, activity));
        LivePlayerManager.getInstance().setWindowJumpStrategy(scenes.getWindowBack2LiveStrategy());
    }

    @Override
    public void onPlayInterrupted() {
        super.onPlayInterrupted();

        // 网络差时需要关闭连麦
        if (LivePlayerManager.getInstance().getData().isInLinkMic()) {
            if (getPlayerData().isAnchor()) {
                if (linkMicManager != null) {
                    linkMicManager.handleEndLinkMic();
                }
            } else {
                if (linkMicView != null) {
                    linkMicView.handleEndLinkMic();
                }
            }

            ToastUtils2.show(StringResIds.dt_live_link_mic_poor_net_tip);
        }
    }
}
