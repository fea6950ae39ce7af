/*
 * Keeps one process-wide live playback session and sends callers' playback, floating-window,
 * link-mic, barrage and event requests to it. createSession either keeps the current session or
 * destroys it and installs a new LivePlaySession. destroy clears the field only when the session's
 * doDestroy returns true. Every other method reads the field through getSession and delegates to
 * it, so these calls reach a session only between a createSession and a clearing destroy. The
 * currentSession field is the only state, and all callers share it through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.avbase.data.LiveDataType;
import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.LiveAction;
import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.avbase.scene.IFloatWindowBack2LargeViewStrategy;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.player.ILivePlayer;
import com.alibaba.android.dingtalk.live.player.ISession;
import com.alibaba.android.dingtalk.live.player.LivePlaySession;
import com.alibaba.android.dingtalk.livebase.LiveStatusListener;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.android.dingtalkbase.utils.ISupplyListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.wukong.Callback;
import com.taobao.anchor.PushInstance;

/**
 * Holds at most one ISession and forwards each call to it. With no session, most calls send a
 * "PM-" tagged report to LiveErrorReporter and return null, 0 or false. A few calls return silently
 * instead; those are marked below.
 */
public class LivePlayerManager {
    /**
     * Set by createSession and cleared by destroy. Since it is public, code outside this class can
     * also replace it, and every delegating method then follows whatever value it holds.
     */
    public ISession currentSession;

    /**
     * The JVM builds the instance once, when SingletonHolder is first initialized, so every caller
     * gets the same manager and the same currentSession.
     */
    public static LivePlayerManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public boolean hasLivePlayer() {
        // Returns false silently when there is no session. It sends no report, unlike the
        // delegating methods further down.
        return getSession() != null && getSession().hasLivePlayer();
    }

    public boolean isSameLive(String liveId) {

        // Reads the field directly rather than through getSession. With no session, any liveId,
        // including null, gives false.
        if (currentSession == null) {
            return false;
        }

        String currentLiveId = currentSession.getData().getLiveUuid();
        // TextUtils.equals treats two nulls as equal. A session whose uuid is null therefore
        // matches a null liveId and returns true, while "a" against null gives false.
        return TextUtils.equals(currentLiveId, liveId);
    }

    /**
     * Silent check with no report, so callers can probe with it before choosing to call
     * createSession.
     */
    public boolean hasNoSession() {
        return getSession() == null;
    }


    /**
     * Silent: false when there is no session.
     */
    public boolean isInSmall() {
        return getSession() != null && getSession().isInSmall();
    }

    /**
     * Returns the existing session unchanged only when both the live uuid and the live type match.
     * In every other case any old session is destroyed and a fresh one is installed. Example: the
     * current uuid is "a" with type value 1. Params with uuid "a" and liveType 1 return the same
     * object. Params with uuid "a" and liveType 2, or with uuid "b", destroy it and return a new
     * one.
     */
    @NonNull
    public ISession createSession(@Nullable LiveEnterParams enterParams) {
        if (currentSession != null) {
            String oldLiveId = currentSession.getData().getLiveUuid();

            // All four conditions must hold for the reuse check. A null old uuid, null params or a
            // null livePlayObject always leads to replacement, even when the live is the same.
            if (oldLiveId != null && enterParams != null && enterParams.livePlayObject != null && TextUtils.equals(enterParams.livePlayObject.uuid, oldLiveId)) {
                OneLiveLogger.log("PlayerManager-createSession: same live uuid");
                // the session is reused only when the live type matches as well
                if (currentSession.getLiveType().value() == enterParams.liveType) {
                    return currentSession;
                } else {
                    OneLiveLogger.log("PlayerManager-createSession, type diff, need to destroy session");
                }
            }
            // Runs on both the uuid-mismatch path and the type-mismatch path, passing needExit
            // false. Its boolean result is ignored here, so the old session is replaced even when
            // doDestroy returns false. In destroy, that same false keeps the session.
            currentSession.doDestroy(false);
            OneLiveLogger.log("PlayerManager-createSession: clear old live");
        }

        currentSession = new LivePlaySession();
        // The enter params are stored on the new session's data only when AppStates.isEnabled()
        // returns true. Otherwise the session starts without them, and the reuse check above still
        // relies on the params passed in.
        if (AppStates.isEnabled()) {
            currentSession.getData().setEnterParams(enterParams);
        }
        // Reads back the field that was just assigned, which is what makes the @NonNull contract
        // hold.
        return getSession();
    }

    @Nullable
    public ISession getSession() {
        return currentSession;
    }

    public boolean shouldShowSmallView(Activity activity, boolean jump2chat) {
        // Silent: false when there is no session, so no small view is requested.
        return getSession() != null && getSession().needShowSmallView(activity, jump2chat);
    }

    public boolean isPlaying() {
        // Silent: false when there is no session.
        return getSession() != null && getSession().isPlaying();
    }

    public void report() {
        if (getSession() != null) {
            getSession().report();
        } else {
            LiveErrorReporter.report("PM-report");
        }
    }

    public void onRenderStart() {
        if (getSession() != null) {
            getSession().onRenderStart();
        } else {
            LiveErrorReporter.report("PM-onRenderStart");
        }
    }

    public void onBufferEnd() {
        if (getSession() != null) {
            getSession().onBufferEnd();
        } else {
            LiveErrorReporter.report("PM-onBufferEnd");
        }
    }

    public void onBuffering() {
        if (getSession() != null) {
            getSession().onBuffering();
        } else {
            LiveErrorReporter.report("PM-onBuffering");
        }
    }

    /**
     * A session made by createSession must already exist. Before that, the scene is not set up and
     * the only effect is the report.
     */
    public void initScene(LiveEnterParams liveEnterParams) {
        if (getSession() != null) {
            getSession().initScene(liveEnterParams);
        } else {
            LiveErrorReporter.report("PM-initScene");
        }
    }

    /**
     * With no session the callback is never invoked, so a caller waiting on it gets no result at
     * all. getLiveSession and getLiveDetail behave the same way.
     */
    public void getLiveConfig(DDCallback<LiveConfig> callback) {
        if (getSession() != null) {
            getSession().getLiveConfig(callback);
        } else {
            LiveErrorReporter.report("PM-getLiveConfig");
        }
    }

    public void onFloatWindowClick(Activity activity, boolean enableDebounce) {
        if (getSession() != null) {
            getSession().onFloatWindowClick(activity, enableDebounce);
        } else {
            LiveErrorReporter.report("PM-onFloatWindowClick");
        }
    }

    /**
     * This overload without the debounce flag sends the same report tag as the two-argument one,
     * so a report cannot tell the two apart.
     */
    public void onFloatWindowClick(Activity activity) {
        if (getSession() != null) {
            getSession().onFloatWindowClick(activity);
        } else {
            LiveErrorReporter.report("PM-onFloatWindowClick");
        }
    }

    public void addVideoStatusListener(IVideoStatusListener videoStatusListener) {
        if (getSession() != null) {
            getSession().addVideoStatusListener(videoStatusListener);
        } else {
            LiveErrorReporter.report("PM-addVideoStatusListener");
        }
    }

    public void removeVideoStatusListener(IVideoStatusListener videoStatusListener) {
        if (getSession() != null) {
            getSession().removeVideoStatusListener(videoStatusListener);
        } else {
            LiveErrorReporter.report("PM-removeVideoStatusListener");
        }
    }

    public void setLiveSession(ILiveSession liveSession) {
        if (getSession() != null) {
            getSession().setLiveSession(liveSession);
        } else {
            LiveErrorReporter.report("PM-setLiveSession");
        }
    }

    public void getLiveSession(ISupplyListener<ILiveSession> liveSessionSupplyListener) {
        if (getSession() != null) {
            getSession().getLiveSession(liveSessionSupplyListener);
        } else {
            LiveErrorReporter.report("PM-getLiveSession");
        }
    }

    public void subscribe() {
        if (getSession() != null) {
            getSession().subscribe();
        } else {
            LiveErrorReporter.report("PM-subscribe");
        }
    }

    /**
     * Silent: with no session the listener is dropped without a report. It is not kept for a
     * session created later.
     */
    public void registerLiveStatusListener(LiveStatusListener liveStatusListener) {
        if (getSession() != null) {
            getSession().registerLiveStatusListener(liveStatusListener);
        }
    }

    /**
     * Silent, with no argument. Whichever listener the session holds is removed.
     */
    public void unregisterLiveStatusListener() {
        if (getSession() != null) {
            getSession().unregisterLiveStatusListener();
        }
    }

    public void setWindowJumpStrategy(@Nullable IFloatWindowBack2LargeViewStrategy windowJumpStrategy) {
        if (getSession() != null) {
            getSession().setWindowJumpStrategy(windowJumpStrategy);
        } else {
            LiveErrorReporter.report("PM-setWindowJumpStrategy");
        }
    }

    public void initLinkMicStrategy() {
        if (getSession() != null) {
            getSession().initLinkMicStrategy();
        } else {
            LiveErrorReporter.report("PM-initLinkMicStrategy");
        }
    }

    public void initLiveType(LiveEnterParams liveEnterParams) {
        if (getSession() != null) {
            getSession().initLiveType(liveEnterParams);
        } else {
            LiveErrorReporter.report("PM-initLiveType");
        }
    }

    public void dispatchActionEvent(LiveAction liveAction, Object data) {
        if (getSession() != null) {
            getSession().dispatchActionEvent(liveAction, data);
        } else {
            LiveErrorReporter.report("PM-dispatchActionEvent");
        }
    }

    public void dispatchDataEvent(LiveDataType liveDataType, Object data) {
        if (getSession() != null) {
            getSession().dispatchDataEvent(liveDataType, data);
        } else {
            LiveErrorReporter.report("PM-dispatchDataEvent");
        }
    }

    public void getLiveDetail(@Nullable Callback<LiveDetailObject> liveCallback) { if (getSession() != null) {
            getSession().getLiveDetail(liveCallback);
        } else {
            LiveErrorReporter.report("PM-getLiveDetail");
        }
    }

    public void removeLiveStartFlag(String liveUuid) {
        if (getSession() != null) {
            getSession().removeLiveStartFlag(liveUuid);
        } else {
            LiveErrorReporter.report("PM-removeLiveStartFlag");
        }
    }

    /**
     * Silent: nothing happens and nothing is reported when there is no session.
     */
    public void initLinkMicManager() {
        if (getSession() != null) {
            getSession().initLinkMicManager();
        }

    }

    public ILivePlayer getLivePlayer(boolean fromPreloadList) {
        if (getSession() != null) {
            return getSession().getLivePlayer(fromPreloadList);
        } else {
            LiveErrorReporter.report("PM-getLivePlayer");
            return null;
        }
    }

    /**
     * The report tag ends in " 2" so that reports for this three-flag overload can be told apart
     * from those of the one-flag overload.
     */
    public ILivePlayer getLivePlayer(boolean isPreLoad, boolean fromMrm, boolean fromPreloadList) {
        if (getSession() != null) {
            return getSession().getLivePlayer(isPreLoad, fromMrm, fromPreloadList);
        } else {
            LiveErrorReporter.report("PM-getLivePlayer 2");
            return null;
        }
    }

    public void start() {
        if (getSession() != null) {
            getSession().start();
        } else {
            LiveErrorReporter.report("PM-start");
        }
    }

    /**
     * Silent, as is pause below: playback requests with no session are ignored without a report.
     */
    public void playLive() {
        if (getSession() != null) {
            getSession().playLive();
        }
    }

    public void pause() {
        if (getSession() != null) {
            getSession().pause();
        }
    }

    public void release(boolean destroy) {
        if (getSession() != null) {
            getSession().release(destroy);
        } else {
            LiveErrorReporter.report("PM-release");
        }
    }

    /**
     * Does nothing and reports nothing when there is no session. The field is cleared only when
     * doDestroy returns true. On false the session stays in place and is logged as a float window,
     * so later calls still reach it.
     */
    public void destroy(boolean needExit) {
        if (getSession() != null) {
            if (getSession().doDestroy(needExit)) {
                currentSession = null;
                OneLiveLogger.log("PlayerManager-destroy: clear session");
            } else {
                OneLiveLogger.log("PlayerManager-destroy: float window");
            }
        }
    }


    public void destroyFloatingWindow() {
        if (getSession() != null) {
            getSession().destroyFloatingWindow();
        } else {
            LiveErrorReporter.report("PM-destroyFloatingWindow");
        }
    }

    public void unsubscribe() {
        if (getSession() != null) {
            getSession().unsubscribe();
        } else {
            LiveErrorReporter.report("PM-unsubscribe");
        }
    }

    public void onClickReport() {
        if (getSession() != null) {
            getSession().onClickReport();
        } else {
            LiveErrorReporter.report("PM-onClickReport");
        }
    }

    public void publishEvent(Event event, Object data) {
        if (getSession() != null) {
            getSession().publishEvent(event, data);
        } else {
            LiveErrorReporter.report("PM-publishEvent");
        }
    }

    public void onPlayerError(String error) {
        if (getSession() != null) {
            getSession().onPlayerError(error);
        } else {
            LiveErrorReporter.report("PM-onPlayerError");
        }
    }

    public void resetVideoPathDelayTime() {
        if (getSession() != null) {
            getSession().resetVideoPathDelayTime();
        } else {
            LiveErrorReporter.report("PM-resetVideoPathDelayTime");
        }
    }

    /**
     * The 0 returned with no session looks the same as a real delay of zero, so only the report
     * shows which one happened.
     */
    public long getSetVideoPathDelayTime() {
        if (getSession() != null) {
            return getSession().getSetVideoPathDelayTime();
        } else {
            LiveErrorReporter.report("PM-getSetVideoPathDelayTime");
            return 0;
        }
    }

    public void refreshPlayer() {
        if (getSession() != null) {
            getSession().refreshPlayer();
        } else {
            LiveErrorReporter.report("PM-refreshPlayer");
        }
    }

    public void refreshViewForce() {
        if (getSession() != null) {
            getSession().refreshViewForce();
        } else {
            LiveErrorReporter.report("PM-refreshViewForce");
        }
    }

    public void showSmallView() {
        if (getSession() != null) {
            getSession().showSmallView();
        } else {
            LiveErrorReporter.report("PM-showSmallView");
        }
    }

    /**
     * The byte state is passed through without checks. Any range rules belong to the session.
     */
    public void updateState(byte state) {
        if (getSession() != null) {
            getSession().updateState(state);
        } else {
            LiveErrorReporter.report("PM-updateState");
        }
    }

    public void setLinkMicStatus(int status) {
        if (getSession() != null) {
            getSession().setLinkMicStatus(status);
        } else {
            LiveErrorReporter.report("PM-setLinkMicStatus");
        }
    }

    public int getLinkMicStatus() {
        if (getSession() != null) {
            return getSession().getLinkMicStatus();
        } else {
            LiveErrorReporter.report("PM-getLinkMicStatus");
        }
        // Reached only after the report, since the session branch returns directly.
        return 0;
    }

    /**
     * Silent: null with no session and no report, unlike getLinkMicStrategy below.
     */
    public ILinkMicManager getLinkMicManager() {
        if (getSession() != null) {
            return getSession().getLinkMicManager();
        }
        return null;
    }

    public IClientLinkMicStrategy getLinkMicStrategy() {

        if (getSession() != null) {
            return getSession().getLinkMicStrategy();
        } else {
            LiveErrorReporter.report("PM-getLinkMicStrategy");
        }

        return null;
    }

    public void setVideoPath(Activity activity, String url, boolean initiative) {
        if (getSession() != null) {
            getSession().setVideoPath(activity, url, initiative);
        } else {
            LiveErrorReporter.report("PM-setVideoPath");
        }
    }

    /**
     * A null LiveType here means there is no session. createSession compares getLiveType().value()
     * against the enter params, and it does so only when a session exists.
     */
    public LiveType getLiveType() {
        if (getSession() != null) {
            return getSession().getLiveType();
        } else {
            LiveErrorReporter.report("PM-getLiveType");
        }
        return null;
    }

    public boolean isClassroomLive() {
        if (getSession() != null) {
            return getSession().isClassroomLive();
        } else {
            LiveErrorReporter.report("PM-isClassroomLive");
        }
        return false;
    }

    public boolean isPublicLive() {
        if (getSession() != null) {
            return getSession().isPublicLive();
        } else {
            LiveErrorReporter.report("PM-isPublicLive");
        }
        return false;
    }

    public ILiveScene getScene() {
        if (getSession() != null) {
            return getSession().getScene();
        } else {
            LiveErrorReporter.report("PM-getScene");
        }
        return null;
    }

    public String getConfId() {
        if (getSession() != null) {
            return getSession().getConfId();
        } else {
            LiveErrorReporter.report("PM-getConfId");
        }
        return null;
    }

    public PushInstance getPushInstanceOrNull() {
        if (getSession() != null) {
            return getSession().getPushInstanceOrNull();
        } else {
            LiveErrorReporter.report("PM-getPushInstanceOrNull");
        }
        return null;
    }

    public String getPeerUserId() {
        if (getSession() != null) {
            return getSession().getPeerUserId();
        } else {
            LiveErrorReporter.report("PM-getPeerUserId");
        }
        return null;
    }

    public void setPeerUserId(String peerUserId) {
        if (getSession() != null) {
            getSession().setPeerUserId(peerUserId);
        } else {
            LiveErrorReporter.report("PM-setPeerUserId");
        }
    }

    public void stopTimerCheck(boolean isNeedStopTimer) {
        if (getSession() != null) {
            getSession().stopTimerCheck(isNeedStopTimer);
        } else {
            LiveErrorReporter.report("PM-stopTimerCheck");
        }
    }

    public IBarragePlugin getBarragePlugin() {
        if (getSession() != null) {
            return getSession().getBarragePlugin();
        } else {
            LiveErrorReporter.report("PM-getBarragePlugin");
        }
        return null;
    }

    public void updateBarragePlugin(IBarragePlugin barragePlugin) {
        if (getSession() != null) {
            getSession().updateBarragePlugin(barragePlugin);
        } else {
            LiveErrorReporter.report("PM-updateBarragePlugin");
        }
    }

    public IHolmesWorker getPlayHolmes() {
        if (getSession() != null) {
            return getSession().getPlayHolmes();
        } else {
            LiveErrorReporter.report("PM-getPlayHolmes");
        }
        return null;
    }

    /**
     * Silent: null with no session and no report.
     */
    public IVideoKit getVideoKit() {
        if (getSession() != null) {
            return getSession().getVideoKit();
        }
        return null;
    }

    /**
     * Silent: with no session this returns a new, empty PlayerData on every call instead of null.
     * Callers can read it without a null check, but anything written to it is lost.
     */
    public PlayerData getData() {
        if (getSession() != null) {
            return getSession().getData();
        }
        return new PlayerData();
    }

    public void handleIpv6Downgrade() {
        if (getSession() != null) {
            getSession().handleIpv6Downgrade();
        } else {
            LiveErrorReporter.report("PM-handleIpv6Downgrade");
        }
    }

    /**
     * The constructor is private, but the public static instance field can still be read directly,
     * next to getInstance.
     */
    public static class SingletonHolder {
        public static final LivePlayerManager instance = new LivePlayerManager();

        private SingletonHolder() {

        }

        public static LivePlayerManager getInstance() {
            return instance;
        }
    }

    /**
     * Delegates to the session's isNoticeLive. Unlike most methods here, the report and the false
     * fallback come after the if rather than inside an else.
     */
    public boolean isForecast() {
        if (getSession() != null) {
            return getSession().isNoticeLive();
        }
        LiveErrorReporter.report("PM-isForecast");
        return false;
    }

    /** Ends the session's live when it is the live that finished. */
    public void onLiveFinished(String liveUuid) {
        // isSameLive reads the field again and compares uuids with TextUtils.equals. Example: the
        // session uuid is "a". onLiveFinished("a") calls handleLiveEnd, while onLiveFinished("b")
        // does nothing and reports nothing. The report is sent only when there is no session.
        if (getSession() != null) {
            if (isSameLive(liveUuid)) {
                getSession().handleLiveEnd();
            }
        } else {
            LiveErrorReporter.report("PM-onLiveFinished");
        }
    }

    /** Takes the session's barrage plugin out when it is of the given plugin's kind. */
    public void uninstallPlugin(IBarragePlugin plugin) {
        if (getSession() != null) {
            IBarragePlugin current = getSession().getBarragePlugin();
            // Uses exact runtime-class equality, so a subclass or superclass instance does not
            // match. A null plugin argument, or a session with no plugin, leaves things unchanged.
            // Example: the current plugin is of class P. Passing another P clears it, and passing
            // a subclass of P keeps it.
            if (current != null && plugin != null && current.getClass() == plugin.getClass()) {
                getSession().updateBarragePlugin(null);
            }
        } else {
            LiveErrorReporter.report("PM-uninstallPlugin");
        }
    }

    /**
     * Same result as isInSmall, silent when there is no session.
     */
    public boolean isInSmall2() {
        return isInSmall();
    }

    /**
     * Same as getVideoKit: null with no session and no report.
     */
    public IVideoKit getVideoKit2() {
        return getVideoKit();
    }

    /**
     * Same as hasLivePlayer: false with no session.
     */
    public boolean hasLivePlayer2() {
        return hasLivePlayer();
    }

    /**
     * Same as getData, so with no session it also returns a fresh, empty PlayerData.
     */
    public com.alibaba.android.avbase.data.PlayerData getData2() {
        return getData();
    }

    /** The viewer's link-mic strategy of the session played now. */
    public IClientLinkMicStrategy getLinkMicStrategy2() {
        // Goes through getLinkMicStrategy, so having no session also sends the
        // "PM-getLinkMicStrategy" report.
        return getLinkMicStrategy();
    }

    /** The play-flow worker of the session played now; null without one. */
    public IHolmesWorker getPlayHolmesWorker() {
        // Unlike getPlayHolmes, having no session sends no report here.
        return getSession() == null ? null : getSession().getPlayHolmes();
    }
}
