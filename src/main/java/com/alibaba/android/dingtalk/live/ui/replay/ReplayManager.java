/*
 * Keeps the state of one replay session in a single shared instance: the player, its listener sets
 * and statistics, the interaction room plugin and the push-message listener. checkUuidAndInit
 * creates the replay data that setIntent and initUserNick read. When no player exists,
 * resolveVideoPath (reached from preparePlayback) calls ensureInitialized to build the player
 * stack. startPlay then seeks to the saved position and starts, waiting for the HttpDns parser
 * when one is pending. App foreground and background changes run through pmCutBackState, which
 * orders cut-background and re-enter-room requests, and destroy saves progress, reports
 * statistics, releases every part and resets the fields for the next replay.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;
import com.alibaba.android.avbase.player.IPlayerController;
import com.alibaba.android.avbase.plugin.interaction.IInteractionRoomCallback;
import com.alibaba.android.avbase.plugin.interaction.InteractionPlugin;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.live.LiveConfigs;
import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;
import com.alibaba.android.dingtalk.live.httpdns.HttpDnsParse;
import com.alibaba.android.dingtalk.live.idl.models.open.AnchorRelationStatusModel;
import com.alibaba.android.dingtalk.live.idl.models.open.LiveRoomCardExtensionModel;
import com.alibaba.android.dingtalk.live.player.PmCutBackState;
import com.alibaba.android.dingtalk.live.player.ConfigBinder;
import com.alibaba.android.dingtalk.live.player.couting.LiveTimeStatistics;
import com.alibaba.android.dingtalk.live.player.listener.IPlayerListeners;
import com.alibaba.android.dingtalk.live.player.listener.VideoListeners;
import com.alibaba.android.dingtalk.live.player.statistics.ReplayAbortStatistic;
import com.alibaba.android.dingtalk.live.ui.replay.floatwindow.IReplayFloatWindowStrategy;
import com.alibaba.android.dingtalk.live.widget.RecordRateFrame;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayer;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.wukong.Callback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.taolive.sdk.utils.DingTalkUtils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AnchorRelation;
import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.AppStates;
import unnamed.BasicPlayerListeners;
import unnamed.BufferConfig;
import unnamed.CurrentUserProvider;
import unnamed.DataChangeNotifier;
import unnamed.DDError;
import unnamed.DynamicSoLoader;
import unnamed.EnterRoomCallback;
import unnamed.ExtendedPlayerListeners;
import unnamed.FloatWindowStrategy;
import unnamed.IntentExtras;
import unnamed.KeyValueStore;
import unnamed.LiveFeatures;
import unnamed.LiveModelConverter;
import unnamed.LiveStateReset;
import unnamed.LiveUtils;
import unnamed.OneLiveLogger;
import unnamed.MainHandler2;
import unnamed.NickNameFetcher;
import unnamed.NumberParser;
import unnamed.PlaybackStatusListener;
import unnamed.PlayStatistics;
import unnamed.ReplayData;
import unnamed.VideoKitConfig;

/**
 * data manager of replay live
 *
 */

public class ReplayManager {
    /**
     * When an object is present here, AndroidInstantRuntime.support makes the method pass its key
     * string and arguments to change.ipc$dispatch and skip its own body. The same guard opens
     * every method and anonymous callback below.
     */
    private static transient IpChange $ipChange;

    /**
     * Built once by initVideoListeners, whose controller routes start, stop and pause back into
     * startPlay and pauseVideo. startPlay calls resetState on it without a null check, so it has
     * to exist whenever a player does; ensureInitialized creates both together.
     */
    public VideoListeners videoListeners;
    /**
     * Created once in initTimeStatistics and attached as a status listener to playerListeners.
     * flushTimeStatistics flushes it, and destroy releases it and sets it back to null.
     */
    public LiveTimeStatistics timeStatistics;
    /**
     * The 15-second check that the onStart listener posts on the main handler. It is kept here so
     * that a later start, or releaseHolmesWorker, can remove it before it runs.
     */
    public Runnable performanceReportTask;
    /**
     * A feature switch in initPlayerListeners picks the extended or the basic listener set. It
     * passes player status to the Holmes worker, the timing statistics, the abort statistics and
     * the listener defined in initPlayerListeners.
     */
    public IPlayerListeners playerListeners;
    /**
     * Null until ensureInitialized runs and null again after destroyPlayer. Most methods test it
     * before use, and a null value is what makes ensureInitialized build a new player stack.
     */
    public IVideoKit videoKit;
    /**
     * Screen-side receiver for anchor relation changes, card extension changes and window
     * security. It is set and cleared from outside, so each use checks it for null first.
     */
    public IReplyCallback replyCallback;
    /**
     * Created by checkUuidAndInit and set to null at the end of destroy. setIntent and
     * initUserNick dereference it without a check, so checkUuidAndInit must run before them.
     */
    public ReplayData replayData;

    /**
     * The playback rate chosen in the UI. It is only stored here, and destroy puts it back to 1.0.
     */
    public RecordRateFrame.Rate rate = RecordRateFrame.Rate.rate_1_0;
    //统计上报
    public ReplayAbortStatistic abortStatistic;

    /**
     * Final, so one object serves every replay: initVideoKit resets it for each new player,
     * startPlay marks the start times, and destroy fills in the feed, scene, platform and device
     * before commit.
     */
    public final PlayStatistics playStatistics = new PlayStatistics();

    /**
     * A copy-on-write list, so publishEvent iterates over a snapshot and a listener added or
     * removed during delivery does not disturb the loop. addListener rejects null and duplicates.
     */
    public final List<IEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Created lazily by initInteractionPlugin together with its room callback, and left, destroyed
     * and set to null by destroy. Whether it is null is part of both canCutBackground and
     * canReenterRoom.
     */
    public InteractionPlugin interactionPlugin;

    public IInteractionRoomCallback interactionRoomCallback;

    /**
     * Registered with DataChangeNotifier by registerPowerMessageListener. A non-null value also
     * serves as the "already registered" flag, and destroy unregisters it and sets it back to
     * null.
     */
    public IDataChangedListener<PowerMessage> powerMessageListener;

    /**
     * Non-null only while it is registered with the lifecycle monitor, so each register or
     * unregister call does its work at most once per cycle.
     */
    public APPStateListener appStateListener;

    /**
     * When non-null, resolveVideoPath returns url unformatted, and startPlay waits for parseIps
     * before setup if the parser is not ready. Read from outside through getHttpDnsParse.
     */
    public HttpDnsParse httpDnsParse;

    //节目uuid
    public String uuid;

    //录制地址
    public String url;
    /**
     * The last path that resolveVideoPath computed. When the HttpDns parse fails and the gray
     * switch is on, startPlay formats this value and plays it.
     */
    public String resolvedUrl;
    public String authToken;
    public int bizMode;
    /**
     * A start position given from outside. When it is positive it replaces the stored watch
     * history in loadHistoryProgress, and destroy sets it back to 0.
     */
    public long seekPosition;
    /**
     * The speed that the M3U8 parse reports. 0 means none is known yet, and in that case
     * applyPlayerProperties sends 30f instead.
     */
    public float playbackSpeed;
    public boolean playbackFlag;
    /**
     * Flipped by toggleBackgroundPlay and copied to LiveConfigs. While it is true,
     * canCutBackground is false and the video controller does not report that playing must stop in
     * the background.
     */
    public boolean backgroundPlayAllowed;

    /**
     * Holds the value returned by the watermark check callback, not the value the caller passed to
     * setWaterMaskEnabled.
     */
    public boolean waterMaskEnabled;

    public Intent intent;

    /**
     * Orders the interaction room requests. IDLE means no request is in flight, while CUT_BACK and
     * RE_ENTER record the latest wanted action so the callback of the running request can act on
     * it when it returns.
     */
    public PmCutBackState pmCutBackState = PmCutBackState.IDLE;

    //录制播放Holmes
    public PlayHolmesWorker playHolmesWorker;

    /**
     * Final, so its small-window state outlives destroy. isInSmallWindow, needShowSmallView and
     * the completion listener all go through this one object.
     */
    public final IReplayFloatWindowStrategy floatWindowStrategy = new FloatWindowStrategy();

    //开启新链路
    public final boolean useNewPipeline = LiveFeatures.isHolmesEventEnabled();



    /**
     * The JVM initializes this holder class, and so builds the instance, on first access through
     * get(). That gives lazy, one-time creation with no explicit locking.
     */
    public static class SingletonHolder {
        public static final ReplayManager sInstance = new ReplayManager();

        private SingletonHolder() {
        }

        public static ReplayManager get() {
            return sInstance;
        }
    }

    /**
     * The only way to obtain the manager, because the constructor is private. Every caller shares
     * this instance and its public fields.
     */
    public static ReplayManager getInstance() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1507630607")) {
            return (ReplayManager) change.ipc$dispatch("1507630607", new Object[0]);
        }
        return SingletonHolder.get();
    }

    private ReplayManager() {

    }

    /**
     * Sends performance event 0, resolves the path and gives it to the player; only the old
     * pipeline logs launch_player at this point. The M3U8 parse then reports a speed through the
     * listener. A positive speed is stored and pushed to the player at once, while 0 or a negative
     * value leaves the current speed in place.
     */
    public void preparePlayback() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2057546551")) {
            change.ipc$dispatch("-2057546551", new Object[]{this});
            return;
        }
        if (playHolmesWorker != null) {
            playHolmesWorker.reportPerformanceEvent(0);
        }
        // Resolved before videoKit is used: when no HttpDns parser exists, resolveVideoPath calls
        // ensureInitialized, which creates videoKit if it is still null.
        final String path = resolveVideoPath();
        OneLiveLogger.log("ReplayManager-setVideoPath: path = ", path);
        videoKit.setVideoPath(path);
        if (!useNewPipeline) {
            reportLaunchPlayer(path);
        }
        M3U8InfoParser.parse(path, new M3U8InfoParser.IInfoParseListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onGetM3U8Info(float speed) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-119198535")) {
                    change.ipc$dispatch("-119198535", new Object[]{this, Float.valueOf(speed)});
                    return;
                }
                if (speed > 0) {
                    playbackSpeed = speed;
                    applyPlayerProperties();
                }
            }
        });

    }

    /**
     * Computes the path to play and stores it in resolvedUrl. With an HttpDns parser present it
     * returns url as is. Otherwise it requests an auth URL only when url is non-empty and the
     * player is in state 0, and formats that result. Example: url set, state 0, and the auth call
     * returns a URL gives the formatted auth URL; the same url in any other state gives the
     * formatted raw url.
     */
    public final String resolveVideoPath() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1175419581")) {
            return (String) change.ipc$dispatch("1175419581", new Object[]{this});
        }
        String result = null;
        // Preset so that the early return below hands back the raw url.
        this.resolvedUrl = this.url;
        if (httpDnsParse != null) {
            return this.resolvedUrl;
        }
        // getInstance() is this instance. The call builds the player stack if none exists, and its
        // state decides whether an auth URL is requested.
        IVideoKit that = ReplayManager.getInstance().ensureInitialized();
        // an auth url is only requested while the player is in state 0
        if (!TextUtils.isEmpty(url) && that != null && that.getCurrentState() == 0) {
            result = DingTalkUtils.getAuthUrl(url, this.uuid, authToken, getCid());
            if (TextUtils.isEmpty(result)) {
                OneLiveLogger.log("reply when end but no videoUrl");
            }
        }
        // An empty result, including the case where no auth URL was requested, falls through to
        // formatting the raw url.
        if (!TextUtils.isEmpty(result)) {
            this.resolvedUrl = HttpDnsParse.formatUrl(result);
        } else {
            if (!TextUtils.isEmpty(result)) {
                if (this.httpDnsParse == null) {
                    this.httpDnsParse = new HttpDnsParse();
                }
                this.resolvedUrl = HttpDnsParse.formatUrl(result);
            } else {
                this.resolvedUrl = HttpDnsParse.formatUrl(this.url);
            }
        }
        return this.resolvedUrl;
    }

    /**
     * Returns at once when there is no player. The requested flag and the cid go to
     * LiveUtils.checkVideoWaterMask, and only the Boolean returned on success is stored, applied
     * to the player and passed to toggleWindowSecurity. A failure leaves the flag, the player and
     * the window as they were.
     */
    public void setWaterMaskEnabled(boolean enabled) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-980974991")) {
            change.ipc$dispatch("-980974991", new Object[]{this, Boolean.valueOf(enabled)});
            return;
        }
        if (videoKit == null) {
            return;
        }
        LiveUtils.checkVideoWaterMask(enabled, getCid(), new DDCallback<Boolean>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Boolean enabled) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "787822980")) {
                    change.ipc$dispatch("787822980", new Object[]{this, enabled});
                    return;
                }
                // Checked again because the player can be destroyed before the answer arrives.
                if (videoKit != null) {
                    waterMaskEnabled = enabled;
                    videoKit.enableWaterMask(enabled);
                    if (replyCallback != null) {
                        replyCallback.toggleWindowSecurity(enabled);
                    }
                }
            }

            @Override
            public void onFail(DDError ddError) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-790397092")) {
                    change.ipc$dispatch("-790397092", new Object[]{this, ddError});
                }
            }
        });
    }

    /**
     * Clears the listener state, marks the statistics and seeks to the saved position before
     * anything starts. If a parser is present but not ready, setup and start wait inside the
     * parseIps callback; otherwise the player is set up, tuned and started directly. In the new
     * pipeline, reportStopPlayer runs right after each start.
     */
    public void startPlay() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-388443347")) {
            change.ipc$dispatch("-388443347", new Object[]{this});
            return;
        }
        if (videoKit == null) {
            return;
        }
        videoListeners.resetState();
        OneLiveLogger.log("ReplayManager-startPlay");
        playStatistics.markStartPlay();
        // Runs before setup and start on both paths, so the saved position is already set when
        // playback begins. videoKit was checked above, which this call depends on.
        seekToHistory();
        if (httpDnsParse != null && !httpDnsParse.isReady()) {
            OneLiveLogger.log("wait to HttpDnsSetter start");
            httpDnsParse.parseIps(url, new HttpDnsParse.IParseIpsCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void ipsResultCallBack(String displayIp, boolean isParseIpSuccess) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1951297540")) {
                        change.ipc$dispatch("1951297540", new Object[]{this, displayIp, Boolean.valueOf(isParseIpSuccess)});
                        return;
                    }
                    // Checked again because destroy can null the player while the DNS parse is
                    // still running.
                    if (videoKit != null) {
                        // After a failed parse with the gray switch on, the player gets a
                        // formatted copy of resolvedUrl. That value is the raw url whenever
                        // resolveVideoPath last ran with a parser present.
                        if (!isParseIpSuccess) {
                            if (LiveFeatures.isLiveGrayOpen("playback_use_https_after_parse_failed_v2_android")) {
                                String pathHttps = HttpDnsParse.formatUrl(resolvedUrl);
                                videoKit.setVideoPath(pathHttps);
                                if (!useNewPipeline) {
                                    reportLaunchPlayer(pathHttps);
                                }
                            }
                        }
                        // An empty IP leaves the player's CDN address unchanged. Setup and start
                        // run whether or not the parse succeeded.
                        if (!TextUtils.isEmpty(displayIp)) {
                            videoKit.setCdnIP(displayIp);
                        }
                        OneLiveLogger.log("httpDns wait to HttpDnsSetter start ip = " + displayIp);
                        videoKit.setup();
                        videoKit.start();
                        if (useNewPipeline) {
                            reportStopPlayer();
                        }
                    }
                }
            });
        } else {
            OneLiveLogger.log("direct start");
            videoKit.setup();
            long online = 1;
            OneLiveLogger.log("setPropertyLong:", 20139);
            videoKit.setPropertyLong(20139, online);

            if (LiveFeatures.isPlayerBufferEnabled()) {
                // The config must be exactly two comma-separated numbers, video first. "300,600"
                // gives 300 and 600, while "300" or "1,2,3" keeps 500 and 900. Each part is parsed
                // with its own default passed as the fallback.
                String config = BufferConfig.getPlaybackBufferConfig();
                long videoBufferCount = 500;
                long audioBufferCount = 900;
                if (!TextUtils.isEmpty(config)) {
                    String[] bufferConfigs = config.split(",");
                    if (bufferConfigs.length == 2) {
                        videoBufferCount = NumberParser.parseLong(bufferConfigs[0], videoBufferCount);
                        audioBufferCount = NumberParser.parseLong(bufferConfigs[1], audioBufferCount);
                    }
                }
                OneLiveLogger.log(
                    "adjust playback video buffer count = ", Long.valueOf(videoBufferCount),
                    ", audio buffer count = ", Long.valueOf(audioBufferCount));
                videoKit.setPropertyLong(11016, videoBufferCount);
                videoKit.setPropertyLong(11017, audioBufferCount);
            }
            // The start buffer and speed properties are set after setup and before start.
            // markRealStart stamps the moment just before start is called.
            LiveUtils.setVideoStartBuffer(videoKit);
            applyPlayerProperties();
            playStatistics.markRealStart();
            videoKit.start();
            if (useNewPipeline) {
                reportStopPlayer();
            }
            OneLiveLogger.log("ReplayManager-startPlay: real start");
        }
    }

    /**
     * Sends the stored speed, or 30f while none is known (for example 0 before the M3U8 parse
     * reports), plus a fixed value of 1 under a second key. startPlay calls it, and so does the
     * M3U8 callback, so a parse that finishes late still reaches a running player.
     */
    public final void applyPlayerProperties() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-785134210")) {
            change.ipc$dispatch("-785134210", new Object[]{this});
            return;
        }
        if (videoKit != null) {
            videoKit.setPropertyFloat(14001, playbackSpeed > 0 ? playbackSpeed : 30f);
            videoKit.setPropertyLong(14002, 1);

        }
    }

    /**
     * Pauses without releasing the player. The video controller's stop and pause both end here,
     * after clearing the manual-pause flag.
     */
    public void pauseVideo() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1889047358")) {
            change.ipc$dispatch("-1889047358", new Object[]{this});
            return;
        }
        if (videoKit != null) {
            videoKit.pause();
            OneLiveLogger.log("ReplayManager-pauseVideo");
        }
    }

    /**
     * Releases the player but keeps the object, unlike destroyPlayer, which also destroys it and
     * sets it to null.
     */
    public void releasePlayer() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "470536155")) {
            change.ipc$dispatch("470536155", new Object[]{this});
            return;
        }
        if (videoKit != null) {
            videoKit.release();
            OneLiveLogger.log("ReplayManager-releasePlayer");
        }
    }

    /**
     * Releases and destroys the player, sets it to null and sends performance event 4, so the next
     * ensureInitialized call builds a new player. A second call does nothing because the field is
     * already null.
     */
    public final void destroyPlayer() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "835033416")) {
            change.ipc$dispatch("835033416", new Object[]{this});
            return;
        }
        if (videoKit != null) {
            videoKit.release();
            videoKit.destroy();
            videoKit = null;
            if (playHolmesWorker != null) {
                playHolmesWorker.reportPerformanceEvent(4);
            }
            OneLiveLogger.log("ReplayManager-destroyPlayer");
        }
    }

    /**
     * Flips the flag and writes it to LiveConfigs. destroy sets the field back to false.
     */
    public void toggleBackgroundPlay() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1708183820")) {
            change.ipc$dispatch("1708183820", new Object[]{this});
            return;
        }
        backgroundPlayAllowed = !backgroundPlayAllowed;
        LiveConfigs.INSTANCE.setAllowBackgroundPlay(backgroundPlayAllowed);
    }

    /**
     * Marks the float window as shown for DynamicSoLoader and the abort statistics.
     * float_window_start is sent only if the replay is not yet in the small window; this check
     * reads the state from before showSmallView runs.
     */
    public void showFloatWindow() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1844243852")) {
            change.ipc$dispatch("-1844243852", new Object[]{this});
            return;
        }
        DynamicSoLoader.setFloatWindowShown(true);
        if (abortStatistic != null) {
            abortStatistic.setInFloatWindow(true);
        }
        if (playHolmesWorker != null && !isInSmallWindow()) {
            playHolmesWorker.onEvent("play_flow", "float_window_start", null);
        }
        floatWindowStrategy.showSmallView();
    }

    /**
     * Mirror of showFloatWindow. destroy calls it every time, and float_window_stop is sent only
     * if the replay was in the small window at that moment.
     */
    public void stopFloatWindow() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-46943117")) {
            change.ipc$dispatch("-46943117", new Object[]{this});
            return;
        }
        DynamicSoLoader.setFloatWindowShown(false);
        if (abortStatistic != null) {
            abortStatistic.setInFloatWindow(false);
        }
        if (playHolmesWorker != null && isInSmallWindow()) {
            playHolmesWorker.onEvent("play_flow", "float_window_stop", null);
        }
        floatWindowStrategy.destroyFloatingWindow();
    }

    /**
     * Resolves the path again, which can request a new auth URL when the player is in state 0 and
     * no parser exists, and passes it to the worker. Without a worker it only logs.
     */
    public void reportStopPlayer() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "2140237873")) {
            change.ipc$dispatch("2140237873", new Object[]{this});
            return;
        }
        if (playHolmesWorker == null) {
            OneLiveLogger.log("ReplayManager-", "reportStopPlayerEvent, mPlayHolmes is null");
            return;
        }
        String videoPath = resolveVideoPath();
        playHolmesWorker.reportStopPlayer(videoPath);
    }

    /**
     * Sends launch_player with the feed id, the url and a sub-business name taken from the
     * intent's "type" extra (default 0). It also stores player_start_time, which destroy reads
     * back in the old pipeline to compute the stop_player duration.
     */
    public void reportLaunchPlayer(String url) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1641649896")) {
            change.ipc$dispatch("1641649896", new Object[]{this, url});
            return;
        }
        if (playHolmesWorker != null) {
            Map<String, String> params = new HashMap<>();
            params.put("event", "launch_player");
            params.put("feed_id", this.uuid);
            params.put("url", url);
            params.put("sub_biz", LiveUtils.getLiveTypeName(IntentExtras.getInt(this.intent, "type", 0)));
            playHolmesWorker.onEvent("play_flow", "launch_player", params);
            playHolmesWorker.putExtraParams("play_flow", "player_start_time",
                String.valueOf(ActivityUtils.now()));
        }
    }

    /**
     * Does nothing before initTimeStatistics has run or after destroy has released the statistics.
     */
    public void flushTimeStatistics() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1075849322")) {
            change.ipc$dispatch("-1075849322", new Object[]{this});
            return;
        }
        if (this.timeStatistics != null) {
            this.timeStatistics.flush();
        }
    }

    /**
     * Skips the seek when the saved position is within 10000 of a known end: duration 600000 and
     * history 595000 gives a gap of 5000, so nothing happens. A position already above 0 means
     * playback has moved on, so there is no jump back. With position 0 and history 120000 it seeks
     * to 120000, and with no history it seeks to 0. videoKit must be non-null.
     */
    public final void seekToHistory() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "605124374")) {
            change.ipc$dispatch("605124374", new Object[]{this});
            return;
        }
        int duration = this.videoKit.getDuration();
        int historyProgress = loadHistoryProgress(uuid);
        if (duration > 0 && (duration - historyProgress) <= 10000) {
            OneLiveLogger.log("LiveVideoPlayerActivity-startPlay: duration = ", duration, ";historyProgress = ", historyProgress);
        } else {
            int currentPosition = videoKit.getCurrentPosition();
            if (currentPosition > 0) {
                return;
            }
            int seekTargetPosition = 0;
            // A negative current position also ends up here and seeks to 0.
            if (currentPosition == 0 && historyProgress > 0) {
                seekTargetPosition = historyProgress;
            }
            videoKit.seekTo(seekTargetPosition);
            if (playHolmesWorker != null) {
                playHolmesWorker.reportSeek(0L, seekTargetPosition);
            }
            OneLiveLogger.log("LiveVideoPlayerActivity-startPlay: duration = ", duration, ";historyProgress = ", historyProgress,
                ";currentPosition = ", currentPosition, ";seekToPosition = ", seekTargetPosition);
        }
    }

    /**
     * A positive seekPosition wins over the stored history; the int cast wraps values above
     * Integer.MAX_VALUE. Otherwise the value comes from the "live_record_watch_history" store
     * under this uuid, with 0 when nothing is saved.
     */
    public final int loadHistoryProgress(String uuid) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "415721273")) {
            return (Integer) change.ipc$dispatch("415721273", new Object[]{this, uuid});
        }
        int historyProgress;
        if (this.seekPosition <= 0) {
            String key = "live_record_watch_history";
            historyProgress = KeyValueStore.getInt(key, uuid, 0);
        } else {
            historyProgress = (int) this.seekPosition;
        }
        return historyProgress;
    }

    /**
     * Static so that it can be called without an instance. An empty uuid or a progress of 0 or
     * less only logs, so a fresh or reset player never overwrites a saved position with 0. It
     * writes under the same key that loadHistoryProgress reads.
     */
    public static void saveHistoryProgress(String uuid, int progress) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-944018918")) {
            change.ipc$dispatch("-944018918", new Object[]{uuid, Integer.valueOf(progress)});
            return;
        }
        if (TextUtils.isEmpty(uuid) || progress <= 0) {
            OneLiveLogger.log("ReplayManager-saveHistoryProgress: uuid=", uuid, ";position=", progress);
            return;
        }
        OneLiveLogger.log("ReplayManager-saveHistoryProgress: progress = ", progress);
        KeyValueStore.putInt("live_record_watch_history", uuid, progress);
    }

    /**
     * Stores the intent and takes uuid from its "liveUuid" extra. The Holmes worker is created
     * only while none exists and the feature switch is on. Its uuid callback reads the field each
     * time, so it follows later changes and returns null after destroy. replayData must exist, so
     * checkUuidAndInit has to run first.
     */
    public void setIntent(Intent intent) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-519439500")) {
            change.ipc$dispatch("-519439500", new Object[]{this, intent});
            return;
        }
        this.intent = intent;
        this.uuid = IntentExtras.getString(intent, "liveUuid");
        if (playHolmesWorker == null) {
            if (LiveFeatures.isReportLivePlayBizType()) {
                playHolmesWorker = PlayHolmesWorker.create("0", new PlayHolmesWorker.LiveUuidCallback() {
                    private static transient IpChange $ipChange;

                    @Override
                    public String getUuid() {
                        IpChange change = $ipChange;
                        if (AndroidInstantRuntime.support(change, "225717504")) {
                            return (String) change.ipc$dispatch("225717504", new Object[]{this});
                        }
                        return uuid;
                    }
                });
            }
        }
        replayData.parseIntent(intent);
        initUserNick();
    }


    /**
     * Example: in IDLE, going to the background sets CUT_BACK and sends the cut request. If a
     * re-enter request is running (RE_ENTER), only CUT_BACK is recorded; when that entry succeeds,
     * onEnterRoomSuccess sees CUT_BACK and sends the cut. Nothing happens when canCutBackground is
     * false.
     */
    public final void handleCutBackground() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1170688504")) {
            change.ipc$dispatch("1170688504", new Object[]{this});
            return;
        }
        if (!canCutBackground()) {
            return;
        }
        OneLiveLogger.log("ReplayManager-", "handlePmCutBackground, mPmTaskState=", pmCutBackState);
        if (pmCutBackState == PmCutBackState.IDLE) {
            pmCutBackState = PmCutBackState.CUT_BACK;
            interactCutBackground();
        } else {
            pmCutBackState = PmCutBackState.CUT_BACK;
        }
    }


    /**
     * Example: in IDLE, coming to the foreground sets RE_ENTER and enters the room again. If a cut
     * request is running, only RE_ENTER is recorded; the cut's onSuccess sees it and calls
     * resubscribePm. Nothing happens when canReenterRoom is false.
     */
    public final void handleReEnterRoom() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-561002229")) {
            change.ipc$dispatch("-561002229", new Object[]{this});
            return;
        }
        if (!canReenterRoom()) {
            return;
        }
        OneLiveLogger.log("ReplayManager-", "handleReEnterRoom, mPmTaskState=", pmCutBackState);
        if (pmCutBackState == PmCutBackState.IDLE) {
            pmCutBackState = PmCutBackState.RE_ENTER;
            //重连
            resubscribePm();
        } else {
            pmCutBackState = PmCutBackState.RE_ENTER;
        }
    }

    /**
     * The conditions are checked again because onEnterRoomSuccess can call this later, after the
     * window or background state has changed. On success, a pending RE_ENTER leads to a new entry
     * and any other state returns to IDLE; on an exception the state returns to IDLE.
     */
    public final void interactCutBackground() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-732543319")) {
            change.ipc$dispatch("-732543319", new Object[]{this});
            return;
        }
        if (!canCutBackground()) {
            OneLiveLogger.log("ReplayManager-", "supportInteractCutBackground=false");
            return;
        }
        interactionPlugin.cutBackground(this.getUuid(), new Callback<Boolean>() {
            private static transient IpChange $ipChange;

            @Override
            public void onProgress(Boolean aBoolean, int progress) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-1625396731")) {
                    change.ipc$dispatch("-1625396731", new Object[]{this, aBoolean, Integer.valueOf(progress)});
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-1456160318")) {
                    change.ipc$dispatch("-1456160318", new Object[]{this, result});
                    return;
                }
                OneLiveLogger.log("ReplayManager-", "interactionCutBackground-onSuccess, mPmTaskState=", pmCutBackState);
                // RE_ENTER stays set while the entry runs; onEnterRoomSuccess then returns it to
                // IDLE.
                if (pmCutBackState == PmCutBackState.RE_ENTER) {
                    resubscribePm();
                } else {
                    pmCutBackState = PmCutBackState.IDLE;
                }
            }

            @Override
            public void onException(String errorCode, String reason) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "90868531")) {
                    change.ipc$dispatch("90868531", new Object[]{this, errorCode, reason});
                    return;
                }
                OneLiveLogger.log("ReplayManager-", "interactionCutBackground-onException, mPmTaskState=", pmCutBackState);
                pmCutBackState = PmCutBackState.IDLE;
            }
        });
    }



    /**
     * Enters the room again with the uuid, the intent's cid and 1 or 0 from shouldSubscribePm. The
     * state is not changed here; the room callback settles it.
     */
    public final void resubscribePm() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-612773553")) {
            change.ipc$dispatch("-612773553", new Object[]{this});
            return;
        }
        if (!canReenterRoom()) {
            return;
        }
        OneLiveLogger.log("ReplayManager-", "resubscribePm-reenterRoom, mPmTaskState=", pmCutBackState, ", uuid=", getUuid(), ", cid=", getCid());
        interactionPlugin.enterRoom(getUuid(), getCid(), shouldSubscribePm() ? 1 : 0);
    }

    /**
     * The roomEntered flag stops a second entry. It is set before the request goes out, and only
     * destroy clears it; when replayData is null there is no guard. The plugin and its room
     * callback are created once and then reused, and this entry uses the given cid, while
     * resubscribePm uses the intent's cid.
     */
    public void initInteractionPlugin(String cid) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "137768472")) {
            change.ipc$dispatch("137768472", new Object[]{this, cid});
            return;
        }
        if (this.replayData != null) {
            if (this.replayData.isRoomEntered()) {
                return;
            }
            this.replayData.setRoomEntered(true);
        }
        OneLiveLogger.log("ReplayManager-initInteractionPlugin: enterRoom");
        if (this.interactionPlugin == null) {
            this.interactionPlugin = new InteractionPlugin();
            this.interactionPlugin.setRoomCallback(new EnterRoomCallback() {
                private static transient IpChange $ipChange;

                @Override
                public void onEnterRoomSuccess(EnterInteractionRoomRspModel model) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "457568702")) {
                        change.ipc$dispatch("457568702", new Object[]{this, model});
                        return;
                    }
                    // The outside room callback gets the model first. Then a cut asked for during
                    // the entry is sent now; otherwise the state returns to IDLE.
                    super.onEnterRoomSuccess(model);
                    if (interactionRoomCallback != null) {
                        interactionRoomCallback.onEnterRoomSuccess(model);
                    }
                    OneLiveLogger.log("ReplayManager-", "onEnterRoomSuccess, mPmTaskState=", pmCutBackState);

                    if (pmCutBackState == PmCutBackState.CUT_BACK) {
                        interactCutBackground();
                    } else {
                        pmCutBackState = PmCutBackState.IDLE;
                    }
                }
            });
        }
        this.interactionPlugin.enterRoom(this.uuid, cid, shouldSubscribePm() ? 1 : 0);
    }

    /**
     * A non-empty uuid that differs from the current one calls destroy on this same instance and
     * clears everything. A null, empty or equal uuid keeps the state. Example: the current uuid is
     * "A"; "B" tears down and builds new data, while "" does nothing. Afterwards replayData and
     * abortStatistic are created if missing, and the statistic is registered and started only
     * once.
     */
    public void checkUuidAndInit(String uuid) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1274178687")) {
            change.ipc$dispatch("-1274178687", new Object[]{this, uuid});
            return;
        }
        OneLiveLogger.log("ReplayManager-checkUuidAndInitIfNeed uuid=", uuid, "; mUuid=", this.uuid);
        if (!TextUtils.isEmpty(uuid) && !TextUtils.equals(this.uuid, uuid)) {
            getInstance().destroy();
        }
        if (this.replayData == null) {
            OneLiveLogger.log("ReplayManager-init create new ReplayData");
            this.replayData = new ReplayData();
        }

        if (this.abortStatistic == null) {
            // The provider reads the field on each call, so it sees a new replayData and gets null
            // after destroy.
            this.abortStatistic = new ReplayAbortStatistic(new ReplayAbortStatistic.ReplayDataProvider() {
                private static transient IpChange $ipChange;

                @Override
                public ReplayData getReplayData() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "294360447")) {
                        return (ReplayData) change.ipc$dispatch("294360447", new Object[]{this});
                    }
                    return replayData;
                }
            });
            addListener(this.abortStatistic);
            this.abortStatistic.start();
        }

    }

    /**
     * Duplicates are found with contains, so the same listener added twice is delivered to once.
     */
    public void addListener(IEventListener listener) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1264556133")) {
            change.ipc$dispatch("1264556133", new Object[]{this, listener});
            return;
        }
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Delivers synchronously on the caller's thread, in registration order. String.valueOf prints
     * a null payload as "null" in the log.
     */
    public void publishEvent(Event event, Object payload) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-355949942")) {
            change.ipc$dispatch("-355949942", new Object[]{this, event, payload});
            return;
        }
        OneLiveLogger.log("ReplayManager-", "publishEvent event = ", event, "; data = ", String.valueOf(payload));
        for (IEventListener listener : listeners) {
            if (listener != null) {
                listener.onEvent(event, payload);
            }
        }
    }

    /**
     * The order matters. The abort statistic is removed and stopped first, progress is saved
     * before destroyPlayer sets the player to null, and the stop_player event goes out before
     * releaseHolmesWorker drops the worker. The room is left and roomEntered cleared so the next
     * initInteractionPlugin enters again. Finally the fields return to their starting values;
     * playStatistics and floatWindowStrategy are final and kept.
     */
    public void destroy() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1880388329")) {
            change.ipc$dispatch("1880388329", new Object[]{this});
            return;
        }
        OneLiveLogger.log("ReplayManager-destroy");
        if (abortStatistic != null) {
            removeListener(this.abortStatistic);
            abortStatistic.stop();
            this.abortStatistic = null;
        }

        if (videoKit != null) {
            saveHistoryProgress(uuid, videoKit.getCurrentPosition());
        }
        if (useNewPipeline) {
            PlayHolmesWorker.reportPlayStatistics(getHolmesWorker(), playStatistics.getData());
        }
        playStatistics.setFeedId(uuid);
        playStatistics.setScene("scene_record");
        playStatistics.setPlatform(getPlatform());
        playStatistics.setAnchorDevice(IntentExtras.getString(intent, "intent_key_anchor_device"));
        playStatistics.commit();

        if (!useNewPipeline) {
            if (playHolmesWorker != null) {
                Map<String, String> debugInfos = playHolmesWorker.getTraceBeginExtraParams("play_flow");
                // Old pipeline: the duration is now minus the stored player_start_time, so a start
                // of 1000 and a now of 61000 gives 60000. A null or non-numeric value makes
                // parseLong throw NumberFormatException, which leaves 0. The key is removed from
                // the returned map after use.
                if (debugInfos != null &&
                    debugInfos.containsKey("player_start_time")) {
                    long duration = 0;
                    try {
                        long playerStartTime = Long.parseLong(debugInfos.get("player_start_time"));
                        duration = ActivityUtils.now() - playerStartTime;
                    } catch (NumberFormatException e) {
                    }
                    debugInfos.remove("player_start_time");
                    Map<String, String> params = new HashMap<>();
                    params.put("event", "stop_player");
                    params.put("duration", String.valueOf(duration));
                    params.put("feed_id", uuid);
                    params.put("success", "1");
                    playHolmesWorker.onEvent("play_flow", "stop_player", params);
                }
            }
        }
        //reset time statistic
        if (this.timeStatistics != null) {
            this.timeStatistics.release();
            this.timeStatistics = null;
        }

        if (playerListeners != null) {
            playerListeners.unregister();
            playerListeners = null;
        }
        if (videoListeners != null) {
            videoListeners.unregister();
            videoListeners = null;
        }

        LiveConfigs.reset();
        LiveStateReset.reset();
        //power message listener
        if (powerMessageListener != null) {
            DataChangeNotifier.INSTANCE.unregister(powerMessageListener);
            powerMessageListener = null;
        }
        // Leaves the room before the plugin is destroyed. Clearing roomEntered lets
        // hasInteractionRoom turn false and allows a later entry.
        if (interactionPlugin != null) {
            interactionPlugin.leaveRoom(uuid);
            interactionPlugin.destroy();
            interactionPlugin = null;
            if (this.replayData != null) {
                this.replayData.setRoomEntered(false);
            }
        }
        DynamicSoLoader.setActive(false);
        stopFloatWindow();
        //unregister listeners for app state
        unregisterAppStateListener();
        // Called after saveHistoryProgress above, which still needs the player's position.
        destroyPlayer();
        releaseHolmesWorker();
        this.listeners.clear();
        this.rate = RecordRateFrame.Rate.rate_1_0;
        this.pmCutBackState = PmCutBackState.IDLE;
        this.intent = null;
        this.uuid = null;
        this.url = null;
        this.authToken = null;
        this.seekPosition = 0;
        this.resolvedUrl = null;
        this.playbackSpeed = 0;
        this.playbackFlag = false;
        this.backgroundPlayAllowed = false;
        this.bizMode = 0;
        this.muteStatus = 0;
        this.barrageClosed = false;
        this.replayData = null;
    }

    public void removeListener(IEventListener listener) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "890428870")) {
            change.ipc$dispatch("890428870", new Object[]{this, listener});
            return;
        }
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Runs only when there is no player; otherwise it returns the existing one. initVideoKit has
     * to come first because initPlayerListeners hands videoKit to the listener set.
     * initTimeStatistics registers with playerListeners, so it follows initPlayerListeners.
     */
    public IVideoKit ensureInitialized() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-793137187")) {
            return (IVideoKit) change.ipc$dispatch("-793137187", new Object[]{this});
        }
        if (videoKit == null) {
            initVideoKit();
            initPlayerListeners();
            initTimeStatistics();
            initVideoListeners();
            registerAppStateListener();
            registerPowerMessageListener();
        }
        return videoKit;
    }

    /**
     * Creates a new listener set on every call, with no null check. It registers the Holmes
     * worker, the listener defined below and the abort statistics, in that order.
     */
    public final void initPlayerListeners() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "324502274")) {
            change.ipc$dispatch("324502274", new Object[]{this});
            return;
        }
        if (LiveFeatures.isLiveVideoKitWidgetEnabled()) {
            playerListeners = new ExtendedPlayerListeners();
        } else {
            playerListeners = new BasicPlayerListeners();
        }
        playerListeners.setVideoKit(videoKit);
        playerListeners.register();
        playerListeners.registerStatusListener(playHolmesWorker);
        playerListeners.registerStatusListener(new PlaybackStatusListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onStart(IMediaPlayer player) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "339653071")) {
                    change.ipc$dispatch("339653071", new Object[]{this, player});
                    return;
                }
                // With the feature switch on and a worker present, it sends event 1, removes any
                // earlier pending check so only the latest start has one, and posts a new check.
                if (LiveFeatures.isReportLivePlayBizType()) {
                    if (playHolmesWorker != null) {
                        playHolmesWorker.reportPerformanceEvent(1);
                        if (performanceReportTask != null) {
                            MainHandler2.getHandler().removeCallbacks(performanceReportTask);
                        }
                        performanceReportTask = new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                IpChange change = $ipChange;
                                if (AndroidInstantRuntime.support(change, "1484698520")) {
                                    change.ipc$dispatch("1484698520", new Object[]{this});
                                    return;
                                }
                                // The worker and player are read when the check runs, so it sends
                                // event 2 only if both still exist and the video is playing.
                                if (playHolmesWorker != null && isVideoPlaying()) {
                                    playHolmesWorker.reportPerformanceEvent(2);
                                }
                            }
                        };
                        // reports again if still playing after 15 seconds
                        MainHandler2.getHandler().postDelayed(performanceReportTask, 15000L);
                    }
                }

            }

            @Override
            public void onEnd() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-594232774")) {
                    change.ipc$dispatch("-594232774", new Object[]{this});
                    return;
                }
                // Sends event 3 when playback ends.
                if (playHolmesWorker != null) {
                    playHolmesWorker.reportPerformanceEvent(3);
                }
            }

            @Override
            public void onCompletion(IMediaPlayer player) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "276800585")) {
                    change.ipc$dispatch("276800585", new Object[]{this, player});
                    return;
                }
                // When the video finishes, the float window strategy shows its completed view.
                floatWindowStrategy.showComplete();
            }
        });
        playerListeners.registerStatusListener(this.abortStatistic);
    }

    /**
     * Creates the statistics once. Its callback reads live values: the position, or 0 without a
     * player; the cid; the uuid; a fixed type of 2; the live type from the intent's "type" extra;
     * and no clip id. Each call attaches the object to the current playerListeners, so a listener
     * set rebuilt by ensureInitialized picks it up again.
     */
    public final void initTimeStatistics() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "547485703")) {
            change.ipc$dispatch("547485703", new Object[]{this});
            return;
        }
        if (timeStatistics == null) {
            this.timeStatistics = new LiveTimeStatistics(new LiveTimeStatistics.InfoCallback() {
                private static transient IpChange $ipChange;

                @Override
                public long getWatchProgressMs() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-1339201285")) {
                        return (Long) change.ipc$dispatch("-1339201285", new Object[]{this});
                    }
                    return videoKit == null ? 0 : videoKit.getCurrentPosition();
                }

                @Override
                public String getCid() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-568817579")) {
                        return (String) change.ipc$dispatch("-568817579", new Object[]{this});
                    }
                    return ReplayManager.this.getCid();
                }

                @Override
                public String getLiveUuid() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-1007384122")) {
                        return (String) change.ipc$dispatch("-1007384122", new Object[]{this});
                    }
                    return uuid;
                }

                @Override
                public int getType() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-84221254")) {
                        return (Integer) change.ipc$dispatch("-84221254", new Object[]{this});
                    }
                    return 2;
                }

                @Override
                public int getLiveTypeValue() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-227987087")) {
                        return (Integer) change.ipc$dispatch("-227987087", new Object[]{this});
                    }
                    return IntentExtras.getInt(intent, "type", 0);
                }

                @Override
                public String getClipId() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1693872778")) {
                        return (String) change.ipc$dispatch("1693872778", new Object[]{this});
                    }
                    return null;
                }
            });
        }

        if (this.playerListeners != null) {
            this.playerListeners.registerStatusListener(timeStatistics);
        }
    }

    /**
     * Fills a fixed config, sets feedId to the uuid current at this moment, and binds the replay's
     * play config once the fixed fields are set, if replay data exists. It resets the play
     * statistics, creates the player by name from the app context and applies the config. uuid
     * should be set before this runs, or feedId is null.
     */
    public final void initVideoKit() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-236117732")) {
            change.ipc$dispatch("-236117732", new Object[]{this});
            return;
        }
        VideoKitConfig config = new VideoKitConfig("dingtalk_lv", String.valueOf(CurrentUserProvider.getUid()));
        config.videoDecodeType = 2;
        config.audioDecodeType = 2;
        config.playerType = 3;
        config.renderType = 0;
        config.playScene = "dingtalk_liveReplay";
        config.feedId = uuid;

        config.enableReplayMode = true;
        if (replayData != null) {
            ConfigBinder.bind(config, replayData.getPlayConfig());
        }

        playStatistics.reset();

        videoKit = VideoKitInterface.getInterface().createVideoKitByName(AppContextHolder.getInstance().getContext(), "dingtalk_liveReplay");
        videoKit.initConfig(config);
        OneLiveLogger.log("ReplayManager-initVideoKit");
    }

    /**
     * Creates the listener only once. The controller's start clears the manual-pause flag and
     * calls startPlay; stop and pause clear it and call pauseVideo. The state and playing queries
     * fall back to 0 and false when there is no player, and isPaused is simply "not playing".
     */
    public final void initVideoListeners() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1679235245")) {
            change.ipc$dispatch("-1679235245", new Object[]{this});
            return;
        }
        if (videoListeners == null) {
            videoListeners = new VideoListeners(new IPlayerController() {
                private static transient IpChange $ipChange;

                @Override
                public void start() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "323980310")) {
                        change.ipc$dispatch("323980310", new Object[]{this});
                        return;
                    }
                    if (videoKit != null) {
                        videoListeners.setPausedManually(false);
                        startPlay();
                    }
                }

                @Override
                public void stop() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1131626384")) {
                        change.ipc$dispatch("1131626384", new Object[]{this});
                        return;
                    }
                    if (videoKit != null) {
                        videoListeners.setPausedManually(false);
                        pauseVideo();
                    }
                }

                @Override
                public void pause() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "280875522")) {
                        change.ipc$dispatch("280875522", new Object[]{this});
                        return;
                    }
                    if (videoKit != null) {
                        videoListeners.setPausedManually(false);
                        pauseVideo();
                    }
                }

                @Override
                public void release(boolean isPmStopVideo) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-9625757")) {
                        change.ipc$dispatch("-9625757", new Object[]{this, Boolean.valueOf(isPmStopVideo)});
                    }
                }

                @Override
                public int getCurrentState() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-545186787")) {
                        return (Integer) change.ipc$dispatch("-545186787", new Object[]{this});
                    }
                    return videoKit != null ? videoKit.getCurrentState() : 0;
                }

                @Override
                public boolean isPlaying() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1802076184")) {
                        return (Boolean) change.ipc$dispatch("1802076184", new Object[]{this});
                    }
                    return videoKit != null && videoKit.isPlaying();
                }

                @Override
                public boolean isPaused() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1786600030")) {
                        return (Boolean) change.ipc$dispatch("1786600030", new Object[]{this});
                    }
                    return !isPlaying();
                }

                @Override
                public boolean isCanNotPlayingWhenBackgroud() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1245338021")) {
                        return (Boolean) change.ipc$dispatch("1245338021", new Object[]{this});
                    }
                    // True only when the replay is neither in the small window nor allowed to play
                    // in the background.
                    return !isInSmallWindow() && !isBackgroundPlayAllowed();
                }
            }, false);
            videoListeners.register();
        }
    }

    /**
     * Only stores the values; the next resolveVideoPath call reads them, and destroy clears both.
     */
    public void setPlaybackUrl(String playbackUrl, String authToken) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "835866803")) {
            change.ipc$dispatch("835866803", new Object[]{this, playbackUrl, authToken});
            return;
        }
        this.url = playbackUrl;
        this.authToken = authToken;
    }

    /**
     * Coming to the foreground leads to handleReEnterRoom and going to the background leads to
     * handleCutBackground. The listener is registered with the monitor obtained as the "LIFECYCLE"
     * artifact, only while the field is null.
     */
    public final void registerAppStateListener() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-519336544")) {
            change.ipc$dispatch("-519336544", new Object[]{this});
            return;
        }
        if (appStateListener == null) {
            appStateListener = new APPStateListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onEnterForeground() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1164657072")) {
                        change.ipc$dispatch("1164657072", new Object[]{this});
                        return;
                    }
                    OneLiveLogger.log("ReplayManager-onEnterForeground");
                    handleReEnterRoom();
                }

                @Override
                public void onEnterBackground() {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "536496613")) {
                        change.ipc$dispatch("536496613", new Object[]{this});
                        return;
                    }
                    OneLiveLogger.log("ReplayManager-onEnterBackground");
                    handleCutBackground();
                }
            };
            LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            lifecycleMonitor.registerAppStateListener(appStateListener);
        }
    }

    /**
     * Uses the same "LIFECYCLE" monitor as registration and sets the field to null, so
     * registerAppStateListener can register again later.
     */
    public final void unregisterAppStateListener() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1166513433")) {
            change.ipc$dispatch("-1166513433", new Object[]{this});
            return;
        }
        if (appStateListener != null) {
            LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            lifecycleMonitor.unregisterAppStateListener(appStateListener);
            appStateListener = null;
        }
    }

    /**
     * Registers only one listener. Messages whose topic differs from the current uuid are dropped.
     * Type 20021 is converted to an interaction setting that drives the watermark check, type
     * 60001 is parsed as an anchor relation, and type 60000 as a card extension. Any other type is
     * ignored.
     */
    public final void registerPowerMessageListener() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1540620720")) {
            change.ipc$dispatch("1540620720", new Object[]{this});
            return;
        }
        if (powerMessageListener != null) {
            return;
        }
        powerMessageListener = new IDataChangedListener<PowerMessage>() {
            private static transient IpChange $ipChange;

            @Override
            public void onDataChanged(@NonNull PowerMessage message) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-935333449")) {
                    change.ipc$dispatch("-935333449", new Object[]{this, message});
                    return;
                }
                if (!TextUtils.equals(message.topic, uuid)) {
                    return;
                }
                int type = message.type;
                if (type == 20021) {
                    LiveInteractionSettingObject settingObject = LiveModelConverter.toInteractionSetting(message.data);
                    if (settingObject != null) {
                        setWaterMaskEnabled(settingObject.enableWaterMask);
                    }
                } else if (type == 60001) {
                    // The body is decoded as text with the platform default charset and parsed by
                    // fastjson. A JSONException is logged and the message is dropped.
                    try {
                        AnchorRelationStatusModel statusModel =
                            JSON.parseObject(new String(message.data, Charset.defaultCharset()),
                                AnchorRelationStatusModel.class);
                        AnchorRelation status = AnchorRelation.from(statusModel);
                        OneLiveLogger.log("ReplayManager-", "ANCHOR_RELATION_CHANGE ", status);
                        if (replyCallback != null) {
                            replyCallback.onAnchorRelationDataChange(status);
                        }
                    } catch (JSONException e) {
                        OneLiveLogger.log("ReplayManager-",
                            "ANCHOR_RELATION_CHANGE parse json failed ", e.toString());
                    }
                } else if (type == 60000) {
                    try {
                        LiveRoomCardExtensionModel cardExtensionModel =
                            JSON.parseObject(new String(message.data, Charset.defaultCharset()),
                                LiveRoomCardExtensionModel.class);
                        // The card extension is stored in the live info's custom extension, which
                        // is created if absent, then passed to the screen. Without live info the
                        // message is dropped before anything is stored.
                        LiveRoomCardExtensionObject cardExtensionObject = LiveModelConverter.toCardExtension(cardExtensionModel);
                        LiveInfoObject liveInfoObject = getReplayData().liveInfo;
                        if (liveInfoObject == null) {
                            OneLiveLogger.log("ReplayManager-",
                                "ROOM_CARD_EXTENSION_UPDATE liveInfo = null");
                            return;
                        }
                        LiveRoomCustomExtensionObject roomCustomExtension = liveInfoObject.roomCustomExtension;
                        if (roomCustomExtension == null) {
                            roomCustomExtension = new LiveRoomCustomExtensionObject();
                            liveInfoObject.roomCustomExtension = roomCustomExtension;
                        }
                        roomCustomExtension.cardExtension = cardExtensionObject;
                        if (replyCallback != null) {
                            replyCallback.onCardExtensionDataChange(cardExtensionObject);
                        }
                    } catch (JSONException e) {
                        OneLiveLogger.log("ReplayManager-",
                            "ROOM_CARD_EXTENSION_UPDATE parse json failed ", e.toString());
                    }
                }

            }
        };
        DataChangeNotifier.INSTANCE.register(powerMessageListener);
    }

    /**
     * Does nothing when there is no replay data or no live info.
     */
    public void updatePraiseCount(int praiseCount) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1076125482")) {
            change.ipc$dispatch("1076125482", new Object[]{this, Integer.valueOf(praiseCount)});
            return;
        }
        if (replayData != null) {
            LiveInfoObject liveInfoObject = replayData.liveInfo;
            if (liveInfoObject != null) {
                liveInfoObject.praiseCount = praiseCount;
            }
        }
    }

    public void setSeekPosition(long position) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1939202237")) {
            change.ipc$dispatch("1939202237", new Object[]{this, Long.valueOf(position)});
            return;
        }
        this.seekPosition = position;
    }

    public void setBizMode(int mode) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1812769875")) {
            change.ipc$dispatch("-1812769875", new Object[]{this, Integer.valueOf(mode)});
            return;
        }
        this.bizMode = mode;
    }

    public boolean isBackgroundPlayAllowed() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1323568650")) {
            return (Boolean) change.ipc$dispatch("-1323568650", new Object[]{this});
        }
        return backgroundPlayAllowed;
    }

    /**
     * Read from the intent's "cid" extra on each call, so it changes with setIntent and follows
     * the intent set to null by destroy.
     */
    public String getCid() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1583856383")) {
            return (String) change.ipc$dispatch("-1583856383", new Object[]{this});
        }
        return IntentExtras.getString(this.intent, "cid");
    }

    public ReplayData getReplayData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "31435877")) {
            return (ReplayData) change.ipc$dispatch("31435877", new Object[]{this});
        }
        return replayData;
    }

    public boolean isWaterMaskEnabled() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1342024385")) {
            return (Boolean) change.ipc$dispatch("1342024385", new Object[]{this});
        }
        return waterMaskEnabled;
    }

    public RecordRateFrame.Rate getRate() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1064260223")) {
            return (RecordRateFrame.Rate) change.ipc$dispatch("-1064260223", new Object[]{this});
        }
        return rate;
    }

    public void setRate(RecordRateFrame.Rate rate) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1099554848")) {
            change.ipc$dispatch("1099554848", new Object[]{this, rate});
            return;
        }
        this.rate = rate;
    }

    public void setReplyCallback(IReplyCallback replyCallback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1999233292")) {
            change.ipc$dispatch("-1999233292", new Object[]{this, replyCallback});
            return;
        }
        this.replyCallback = replyCallback;
    }

    /**
     * All four conditions must hold: a plugin exists, the room was entered, the replay is not in
     * the small window and background play is off.
     */
    public final boolean canCutBackground() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-110242624")) {
            return (Boolean) change.ipc$dispatch("-110242624", new Object[]{this});
        }
        return interactionPlugin != null && hasInteractionRoom() && !isInSmallWindow() && !isBackgroundPlayAllowed();
    }

    public HttpDnsParse getHttpDnsParse() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "354108395")) {
            return (HttpDnsParse) change.ipc$dispatch("354108395", new Object[]{this});
        }
        return this.httpDnsParse;
    }

    /**
     * Looser than canCutBackground: re-entering needs only the plugin and an entered room.
     */
    public final boolean canReenterRoom() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1060546928")) {
            return (Boolean) change.ipc$dispatch("1060546928", new Object[]{this});
        }
        return interactionPlugin != null && hasInteractionRoom();
    }

    public Intent getIntent() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1707483280")) {
            return (Intent) change.ipc$dispatch("-1707483280", new Object[]{this});
        }
        return intent;
    }

    public int getBizMode() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1080228757")) {
            return (Integer) change.ipc$dispatch("1080228757", new Object[]{this});
        }
        return bizMode;
    }

    public PlayHolmesWorker getHolmesWorker() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "695719215")) {
            return (PlayHolmesWorker) change.ipc$dispatch("695719215", new Object[]{this});
        }
        return playHolmesWorker;
    }

    public String getUrl() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1071530658")) {
            return (String) change.ipc$dispatch("-1071530658", new Object[]{this});
        }
        return url;
    }

    /**
     * Returns a fixed platform string, which destroy writes into the play statistics.
     */
    public String getPlatform() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1644750962")) {
            return (String) change.ipc$dispatch("-1644750962", new Object[]{this});
        }
        return "taobao";
    }

    public PlayStatistics getPlayStatistics() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1330089862")) {
            return (PlayStatistics) change.ipc$dispatch("-1330089862", new Object[]{this});
        }
        return playStatistics;
    }

    public String getUuid() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1107817586")) {
            return (String) change.ipc$dispatch("-1107817586", new Object[]{this});
        }
        return uuid;
    }

    @Nullable
    public IVideoKit getVideoKit() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "683886942")) {
            return (IVideoKit) change.ipc$dispatch("683886942", new Object[]{this});
        }
        return videoKit;
    }

    /**
     * Fetches the nick for replayData.userId, so replayData must exist when this is called. The
     * result is written only if replayData still exists when the answer arrives, because destroy
     * may have set it to null. A failure is only logged.
     */
    public final void initUserNick() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "600156873")) {
            change.ipc$dispatch("600156873", new Object[]{this});
            return;
        }
        NickNameFetcher.fetch(replayData.userId, new DDCallback<String>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(String nick) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "429632344")) {
                    change.ipc$dispatch("429632344", new Object[]{this, nick});
                    return;
                }
                if (replayData != null) {
                    OneLiveLogger.log("ReplayManager-", "initUserNick success");
                    replayData.userNick = nick;
                } else {
                    OneLiveLogger.log("ReplayManager-", "initUserNick mData = null");
                }
            }

            @Override
            public void onFail(DDError ddError) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-985092351")) {
                    change.ipc$dispatch("-985092351", new Object[]{this, ddError});
                    return;
                }
                OneLiveLogger.log("ReplayManager-", "initUserNick failed, ", DDError.toLogString(ddError));
            }
        });
    }

    /**
     * Reads the float window strategy. The float window events, canCutBackground and the
     * background-play check all depend on it.
     */
    public boolean isInSmallWindow() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1458375759")) {
            return (Boolean) change.ipc$dispatch("1458375759", new Object[]{this});
        }
        return floatWindowStrategy.isInSmall();
    }

    /**
     * True when subscription is forced app-wide or the replay data asks for it. The result becomes
     * the 1 or 0 passed to enterRoom.
     */
    public final boolean shouldSubscribePm() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-371261221")) {
            return (Boolean) change.ipc$dispatch("-371261221", new Object[]{this});
        }
        return AppStates.isSubscribeForced() || (replayData != null && replayData.needSubscribePm());
    }

    /**
     * Used by the 15-second performance check; false without a player.
     */
    public boolean isVideoPlaying() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "323104643")) {
            return (Boolean) change.ipc$dispatch("323104643", new Object[]{this});
        }
        return videoKit != null && videoKit.isPlaying();
    }

    /**
     * Reads the roomEntered flag, which initInteractionPlugin sets before the entry request and
     * destroy clears.
     */
    public final boolean hasInteractionRoom() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "84753127")) {
            return (Boolean) change.ipc$dispatch("84753127", new Object[]{this});
        }
        return getReplayData() != null && getReplayData().isRoomEntered();
    }

    public boolean needShowSmallView() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "408398894")) {
            return (Boolean) change.ipc$dispatch("408398894", new Object[]{this});
        }
        return floatWindowStrategy.needShowSmallView();
    }

    /**
     * After this, push messages and watermark answers still update the manager's state, but no
     * screen hears about them.
     */
    public void clearReplyCallback() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "222325655")) {
            change.ipc$dispatch("222325655", new Object[]{this});
            return;
        }
        replyCallback = null;
    }

    public void setPlaybackFlag(boolean playbackFlag) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1910635906")) {
            change.ipc$dispatch("1910635906", new Object[]{this, Boolean.valueOf(playbackFlag)});
            return;
        }
        this.playbackFlag = playbackFlag;
    }

    public boolean isPlaybackFlag() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1858278716")) {
            return (Boolean) change.ipc$dispatch("1858278716", new Object[]{this});
        }
        return playbackFlag;
    }

    public void setInteractionRoomCallback(IInteractionRoomCallback callback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "707257223")) {
            change.ipc$dispatch("707257223", new Object[]{this, callback});
            return;
        }
        interactionRoomCallback = callback;
    }


    /**
     * Removes the pending performance check first, then releases the worker and sets it to null.
     * The next setIntent creates a new worker while the feature switch is on.
     */
    public final void releaseHolmesWorker() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-122650477")) {
            change.ipc$dispatch("-122650477", new Object[]{this});
            return;
        }
        if (performanceReportTask != null) {
            MainHandler2.getHandler().removeCallbacks(performanceReportTask);
            performanceReportTask = null;
        }
        if (playHolmesWorker != null) {
            PlayHolmesWorker.release(playHolmesWorker);
            playHolmesWorker = null;
        }
    }

    /**
     * Implemented by the screen. The push-message listener calls the first two methods and the
     * watermark check callback calls the third.
     */
    public interface IReplyCallback {
        void onAnchorRelationDataChange(AnchorRelation relation);

        void onCardExtensionDataChange(LiveRoomCardExtensionObject cardExtension);

        void toggleWindowSecurity(boolean secure);
    }

    /** 1 while the room mutes the user (no comments); the room tells it on entering. */
    public int muteStatus;
    /** The user closed the comment list; kept while the replay is played. */
    public boolean barrageClosed;

    public int getMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }

    public boolean isBarrageClosed() {
        return barrageClosed;
    }

    public void setBarrageClosed(boolean barrageClosed) {
        this.barrageClosed = barrageClosed;
    }

    /** The replay may go on in a float window while it has a player and is not in one already. */
    public boolean canEnterFloatWindow() {
        // Also used by nothing else in this class; it combines the player null check with the
        // strategy's small-window state.
        return videoKit != null && !isInSmallWindow();
    }
}
