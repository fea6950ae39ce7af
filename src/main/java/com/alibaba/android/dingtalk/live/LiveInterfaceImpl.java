/*
 * Implements the live-streaming module registered as plugin "module_live_impl", mostly by
 * forwarding each LiveInterface call to singletons such as LivePlayerManager, LiveSessionManager
 * or LiveSessionManagerV2, LiveStatusManager, LiveApi, LiveNavigator, StartLiveUtils and
 * LiveFeatures. Each instance method first reads the static $ipChange; when
 * AndroidInstantRuntime.support accepts it with that method's key string, the arguments go to
 * ipc$dispatch and the body below is skipped. The only instance state is sessionV2Enabled:
 * setAudioMuted writes it, isPlayerReady returns it, and that answer picks LiveSessionManagerV2 or
 * LiveSessionManager for session queries, session-change listeners, startup init and login/logout
 * hooks. Asynchronous queries wrap the caller's Callback in anonymous callbacks that cache,
 * convert or filter results before passing them on.
 */
package com.alibaba.android.dingtalk.live;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.avbase.AvBaseBridge;
import com.alibaba.android.dingtalk.live.anchor.IAnchorSession;
import com.alibaba.android.dingtalk.live.business.LiveSessionManagerV2;
import com.alibaba.android.dingtalk.live.player.ILivePlayer;
import com.alibaba.android.dingtalk.live.player.ISession;
import com.alibaba.android.dingtalk.live.player.half.HalfViewV2;
import com.alibaba.android.dingtalk.live.player.plugin.InterceptScenesManager;
import com.alibaba.android.dingtalk.live.player.statistics.GroupPageAbortStatistic;
import com.alibaba.android.dingtalk.live.player.statistics.LivePageAbortStatistic;
import com.alibaba.android.dingtalk.live.ui.largelive.LargeLiveView;
import com.alibaba.android.dingtalk.live.ui.link.LiveLinkHelper;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayManager;
import com.alibaba.android.dingtalk.live.ui.setting.LiveShareSettingHelper;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.LiveListChangeListener;
import com.alibaba.android.dingtalk.livebase.LiveStatusListener;
import com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsReqObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveViewersReqObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveViewersRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveConversationObject;
import com.alibaba.android.dingtalk.livebase.model.LiveDynamicMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LiveFuncMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.android.dingtalk.livebase.player.BaseDingTalkVideoView;
import com.alibaba.android.dingtalk.player.DingTalkVideoView;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.mcslive.LiveEngine;
import com.alibaba.android.slide.util.ILog;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.taolive.sdk.utils.DingTalkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.SlideLiveNavHelper;
import unnamed.LiveEnterParams;
import unnamed.CurrentUserProvider;
import unnamed.LiveInitTask;
import unnamed.LiveEngineCallback;
import unnamed.LiveRecordCache;
import unnamed.ConversationBinder;
import unnamed.LiveAudioSetting;
import unnamed.AnchorSessionHolder;
import unnamed.LiveSettings;
import unnamed.LiveHost;
import unnamed.LiveListManager;
import unnamed.LiveInitializer;
import unnamed.LogBridge;
import unnamed.LivePushFeatureFlags;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.LiveErrorReporter;
import unnamed.DynamicSoLoader;
import unnamed.LiveOpener;
import unnamed.StringResIds;
import unnamed.LiveApi;
import unnamed.LiveListNotifier;
import unnamed.LiveStartupChecker;
import unnamed.LivePlayerManager;
import unnamed.LiveModelConverter;
import unnamed.AvBaseSupport;
import unnamed.OneLiveLogger;
import unnamed.LiveLoginTask;
import unnamed.LiveHelperManager;
import unnamed.MainThreadHandler;
import unnamed.ConfigSwitch;
import unnamed.LiveViewContainer;
import unnamed.LiveSessionManager;
import unnamed.LiveUtils;
import unnamed.LiveSessionItem;
import unnamed.LiveRoomOpener;
import unnamed.LiveStatusManager;
import unnamed.WebNavigator;
import unnamed.AppContextHolder;
import unnamed.AppStates;
import unnamed.ActivityStack;
import unnamed.CollectionUtils5;
import unnamed.DeviceSupport;
import unnamed.LivePlayerSoLoader;
import unnamed.StartLiveUtils;

@RegisterPlugin("module_live_impl")
public class LiveInterfaceImpl extends LiveInterface {
    /**
     * Copied into a local at the top of every instance method so one read decides whether the body
     * runs or the call is handed to ipc$dispatch; being static, one value governs all instances.
     */
    private static transient IpChange $ipChange;
    /**
     * Selects the session-manager generation: true routes session lookups and session-change
     * listeners to LiveSessionManagerV2, false (the default for a new instance) to
     * LiveSessionManager. setAudioMuted is the only writer, and whatever value it holds when
     * onApplicationCreate runs decides which manager receives init().
     */
    public boolean sessionV2Enabled;

    /**
     * Returns the sessions for one conversation id from the manager that isPlayerReady selects at
     * call time, so the same id can give different answers before and after sessionV2Enabled
     * changes.
     */
    @Override
    public List<LiveSession> findSessions(String conversationId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-375807589")) {
            return (List) ipChange.ipc$dispatch("-375807589", new Object[]{this, conversationId});
        } else if (isPlayerReady()) {
            return LiveSessionManagerV2.getInstance().getSessionsByCid(conversationId);
        } else {
            return LiveSessionManager.getInstance().getSessionsByCid(conversationId);
        }
    }

    /**
     * Pushes a new live object into the current player view. The player is picked by the live's
     * kind: link-mic or supported-classroom lives use the three-argument getLivePlayer with those
     * two flags, every other live uses getLivePlayer(false). A null player means nothing is
     * refreshed and no error is raised.
     */
    @Override
    public void playLive(LivePlayObject livePlayObject, String conversationId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1299645103")) {
            ipChange.ipc$dispatch("-1299645103", new Object[]{this, livePlayObject, conversationId});
            return;
        }
        boolean isAvChatLive = LiveUtils.isLinkMicLive(livePlayObject);
        boolean isClassroom = LiveUtils.isSupportedClassSource(livePlayObject);
        // Example: a classroom live that is not link-mic calls getLivePlayer(false, false, true)
        // and returns early, so the default player is never refreshed as well.
        if (isAvChatLive || isClassroom) {
            ILivePlayer liveRoom = LivePlayerManager.getInstance().getLivePlayer(false, isAvChatLive, isClassroom);
            if (liveRoom != null) {
                liveRoom.refreshView(livePlayObject, conversationId);
            }
            return;
        }
        ILivePlayer liveRoom = LivePlayerManager.getInstance().getLivePlayer(false);
        if (liveRoom != null) {
            liveRoom.refreshView(livePlayObject, conversationId);
        }
    }

    /**
     * Only HalfViewV2 views are refreshed; any other view type, or a null view, is ignored without
     * notice.
     */
    @Override
    public void bindPlayerView(LivePlayObject livePlayObject, String conversationId, View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "357003233")) {
            ipChange.ipc$dispatch("357003233", new Object[]{this, livePlayObject, conversationId, v});
        } else if (v instanceof HalfViewV2) {
            ((HalfViewV2) v).refresh(livePlayObject, conversationId);
        }
    }

    /**
     * Logs the call, then hands the listener to HalfViewV2.setLiveStatusListener; any other view
     * type gets nothing. unbindStatusListener undoes this by setting null.
     */
    @Override
    public void bindStatusListener(View v, LiveStatusListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1100666653")) {
            ipChange.ipc$dispatch("-1100666653", new Object[]{this, v, listener});
            return;
        }
        OneLiveLogger.log("LiveInterfaceImpl-registerLiveStatusListener");
        if (v instanceof HalfViewV2) {
            ((HalfViewV2) v).setLiveStatusListener(listener);
        }
    }

    /**
     * Asks the current player session whether a small view is wanted on exit. When it is,
     * tryShowSmallView(true) is triggered as a side effect and the method returns true; a null
     * session or a negative answer is logged and returns false.
     */
    @Override
    public boolean isLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-445770976")) {
            return ((Boolean) ipChange.ipc$dispatch("-445770976", new Object[]{this})).booleanValue();
        }
        ISession session = LivePlayerManager.getInstance().getSession();
        if (session == null || !session.needShowSmallViewOnExit()) {
            OneLiveLogger.log("[LiveInterfaceImpl]", "handleShowLiveSmallView dont need show small view");
            return false;
        }
        OneLiveLogger.log("[LiveInterfaceImpl]", "handleShowLiveSmallView tryShowSmallView");
        session.tryShowSmallView(true);
        return true;
    }

    /**
     * Registers the listener with the manager chosen by isPlayerReady at this moment.
     * removeSessionChangedListener makes the same test, so if sessionV2Enabled changes between the
     * two calls, the removal goes to the other manager.
     */
    @Override
    public void addSessionChangedListener(ILiveSessionChangedListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1372564115")) {
            ipChange.ipc$dispatch("1372564115", new Object[]{this, listener});
        } else if (isPlayerReady()) {
            LiveSessionManagerV2.getInstance().addListener(listener);
        } else {
            LiveSessionManager.getInstance().addListener(listener);
        }
    }

    /**
     * hasLive is asked of the V2 or the legacy manager according to the same flag as the other
     * session queries.
     */
    @Override
    public boolean isLiveConversation(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1496573673")) {
            return ((Boolean) ipChange.ipc$dispatch("1496573673", new Object[]{this, conversation})).booleanValue();
        } else if (isPlayerReady()) {
            return LiveSessionManagerV2.getInstance().hasLive(conversation);
        } else {
            return LiveSessionManager.getInstance().hasLive(conversation);
        }
    }

    /**
     * List listeners always go to the V2 manager's LiveListNotifier, whatever sessionV2Enabled
     * says; if that manager has no notifier, the listener is dropped. removeListChangeListener and
     * unregisterListChangeListener go to LiveListManager instead.
     */
    @Override
    public void addListChangeListener(LiveListChangeListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1913272904")) {
            ipChange.ipc$dispatch("-1913272904", new Object[]{this, listener});
            return;
        }
        LiveListNotifier livListMgrV2 = LiveSessionManagerV2.getInstance().getListNotifier();
        if (livListMgrV2 != null) {
            livListMgrV2.addListener(listener);
        }
    }

    /**
     * True when either the live player or the replay is both in its small window and playing.
     * Example: a live in the small window but not playing, plus a replay that is not in a small
     * window, gives false.
     */
    @Override
    public boolean isLiveEnded() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1111790155")) {
            return ((Boolean) ipChange.ipc$dispatch("1111790155", new Object[]{this})).booleanValue();
        }
        if ((LivePlayerManager.getInstance().isInSmall2() && LivePlayerManager.getInstance().isPlaying()) || (ReplayManager.getInstance().isInSmallWindow() && ReplayManager.getInstance().isVideoPlaying())) {
            return true;
        }
        return false;
    }

    /**
     * When isTokenValid is true, a line naming the conversation id is first sent to
     * LiveErrorReporter; the start by cid happens in every case.
     */
    @Override
    public void joinLiveRoom(Activity context, String conversationId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2117458109")) {
            ipChange.ipc$dispatch("2117458109", new Object[]{this, context, conversationId});
            return;
        }
        if (isTokenValid()) {
            LiveErrorReporter.report("LiveInterfaceImpl-startLiveByCheckPermission, cid: " + conversationId);
        }
        StartLiveUtils.startLiveByCid(context, conversationId);
    }

    /**
     * Copies memberIds into a fresh ArrayList so StartLiveUtils gets a mutable list separate from
     * the caller's. When CollectionUtils5.isEmpty reports the input as empty, an empty list is
     * passed instead.
     */
    @Override
    public void inviteMembers(Activity context, String conversationId, List<String> memberIds) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2274386")) {
            ipChange.ipc$dispatch("-2274386", new Object[]{this, context, conversationId, memberIds});
            return;
        }
        ArrayList<String> members = new ArrayList<>();
        if (!CollectionUtils5.isEmpty(memberIds)) {
            members = new ArrayList<>(memberIds);
        }
        StartLiveUtils.startLiveByCidsSharedTo(context, conversationId, members);
    }

    /**
     * Sets the HalfViewV2 listener to null; the listener argument is not compared with the one
     * that was bound.
     */
    @Override
    public void unbindStatusListener(View v, LiveStatusListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "229468092")) {
            ipChange.ipc$dispatch("229468092", new Object[]{this, v, listener});
            return;
        }
        OneLiveLogger.log("LiveInterfaceImpl-unregisterLiveStatusListener");
        if (v instanceof HalfViewV2) {
            ((HalfViewV2) v).setLiveStatusListener(null);
        }
    }

    /**
     * Returns false while the is_live_record_enabled config switch is off; true is passed as its
     * default. Otherwise the answer is LiveFeatures' record switch for this conversation.
     */
    @Override
    public boolean isConversationMuted(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "745420196")) {
            return ((Boolean) ipChange.ipc$dispatch("745420196", new Object[]{this, conversation})).booleanValue();
        } else if (!ConfigSwitch.getBoolean(StringResIds.is_live_record_enabled, true)) {
            return false;
        } else {
            return LiveFeatures.isLiveRecordSwitchOn(conversation);
        }
    }

    /**
     * Same gate pattern as isConversationMuted, but on the is_live_enabled switch (default true)
     * and LiveFeatures.isLiveConversationEnabled.
     */
    @Override
    public boolean isConversationPinned(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "598918387")) {
            return ((Boolean) ipChange.ipc$dispatch("598918387", new Object[]{this, conversation})).booleanValue();
        } else if (!ConfigSwitch.getBoolean(StringResIds.is_live_enabled, true)) {
            return false;
        } else {
            return LiveFeatures.isLiveConversationEnabled(conversation);
        }
    }

    /**
     * Mirror of addSessionChangedListener; the manager is chosen again here by the current flag,
     * not by where the listener was added.
     */
    @Override
    public void removeSessionChangedListener(ILiveSessionChangedListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2048479514")) {
            ipChange.ipc$dispatch("2048479514", new Object[]{this, listener});
        } else if (isPlayerReady()) {
            LiveSessionManagerV2.getInstance().removeListener(listener);
        } else {
            LiveSessionManager.getInstance().removeListener(listener);
        }
    }

    /**
     * Follows anchor session, then link-mic client, then isScreencasting, returning false as soon
     * as either link is null; without an anchor session the answer is false.
     */
    @Override
    public boolean isFloatingWindowShown() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "85722638")) {
            return ((Boolean) ipChange.ipc$dispatch("85722638", new Object[]{this})).booleanValue();
        }
        IAnchorSession anchorSession = AnchorSessionHolder.getInstance().getSession();
        if (anchorSession == null) {
            return false;
        }
        ILinkMicClientInterface linkMicInterface = anchorSession.getClientIgnoreCheck();
        if (linkMicInterface == null) {
            return false;
        }
        return linkMicInterface.isScreencasting();
    }

    /**
     * Serves one page of live records, checking the cache first. A LiveRecordCache hit keyed by
     * (type, pageIndex) calls onSuccess at once and makes no request. On a miss the request goes
     * to LiveApi through a wrapper that stores successful pages under the same key. pageSize is
     * not part of the key, so a cached page is returned even when a different size is asked for.
     * callback is called without a null check on every path, so it must be non-null.
     */
    public final void loadLiveRecords(final int pageIndex, final int pageSize, final int type, final Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1675851533")) {
            ipChange.ipc$dispatch("-1675851533", new Object[]{this, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), Integer.valueOf(type), callback});
            return;
        }
        // Example: after page 2 of type 1 has loaded once, a second call with (2, any size, 1)
        // returns the cached object synchronously, on the caller's thread.
        ListLiveRecordsRspObject cachedObject = LiveRecordCache.getInstance().get(type, pageIndex);
        if (cachedObject != null) {
            callback.onSuccess(cachedObject);
            return;
        }
        Callback listLiveRecordCallback = new Callback<ListLiveRecordsRspObject>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(ListLiveRecordsRspObject result) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1806350133")) {
                    ipChange.ipc$dispatch("-1806350133", new Object[]{this, result});
                    return;
                }
                // The page is cached before it is forwarded, so a request for the same page made
                // from inside the caller's onSuccess already hits the cache.
                LiveRecordCache.getInstance().put(type, pageIndex, result);
                callback.onSuccess(result);
            }

            @Override
            public void onProgress(ListLiveRecordsRspObject data, int progress) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1722181994")) {
                    ipChange.ipc$dispatch("1722181994", new Object[]{this, data, Integer.valueOf(progress)});
                    return;
                }
                // Progress passes straight through and is never cached.
                callback.onProgress(data, progress);
            }

            @Override
            public void onException(String errorCode, String reason) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "620048046")) {
                    ipChange.ipc$dispatch("620048046", new Object[]{this, errorCode, reason});
                    return;
                }
                // Failures are forwarded unchanged and leave the cache untouched, so the same page
                // is requested again on the next call.
                callback.onException(errorCode, reason);
            }
        };
        // type 3 lists the records started by the current user
        if (type != 3) {
            // Every other type, for example 1, goes to getLiveRecordsAroundMe with type passed
            // along; the type-3 request takes only pageIndex and pageSize.
            LiveApi.getInstance().getLiveRecordsAroundMe(type, pageIndex, pageSize, listLiveRecordCallback);
        } else {
            LiveApi.getInstance().getLiveRecordsStartByMe(pageIndex, pageSize, listLiveRecordCallback);
        }
    }

    /**
     * Same notifier lookup as addListChangeListener but calls registerListener; a missing notifier
     * drops the request without notice.
     */
    @Override
    public void registerListChangeListener(LiveListChangeListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-875096257")) {
            ipChange.ipc$dispatch("-875096257", new Object[]{this, listener});
            return;
        }
        LiveListNotifier livListMgrV2 = LiveSessionManagerV2.getInstance().getListNotifier();
        if (livListMgrV2 != null) {
            livListMgrV2.registerListener(listener);
        }
    }

    /**
     * Both ids must be non-empty; if either is null or empty, the update is skipped without
     * notice.
     */
    @Override
    public void updateSessionInfo(String conversationId, String liveUuid, boolean hasMessages) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "682763550")) {
            ipChange.ipc$dispatch("682763550", new Object[]{this, conversationId, liveUuid, Boolean.valueOf(hasMessages)});
        } else if (!TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(liveUuid)) {
            LiveRoomOpener.updateSessionInfo(conversationId, liveUuid, hasMessages);
        }
    }

    /**
     * Returns null while group abort statistics are off, so callers must check for null before
     * adding the observer to a lifecycle.
     */
    @Override
    public LifecycleObserver createLifecycleObserver(LiveHost liveHost) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "946507453")) {
            return (LifecycleObserver) ipChange.ipc$dispatch("946507453", new Object[]{this, liveHost});
        } else if (!LiveFeatures.isGroupAbortStatisticEnabled()) {
            return null;
        } else {
            return GroupPageAbortStatistic.createObserver(liveHost);
        }
    }

    /**
     * Builds the in-page live view. In the TPlus app state, a bare HalfViewV2 is returned, set up
     * with the auto-play flag from the activity's intent, and no player session is created.
     * Otherwise a session is created and initialised from liveEnterParams, and its default player
     * builds the view inside parent.
     */
    @Override
    public View createLiveViewWithParams(Activity context, ViewGroup parent, LiveEnterParams liveEnterParams) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1980424227")) {
            return (View) ipChange.ipc$dispatch("-1980424227", new Object[]{this, context, parent, liveEnterParams});
        }
        OneLiveLogger.log("LiveInterfaceImpl-createLiveView");
        if (AppStates.isTPlus()) {
            HalfViewV2 halfView = new HalfViewV2(context);
            halfView.setup(liveEnterParams, DingTalkUtils.isAutoPlay(context.getIntent()));
            return halfView;
        }
        // Marks the intent auto-play only when the params carry a non-empty uuid, that uuid is the
        // live the player manager already holds, and its session is playing. A null params, null
        // play object, empty uuid, different live or non-playing session each skips the marking.
        if (!(liveEnterParams == null || liveEnterParams.livePlayObject == null || TextUtils.isEmpty(liveEnterParams.livePlayObject.uuid) || !LivePlayerManager.getInstance().isSameLive(liveEnterParams.livePlayObject.uuid) || !LivePlayerManager.getInstance().getSession().isPlaying())) {
            DingTalkUtils.setAutoPlay(context.getIntent());
        }
        // The session from createSession is initialised with the same params before its player is
        // asked for a view, so the view is built on a ready session.
        ISession session = LivePlayerManager.getInstance().createSession(liveEnterParams);
        session.init(liveEnterParams);
        return session.getLivePlayer(false).createView(context, parent, liveEnterParams);
    }

    /**
     * Opens the fixed live-one H5 page with the caller's params only when LiveOneH5 is enabled and
     * context is an Activity, returning true only when the page was opened.
     */
    @Override
    public boolean handleLaunch(Context context, Bundle params) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "496626383")) {
            return ((Boolean) ipChange.ipc$dispatch("496626383", new Object[]{this, context, params})).booleanValue();
        } else if (!LiveFeatures.isLiveOneH5Enabled()) {
            return false;
        } else {
            if (!(context instanceof Activity)) {
                return false;
            }
            WebNavigator.openUrl((Activity) context, "https://h5.dingtalk.com/live-one/index.html?from=conversation", params);
            return true;
        }
    }

    /**
     * Reports to LiveErrorReporter when isTokenValid is true, then builds a one-entry Bundle with
     * from set to functionPage and passes it through onActivitySave to the permission-checked live
     * start.
     */
    @Override
    public void onActivityStart(Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1852591221")) {
            ipChange.ipc$dispatch("-1852591221", new Object[]{this, activity});
            return;
        }
        if (isTokenValid()) {
            LiveErrorReporter.report("LiveInterface-nav2LiveSelectConversation");
        }
        Bundle bundle = new Bundle(1);
        bundle.putString("from", "functionPage");
        onActivitySave(activity, bundle);
    }

    /**
     * Detaches the video kit's view from its parent and forces a refresh, but only when the app is
     * not in TPlus, a player session exists and it is not in the small window. Classroom lives
     * stay attached while the classroom-not-detach feature is on.
     */
    @Override
    public void shutdown() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1886047918")) {
            ipChange.ipc$dispatch("1886047918", new Object[]{this});
        } else if (!AppStates.isTPlus() && !LivePlayerManager.getInstance().hasNoSession() && !LivePlayerManager.getInstance().isInSmall2()) {
            if (!LiveFeatures.isClassroomNotDetachFromParent() || !LivePlayerManager.getInstance().isClassroomLive()) {
                // Errors during the detach are logged and swallowed, so the refresh is skipped but
                // shutdown returns normally.
                try {
                    IVideoKit videoKit = LivePlayerManager.getInstance().getVideoKit2();
                    if (videoKit != null) {
                        View v = videoKit.getView();
                        ViewParent parent = v.getParent();
                        // refreshViewForce runs only after an actual removal; a view without a
                        // ViewGroup parent is left as it is.
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(v);
                            LivePlayerManager.getInstance().refreshViewForce();
                        }
                    }
                } catch (Throwable e) {
                    OneLiveLogger.log("detachedFromVideoParent error=", e.getMessage());
                }
            }
        }
    }

    /**
     * Copies the loose arguments field by field into a LiveInfoObject; nothing is checked, so null
     * values reach LiveNavigator unchanged.
     */
    @Override
    public void openLiveWithParams(Context activity, String playUrl, String token, String liveUuid, String conversationId, String title, IntentRewriter rewrite) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "674284319")) {
            ipChange.ipc$dispatch("674284319", new Object[]{this, activity, playUrl, token, liveUuid, conversationId, title, rewrite});
            return;
        }
        LiveInfoObject liveInfo = new LiveInfoObject();
        liveInfo.playUrl = playUrl;
        liveInfo.token = token;
        liveInfo.liveUuid = liveUuid;
        liveInfo.cid = conversationId;
        liveInfo.title = title;
        LiveNavigator.openLiveWithInfo(activity, liveInfo, rewrite);
    }

    /**
     * Chooses between the two SlideLiveNavHelper entries by the new-slide-nav feature flag; both
     * get the same context and conversation id.
     */
    @Override
    public void openLiveChat(Context activity, String conversationId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-137848776")) {
            ipChange.ipc$dispatch("-137848776", new Object[]{this, activity, conversationId});
        } else if (LiveFeatures.isNewSlideNavEnabled()) {
            SlideLiveNavHelper.navToSlideLive(activity, conversationId);
        } else {
            SlideLiveNavHelper.navToSlideLiveActivity(activity, conversationId);
        }
    }

    /**
     * Module startup. super.onApplicationCreate runs first, then engines, init tasks and loaders
     * are initialised in sequence. Only one session manager gets init(), chosen by isPlayerReady,
     * so sessionV2Enabled must already hold its final value. Statistics, the login task and the
     * optional push helper follow.
     */
    @Override
    public void onApplicationCreate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-579807222")) {
            ipChange.ipc$dispatch("-579807222", new Object[]{this});
            return;
        }
        super.onApplicationCreate();
        Application application = AppContextHolder.getInstance().getApplication();
        // The Application comes from AppContextHolder, not from a parameter, and is passed to
        // LiveEngine before any other component is initialised.
        LiveEngine.getInstance().init(application);
        LiveInitializer.getInstance().init();
        LiveInitTask.getInstance().init();
        InterceptScenesManager.getInstance().init();
        DynamicSoLoader.init();
        LiveStartupChecker.init();
        if (isPlayerReady()) {
            LiveSessionManagerV2.getInstance().init();
        } else {
            LiveSessionManager.getInstance().init();
        }
        // The engine callback and AvBase factory are installed after the session manager's init,
        // and before the log bridge and so check.
        LiveEngine.setCallback(new LiveEngineCallback());
        AvBaseBridge.setFactory(new AvBaseSupport.AvBaseBridgeFactory());
        // Slide logs are routed into OneLiveLogger with the tag in brackets. For example, tag "Play"
        // with msg "start" is logged as "[", "Play", "]", "start".
        LogBridge.setLogger(new ILog() {
            private static transient IpChange $ipChange;

            @Override
            public void i(String tag, String msg) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1550629647")) {
                    ipChange.ipc$dispatch("1550629647", new Object[]{this, tag, msg});
                    return;
                }
                OneLiveLogger.log("[", tag, "]", msg);
            }
        });
        // Only onSuccess is implemented, and it only logs; nothing later in this method waits for
        // or reads the check's result.
        LivePlayerSoLoader.check(new LivePlayerSoLoader.CheckCallback() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Void data) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "980510792")) {
                    ipChange.ipc$dispatch("980510792", new Object[]{this, data});
                    return;
                }
                OneLiveLogger.log("onApplicationCreate checkDynamicSo onSuccess!");
            }
        });
        // Each statistic is initialised only when its own LiveFeatures switch is on;
        // createLifecycleObserver tests the same group switch before building an observer.
        if (LiveFeatures.isGroupAbortStatisticEnabled()) {
            GroupPageAbortStatistic.init();
        }
        if (LiveFeatures.isLivePageAbortStatistic()) {
            LivePageAbortStatistic.init();
        }
        // LiveLoginTask is also executed by pauseLive, so a new task runs here at startup and
        // again on every pauseLive call.
        new LiveLoginTask().execute();
        // The helper manager starts only when LivePushFeatureFlags is enabled; otherwise it is
        // left uninitialised.
        if (LivePushFeatureFlags.isEnabled()) {
            LiveHelperManager.getInstance().init();
        }
        OneLiveLogger.log("LiveInterfaceImpl-onApplicationCreate: AppVersion = ", ActivityUtils.getAppVersion(application));
    }

    /**
     * Queues teardown of the anchor session, the live player and the replay manager as a Runnable
     * on the main thread, so that work does not run inside this call. The V2 manager's onLogout
     * runs synchronously, and only when sessionV2Enabled is true; the legacy manager gets no
     * logout call here.
     */
    @Override
    public void onLogout() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1319005642")) {
            ipChange.ipc$dispatch("1319005642", new Object[]{this});
            return;
        }
        MainThreadHandler.get().post(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-980240293")) {
                    ipChange.ipc$dispatch("-980240293", new Object[]{this});
                    return;
                }
                // Inside the one Runnable the order is anchor session, then player with
                // destroy(false), then replay.
                AnchorSessionHolder.getInstance().destroy();
                LivePlayerManager.getInstance().destroy(false);
                ReplayManager.getInstance().destroy();
            }
        });
        if (isPlayerReady()) {
            LiveSessionManagerV2.getInstance().onLogout();
        }
    }

    /**
     * Opens a live from whichever identifier is present, in priority order link, then
     * shortLinkCode, then liveUuid. A link is sent as the url extra to
     * MainModuleInterface.onActivityRestored; a room code is first turned into a url by
     * LiveNavigator.buildRoomUrl and sent the same way; only a bare liveUuid goes to
     * startUniformLiveByStartLiveInfo. Example: with both liveUuid and link set, the link is used
     * and the uuid ignored.
     */
    @Override
    public void openLiveWithInfo(Context context, String liveUuid, String shortLinkCode, String conversationId, String link) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-873810184")) {
            ipChange.ipc$dispatch("-873810184", new Object[]{this, context, liveUuid, shortLinkCode, conversationId, link});
            return;
        }
        OneLiveLogger.log("[LiveInterfaceImpl]", "nav2live, liveUuid=", liveUuid, ", roomId=", shortLinkCode, ", cid=", conversationId, ", jumpUrl=", link);
        // The context must resolve to an Activity through ActivityStack; otherwise the request is
        // logged as an error and dropped.
        Activity activity = ActivityStack.getActivity(context);
        if (activity == null) {
            OneLiveLogger.log("[LiveInterfaceImpl]", "[ERROR] nav2live, activity invalid!");
            return;
        }
        // All three identifiers empty is logged and dropped; conversationId alone never opens
        // anything.
        if (TextUtils.isEmpty(liveUuid) && TextUtils.isEmpty(shortLinkCode) && TextUtils.isEmpty(link)) {
            OneLiveLogger.log("[LiveInterfaceImpl]", "[ERROR] nav2live, params invalid!");
        } else if (!TextUtils.isEmpty(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", link);
            MainModuleInterface.getInstance().onActivityRestored(activity, bundle);
        } else if (!TextUtils.isEmpty(shortLinkCode)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", LiveNavigator.buildRoomUrl(shortLinkCode, liveUuid, conversationId));
            MainModuleInterface.getInstance().onActivityRestored(activity, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("liveUuid", liveUuid);
            StartLiveUtils.startUniformLiveByStartLiveInfo(activity, bundle);
        }
    }

    /**
     * Schedules ConversationBinder.refresh on the main thread five seconds later; each call
     * schedules its own refresh and none is cancelled, so three quick calls give three refreshes.
     */
    @Override
    public void reset() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2032776618")) {
            ipChange.ipc$dispatch("-2032776618", new Object[]{this});
        } else {
            MainThreadHandler.get().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1059934817")) {
                        ipChange.ipc$dispatch("1059934817", new Object[]{this});
                        return;
                    }
                    ConversationBinder.refresh();
                }
            }, TimeUnit.SECONDS.toMillis(5));
        }
    }

    /**
     * Loads every live session item (null first argument), converts it with
     * LiveModelConverter.fromSessionItems and delivers the list. A null callback skips the query
     * entirely.
     */
    @Override
    public void queryLiveConversations(final Callback<List<LiveConversationObject>> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1263431061")) {
            ipChange.ipc$dispatch("-1263431061", new Object[]{this, callback});
        } else if (callback != null) {
            LiveUtils.getAllLiveSessions(null, new Callback<List<LiveSessionItem>>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(List<LiveSessionItem> data) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-794585131")) {
                        ipChange.ipc$dispatch("-794585131", new Object[]{this, data});
                        return;
                    }
                    List<LiveConversationObject> all = LiveModelConverter.fromSessionItems(data);
                    callback.onSuccess(all);
                }

                // Progress is not passed on; the caller only ever sees success or failure.
                @Override
                public void onProgress(List<LiveSessionItem> data, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1353118940")) {
                        ipChange.ipc$dispatch("1353118940", new Object[]{this, data, Integer.valueOf(progress)});
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "176147372")) {
                        ipChange.ipc$dispatch("176147372", new Object[]{this, code, reason});
                        return;
                    }
                    // Errors from the session load reach the caller with their original code and
                    // reason.
                    callback.onException(code, reason);
                }
            });
        }
    }

    /**
     * Applies LiveSessionManagerV2.filterSessions, the same static filter getSessions uses, then
     * converts the remaining sessions; sessions may be null per its annotation, and the result is
     * declared non-null.
     */
    @Override
    @NonNull
    public List<LiveConversationObject> toLiveConversations(@Nullable List<LiveSession> sessions) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "999569038")) {
            return (List) ipChange.ipc$dispatch("999569038", new Object[]{this, sessions});
        }
        return LiveModelConverter.fromSessions(LiveSessionManagerV2.filterSessions(sessions));
    }

    /**
     * Logs, then forwards to HalfViewV2.onFloatWindowDestroy; other view types are ignored.
     */
    @Override
    public void attachView(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-883965384")) {
            ipChange.ipc$dispatch("-883965384", new Object[]{this, view});
            return;
        }
        OneLiveLogger.log("[LiveInterfaceImpl]", "onLiveFloatWindowDestroy ");
        if (view instanceof HalfViewV2) {
            ((HalfViewV2) view).onFloatWindowDestroy();
        }
    }

    /**
     * Executes a new LiveLoginTask as onApplicationCreate does, then calls the V2 manager's
     * onLoginSuccess when sessionV2Enabled is true; the legacy manager gets no call.
     */
    @Override
    public void pauseLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-347173446")) {
            ipChange.ipc$dispatch("-347173446", new Object[]{this});
            return;
        }
        OneLiveLogger.log("LiveInterfaceImpl, onLoginSuccess");
        new LiveLoginTask().execute();
        if (isPlayerReady()) {
            LiveSessionManagerV2.getInstance().onLoginSuccess();
        }
    }

    /**
     * Pages through one IM conversation and returns the messages LiveFuncMsgObject.fromMsg can
     * convert. page must be positive: 0 or less fails at once with code 400. The conversation id
     * comes from IMInterface.getSingleCid with the constant 527778660L and the current uid. The
     * conversation is then fetched asynchronously, and a null result fails with 404. A null
     * callback skips the whole query.
     */
    @Override
    public void queryFuncMessages(final long endTimestamp, final int page, final boolean fromStart, final Callback<List<LiveFuncMsgObject>> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-368438605")) {
            ipChange.ipc$dispatch("-368438605", new Object[]{this, Long.valueOf(endTimestamp), Integer.valueOf(page), Boolean.valueOf(fromStart), callback});
        } else if (callback != null) {
            if (page <= 0) {
                callback.onException("400", "count is less than 0");
                return;
            }
            String conversationId = IMInterface.getInstance().getSingleCid(527778660L, CurrentUserProvider.getCurrentUid(), false);
            IMEngine.getIMService(ConversationService.class).getConversation(new Callback<Conversation>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(Conversation conversation) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "773512571")) {
                        ipChange.ipc$dispatch("773512571", new Object[]{this, conversation});
                    } else if (conversation == null) {
                        callback.onException("404", "conversation is null");
                    } else {
                        // The anchor is an empty text message built at endTimestamp - 1, so
                        // listing starts just before the given time; for example, endTimestamp
                        // 1000 anchors at 999. page and fromStart are passed through unchanged.
                        conversation.listRpcMessages(IMEngine.getIMService(MessageBuilder.class).buildTextMessage("", endTimestamp - 1), page, fromStart, new Callback<List<Message>>() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void onSuccess(List<Message> data) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "780200741")) {
                                    ipChange.ipc$dispatch("780200741", new Object[]{this, data});
                                    return;
                                }
                                // Messages that fromMsg turns into null are skipped, so the list
                                // can be shorter than what was fetched; a null data list yields an
                                // empty list rather than null.
                                List<LiveFuncMsgObject> msgObjects = new ArrayList<>();
                                if (data != null) {
                                    for (Message imMessage : data) {
                                        LiveFuncMsgObject msgObject = LiveFuncMsgObject.fromMsg(imMessage);
                                        if (msgObject != null) {
                                            msgObjects.add(msgObject);
                                        }
                                    }
                                }
                                callback.onSuccess(msgObjects);
                            }

                            @Override
                            public void onProgress(List<Message> data, int progress) {
                                // Progress from the message listing is not forwarded to the
                                // caller.
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-1401113556")) {
                                    ipChange.ipc$dispatch("-1401113556", new Object[]{this, data, Integer.valueOf(progress)});
                                }
                            }

                            @Override
                            public void onException(String code, String reason) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "952943356")) {
                                    ipChange.ipc$dispatch("952943356", new Object[]{this, code, reason});
                                    return;
                                }
                                // Listing failures are forwarded unchanged.
                                callback.onException(code, reason);
                            }
                        });
                    }
                }

                @Override
                public void onProgress(Conversation data, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "618042972")) {
                        ipChange.ipc$dispatch("618042972", new Object[]{this, data, Integer.valueOf(progress)});
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1305485265")) {
                        ipChange.ipc$dispatch("-1305485265", new Object[]{this, code, reason});
                        return;
                    }
                    // A failure to fetch the conversation is reported with the IM layer's own code
                    // and reason, unlike the 404 used for a null conversation.
                    callback.onException(code, reason);
                }
            }, conversationId);
        }
    }

    /**
     * In TPlus it calls playLiveV2(null, null) on the current session, but only if one exists and
     * is not in the small window. Otherwise it calls LivePlayerManager.playLive() with no session
     * check.
     */
    @Override
    public void clearMessages() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1797583757")) {
            ipChange.ipc$dispatch("-1797583757", new Object[]{this});
            return;
        }
        boolean isTPlus = AppStates.isTPlus();
        if (isTPlus) {
            ISession session = LivePlayerManager.getInstance().getSession();
            if (!(session == null || session.isInSmall())) {
                session.playLiveV2(null, null);
            }
        } else {
            LivePlayerManager.getInstance().playLive();
        }
    }

    /**
     * Returns the full, unfiltered list from the manager chosen by isPlayerReady; getSessions
     * filters this list.
     */
    @Override
    public List<LiveSession> getCachedSessions() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1542563386")) {
            return (List) ipChange.ipc$dispatch("-1542563386", new Object[]{this});
        } else if (isPlayerReady()) {
            return LiveSessionManagerV2.getInstance().getSessions();
        } else {
            return LiveSessionManager.getInstance().getSessions();
        }
    }

    /**
     * Static bridge used by the Runnable in queryLiveRecords to reach the final loadLiveRecords;
     * it has no $ipChange check of its own, because loadLiveRecords makes that check.
     */
    public static void callLoadLiveRecords(LiveInterfaceImpl impl, int pageIndex, int pageSize, int type, Callback callback) {
        impl.loadLiveRecords(pageIndex, pageSize, type, callback);
    }

    /**
     * Forwards to LiveStatusManager.prepareSession with no checks of its own.
     */
    @Override
    public void prepareSession() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "552548702")) {
            ipChange.ipc$dispatch("552548702", new Object[]{this});
            return;
        }
        LiveStatusManager.getInstance().prepareSession();
    }

    /**
     * Passes both ids and the callback unchanged to LiveApi.getLiveStatistics; unlike
     * queryLiveRecords, a null callback is not filtered out here.
     */
    @Override
    public void queryStatistics(String sessionId, String conversationId, Callback<LiveStatisticsObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1157836669")) {
            ipChange.ipc$dispatch("-1157836669", new Object[]{this, sessionId, conversationId, callback});
            return;
        }
        LiveApi.getInstance().getLiveStatistics(sessionId, conversationId, callback);
    }

    /**
     * The int is passed through without interpretation; which values are meaningful is up to
     * LiveStatusManager.
     */
    @Override
    public void setSessionState(int state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2005629188")) {
            ipChange.ipc$dispatch("2005629188", new Object[]{this, Integer.valueOf(state)});
        } else {
            LiveStatusManager.getInstance().setSessionState(state);
        }
    }

    /**
     * Builds the conversation map through LiveUtils.getLiveConversationMap; the result arrives
     * only through callback.
     */
    @Override
    public void fetchConversations(Callback<Map<String, Conversation>> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1592069872")) {
            ipChange.ipc$dispatch("1592069872", new Object[]{this, callback});
        } else {
            LiveUtils.getLiveConversationMap(callback);
        }
    }

    /**
     * Public entry for record paging. A null callback does nothing; otherwise the load is wrapped
     * in a Runnable given to CallbackUtils.runOnUiThread, so loadLiveRecords, with its cache check
     * and request, runs from that Runnable rather than on the caller's stack.
     */
    @Override
    public void queryLiveRecords(final int pageIndex, final int pageSize, final int type, final Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "645745422")) {
            ipChange.ipc$dispatch("645745422", new Object[]{this, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), Integer.valueOf(type), callback});
        } else if (callback != null) {
            CallbackUtils.runOnUiThread(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-2107636386")) {
                        ipChange.ipc$dispatch("-2107636386", new Object[]{this});
                        return;
                    }
                    // LiveInterfaceImpl.this is the enclosing instance, so the load goes through
                    // that instance's loadLiveRecords and its dispatch check.
                    LiveInterfaceImpl.callLoadLiveRecords(LiveInterfaceImpl.this, pageIndex, pageSize, type, callback);
                }
            });
        }
    }

    /**
     * Viewer count comes from LiveStatusManager with no caching here.
     */
    @Override
    public int getViewerCount() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2069162442")) {
            return ((Integer) ipChange.ipc$dispatch("2069162442", new Object[]{this})).intValue();
        }
        return LiveStatusManager.getInstance().getViewerCount();
    }

    /**
     * Returns a new LargeLiveView on each call; unlike createLiveViewWithParams, no player session
     * is created.
     */
    @Override
    public LiveViewContainer createLiveView(Activity activity, ViewGroup parent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1028926138")) {
            return (LiveViewContainer) ipChange.ipc$dispatch("-1028926138", new Object[]{this, activity, parent});
        }
        return new LargeLiveView(activity, parent);
    }

    /**
     * Registration is kept by LivePlayerManager, not by a view, unlike bindStatusListener.
     */
    @Override
    public void registerStatusListener(LiveStatusListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2094736589")) {
            ipChange.ipc$dispatch("2094736589", new Object[]{this, listener});
        } else {
            LivePlayerManager.getInstance().registerLiveStatusListener(listener);
        }
    }

    /**
     * Forwards to LiveStatusManager.release; no player or session state here is touched.
     */
    @Override
    public void release() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1065176464")) {
            ipChange.ipc$dispatch("1065176464", new Object[]{this});
            return;
        }
        LiveStatusManager.getInstance().release();
    }

    /**
     * Goes to LiveListManager, not to the V2 notifier that addListChangeListener used.
     */
    @Override
    public void removeListChangeListener(LiveListChangeListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "282169940")) {
            ipChange.ipc$dispatch("282169940", new Object[]{this, listener});
        } else {
            LiveListManager.getInstance().removeListener(listener);
        }
    }

    /**
     * All ten arguments are forwarded unchanged and in the same order; the int codes for access,
     * type, refer, sn, scope, layout and source are interpreted by LiveStatusManager.
     */
    @Override
    public void createLiveRoom(String title, int access, int type, int refer, int sn, int scope, int layout, String conversationId, int source, Callback<Void> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1229036132")) {
            ipChange.ipc$dispatch("-1229036132", new Object[]{this, title, Integer.valueOf(access), Integer.valueOf(type), Integer.valueOf(refer), Integer.valueOf(sn), Integer.valueOf(scope), Integer.valueOf(layout), conversationId, Integer.valueOf(source), callback});
            return;
        }
        LiveStatusManager.getInstance().createLiveRoom(title, access, type, refer, sn, scope, layout, conversationId, source, callback);
    }

    /**
     * Writes mute into sessionV2Enabled, the value isPlayerReady returns. Passing true therefore
     * switches later session lookups and session-change listener calls to LiveSessionManagerV2,
     * and false switches them back to LiveSessionManager.
     */
    @Override
    public void setAudioMuted(boolean mute) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-227710891")) {
            ipChange.ipc$dispatch("-227710891", new Object[]{this, Boolean.valueOf(mute)});
            return;
        }
        this.sessionV2Enabled = mute;
    }

    /**
     * The answer is LiveConfigs.INSTANCE.getAllowPlayWithMobile().
     */
    @Override
    public boolean isRecording() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "792876189")) {
            return ((Boolean) ipChange.ipc$dispatch("792876189", new Object[]{this})).booleanValue();
        }
        return LiveConfigs.INSTANCE.getAllowPlayWithMobile();
    }

    /**
     * mute becomes the new value of LiveFeatures.setGroupLiveSwitch2 for this conversation.
     */
    @Override
    public void setConversationMuted(Conversation conversation, boolean mute) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1455592864")) {
            ipChange.ipc$dispatch("1455592864", new Object[]{this, conversation, Boolean.valueOf(mute)});
        } else {
            LiveFeatures.setGroupLiveSwitch2(conversation, mute);
        }
    }

    /**
     * The answer is LiveConfigs.INSTANCE.isAllowBackgroundPlay().
     */
    @Override
    public boolean isFullscreen() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1181138502")) {
            return ((Boolean) ipChange.ipc$dispatch("-1181138502", new Object[]{this})).booleanValue();
        }
        return LiveConfigs.INSTANCE.isAllowBackgroundPlay();
    }

    /**
     * fullscreen is passed as the value for LiveAudioSetting.setEnabled.
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "288416973")) {
            ipChange.ipc$dispatch("288416973", new Object[]{this, Boolean.valueOf(fullscreen)});
        } else {
            LiveAudioSetting.setEnabled(fullscreen);
        }
    }

    /**
     * True while AnchorSessionHolder reports the user as anchoring.
     */
    @Override
    public boolean isPaused() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1982994892")) {
            return ((Boolean) ipChange.ipc$dispatch("1982994892", new Object[]{this})).booleanValue();
        }
        return AnchorSessionHolder.getInstance().isAnchoring();
    }

    /**
     * The mute state is stored per conversation id in LiveSettings.
     */
    @Override
    public void setSessionMuted(String cid, boolean mute) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1754808414")) {
            ipChange.ipc$dispatch("1754808414", new Object[]{this, cid, Boolean.valueOf(mute)});
        } else {
            LiveSettings.setMuted(cid, mute);
        }
    }

    /**
     * Reads only the auto-play marker that createLiveViewWithParams may set with
     * DingTalkUtils.setAutoPlay; the intent is not otherwise handled.
     */
    @Override
    public boolean handleIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "753665287")) {
            return ((Boolean) ipChange.ipc$dispatch("753665287", new Object[]{this, intent})).booleanValue();
        }
        return DingTalkUtils.isAutoPlay(intent);
    }

    /**
     * The bundle is handed to LiveShareSettingHelper.handleShareUniformLive together with the
     * activity.
     */
    @Override
    public void handleActivityCreate(Activity context, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1234931408")) {
            ipChange.ipc$dispatch("1234931408", new Object[]{this, context, bundle});
        } else {
            LiveShareSettingHelper.handleShareUniformLive(context, bundle);
        }
    }

    /**
     * The answer is the remote switch enable_classroom_native_play_android.
     */
    @Override
    public boolean isInLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1911636120")) {
            return ((Boolean) ipChange.ipc$dispatch("1911636120", new Object[]{this})).booleanValue();
        }
        return LiveFeatures.isSwitchOn("enable_classroom_native_play_android");
    }

    /**
     * Delegates to StartLiveUtils.showDialogIfLiveUnfinished with the activity and conversation
     * id.
     */
    @Override
    public void openLiveRoom(Activity context, String conversationId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "98193366")) {
            ipChange.ipc$dispatch("98193366", new Object[]{this, context, conversationId});
            return;
        }
        StartLiveUtils.showDialogIfLiveUnfinished(context, conversationId);
    }

    /**
     * Forwards to LiveStatusManager.clearSessions; the session managers selected by isPlayerReady
     * are not touched.
     */
    @Override
    public void clearSessions() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "174756405")) {
            ipChange.ipc$dispatch("174756405", new Object[]{this});
            return;
        }
        LiveStatusManager.getInstance().clearSessions();
    }

    @Override
    public boolean isInitialized() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1246510689")) {
            return ((Boolean) ipChange.ipc$dispatch("-1246510689", new Object[]{this})).booleanValue();
        }
        return false;
    }

    /**
     * Exact string match against one fixed entrance URL: TextUtils.equals returns false for a null
     * url, and no normalisation such as a trailing slash or query string is applied.
     */
    public boolean isLiveEntranceUrl(String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1064974139")) {
            return ((Boolean) ipChange.ipc$dispatch("-1064974139", new Object[]{this, url})).booleanValue();
        }
        return TextUtils.equals("https://qr.dingtalk.com/page/liveentrance", url);
    }

    /**
     * Returns LivePlayerManager.hasNoSession(), the same test shutdown uses to skip detaching.
     */
    @Override
    public boolean isHost() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1712227010")) {
            return ((Boolean) ipChange.ipc$dispatch("-1712227010", new Object[]{this})).booleanValue();
        }
        return LivePlayerManager.getInstance().hasNoSession();
    }

    /**
     * The Bundle goes to startUniformLiveByStartLiveInfo, the same entry openLiveWithInfo uses for
     * a bare liveUuid.
     */
    @Override
    public void handleActivityResume(Activity context, Bundle intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2090192570")) {
            ipChange.ipc$dispatch("-2090192570", new Object[]{this, context, intent});
            return;
        }
        StartLiveUtils.startUniformLiveByStartLiveInfo(context, intent);
    }

    /**
     * Subscription state comes from LiveUtils.isSubscribed for this conversation.
     */
    @Override
    public boolean isSubscribed(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-118378684")) {
            return ((Boolean) ipChange.ipc$dispatch("-118378684", new Object[]{this, conversation})).booleanValue();
        }
        return LiveUtils.isSubscribed(conversation);
    }

    /**
     * Starts a live behind StartLiveUtils' permission check; onActivityStart funnels into this
     * with a from=functionPage bundle.
     */
    @Override
    public void onActivitySave(Activity context, Bundle intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1946630803")) {
            ipChange.ipc$dispatch("-1946630803", new Object[]{this, context, intent});
        } else {
            StartLiveUtils.startLiveByCheckPermission(context, intent);
        }
    }

    /**
     * The answer is LivePlayerManager.isPlaying().
     */
    @Override
    public boolean isNetworkAvailable() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-548120093")) {
            return ((Boolean) ipChange.ipc$dispatch("-548120093", new Object[]{this})).booleanValue();
        }
        return LivePlayerManager.getInstance().isPlaying();
    }

    /**
     * Calls unregisterLiveStatusListener() without passing the listener along.
     */
    @Override
    public void unregisterStatusListener(LiveStatusListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1778936468")) {
            ipChange.ipc$dispatch("1778936468", new Object[]{this, listener});
        } else {
            LivePlayerManager.getInstance().unregisterLiveStatusListener();
        }
    }

    /**
     * The answer is LiveFeatures.isSessionActive().
     */
    @Override
    public boolean isSessionActive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1369718399")) {
            return ((Boolean) ipChange.ipc$dispatch("1369718399", new Object[]{this})).booleanValue();
        }
        return LiveFeatures.isSessionActive();
    }

    /**
     * Forwards to LiveStatusManager.resetSession.
     */
    @Override
    public void resetSession() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-65368922")) {
            ipChange.ipc$dispatch("-65368922", new Object[]{this});
            return;
        }
        LiveStatusManager.getInstance().resetSession();
    }

    /**
     * The answer is LiveFeatures.isBackgroundPlaying().
     */
    @Override
    public boolean isPlaybackAllowed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "969846690")) {
            return ((Boolean) ipChange.ipc$dispatch("969846690", new Object[]{this})).booleanValue();
        }
        return LiveFeatures.isBackgroundPlaying();
    }

    /**
     * Creates a LiveLinkHelper for this request and starts it at once; the result reaches the
     * caller through callback, not a return value.
     */
    @Override
    public void requestLiveToken(Activity context, Bundle params, ApiEventListener<String> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1001704105")) {
            ipChange.ipc$dispatch("1001704105", new Object[]{this, context, params, callback});
        } else {
            new LiveLinkHelper(context, params, callback).start();
        }
    }

    /**
     * Goes to LiveListManager; registerListChangeListener registered on the V2 notifier instead.
     */
    @Override
    public void unregisterListChangeListener(LiveListChangeListener listener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-639345957")) {
            ipChange.ipc$dispatch("-639345957", new Object[]{this, listener});
        } else {
            LiveListManager.getInstance().unregisterListener(listener);
        }
    }

    /**
     * Unlike loadLiveRecords, this goes straight to LiveApi with no cache read or write.
     */
    @Override
    public void listLiveRecords(ListLiveRecordsReqObject recordReq, Callback<ListLiveRecordsRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "862529076")) {
            ipChange.ipc$dispatch("862529076", new Object[]{this, recordReq, callback});
            return;
        }
        LiveApi.getInstance().listLiveRecords(recordReq, callback);
    }

    /**
     * Uses LiveApi.listLiveViewersV2 with the request object unchanged.
     */
    @Override
    public void listLiveViewers(ListLiveViewersReqObject viewersReq, Callback<ListLiveViewersRspObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1987962324")) {
            ipChange.ipc$dispatch("1987962324", new Object[]{this, viewersReq, callback});
            return;
        }
        LiveApi.getInstance().listLiveViewersV2(viewersReq, callback);
    }

    /**
     * All five arguments go unchanged to LiveNavigator.startLiveActivity.
     */
    @Override
    public void startLiveActivity(Context activity, String liveUuid, String scene, long startTs, IntentRewriter rewrite) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "564424839")) {
            ipChange.ipc$dispatch("564424839", new Object[]{this, activity, liveUuid, scene, Long.valueOf(startTs), rewrite});
            return;
        }
        LiveNavigator.startLiveActivity(activity, liveUuid, scene, startTs, rewrite);
    }

    /**
     * Returns a new DingTalkVideoView on each call.
     */
    @Override
    public BaseDingTalkVideoView createVideoView(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1191433781")) {
            return (BaseDingTalkVideoView) ipChange.ipc$dispatch("-1191433781", new Object[]{this, context});
        }
        return new DingTalkVideoView(context);
    }

    /**
     * Opens by uuid through LiveNavigator, passing the rewriter through.
     */
    @Override
    public void openLive(Context activity, String liveUuid, IntentRewriter rewrite) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "709763437")) {
            ipChange.ipc$dispatch("709763437", new Object[]{this, activity, liveUuid, rewrite});
            return;
        }
        LiveNavigator.openLiveByUuid(activity, liveUuid, rewrite);
    }

    /**
     * Forwards to LiveStatusManager.initialize; onApplicationCreate does not call this.
     */
    @Override
    public void initialize() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1816177052")) {
            ipChange.ipc$dispatch("1816177052", new Object[]{this});
            return;
        }
        LiveStatusManager.getInstance().initialize();
    }

    /**
     * Calls LivePlayerManager.destroyFloatingWindow.
     */
    @Override
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "278709508")) {
            ipChange.ipc$dispatch("278709508", new Object[]{this});
            return;
        }
        LivePlayerManager.getInstance().destroyFloatingWindow();
    }

    /**
     * Opens the live list through LiveNavigator with the caller's rewriter.
     */
    @Override
    public void openLiveList(Context activity, IntentRewriter rewriter) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1588815504")) {
            ipChange.ipc$dispatch("1588815504", new Object[]{this, activity, rewriter});
            return;
        }
        LiveNavigator.openLiveList(activity, rewriter);
    }

    public void init(Application application) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1065683356")) {
            ipChange.ipc$dispatch("1065683356", new Object[]{this, application});
        }
    }

    /**
     * Returns sessionV2Enabled unchanged; every choice between the V2 and legacy session managers
     * in this class goes through this method.
     */
    @Override
    public boolean isPlayerReady() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-216850199")) {
            return ((Boolean) ipChange.ipc$dispatch("-216850199", new Object[]{this})).booleanValue();
        }
        return this.sessionV2Enabled;
    }

    @Override
    public void openLivePage(Context activity, Bundle params) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "637980696")) {
            ipChange.ipc$dispatch("637980696", new Object[]{this, activity, params});
            return;
        }
        OneLiveLogger.log("LiveInterfaceImpl-nav2LiveShowPage");
    }

    /**
     * The answer is LiveFeatures.isMicOpen().
     */
    @Override
    public boolean isMicOpen() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1828725367")) {
            return ((Boolean) ipChange.ipc$dispatch("-1828725367", new Object[]{this})).booleanValue();
        }
        return LiveFeatures.isMicOpen();
    }

    /**
     * Opens the live history through LiveNavigator with the caller's rewriter.
     */
    @Override
    public void openLiveHistory(Context activity, IntentRewriter rewriter) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "944790545")) {
            ipChange.ipc$dispatch("944790545", new Object[]{this, activity, rewriter});
            return;
        }
        LiveNavigator.openLiveHistory(activity, rewriter);
    }

    /**
     * The answer is LiveFeatures.isCameraOn().
     */
    @Override
    public boolean isCameraOn() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1883510888")) {
            return ((Boolean) ipChange.ipc$dispatch("1883510888", new Object[]{this})).booleanValue();
        }
        return LiveFeatures.isCameraOn();
    }

    /**
     * Returns AppStates.isTPlus(), the same test that createLiveViewWithParams, shutdown and
     * clearMessages branch on.
     */
    @Override
    public boolean isScreenShared() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1610463171")) {
            return ((Boolean) ipChange.ipc$dispatch("-1610463171", new Object[]{this})).booleanValue();
        }
        return AppStates.isTPlus();
    }

    /**
     * Opens the room through LiveNavigator.openLiveRoom with a null IntentRewriter;
     * openLiveRoomWithRewriter makes the same call with its rewriter.
     */
    @Override
    public void joinRoomWithFlag(Activity from, String cid, boolean isHost) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2044376883")) {
            ipChange.ipc$dispatch("-2044376883", new Object[]{this, from, cid, Boolean.valueOf(isHost)});
            return;
        }
        LiveNavigator.openLiveRoom(from, cid, null);
    }

    @Override
    public boolean isRoomLocked() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "171835273")) {
            return ((Boolean) ipChange.ipc$dispatch("171835273", new Object[]{this})).booleanValue();
        }
        return true;
    }

    /**
     * Same navigation as joinRoomWithFlag, but the caller's rewriter is passed through.
     */
    @Override
    public void openLiveRoomWithRewriter(Activity from, String cid, boolean isHost, IntentRewriter rewriter) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-154879379")) {
            ipChange.ipc$dispatch("-154879379", new Object[]{this, from, cid, Boolean.valueOf(isHost), rewriter});
            return;
        }
        LiveNavigator.openLiveRoom(from, cid, rewriter);
    }

    /**
     * The answer is LiveFeatures.isMuted().
     */
    @Override
    public boolean isMuted() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1666791167")) {
            return ((Boolean) ipChange.ipc$dispatch("-1666791167", new Object[]{this})).booleanValue();
        }
        return LiveFeatures.isMuted();
    }

    /**
     * Returns LiveNavigator's answer on whether it handled the uri; both arguments are declared
     * non-null.
     */
    @Override
    public boolean handleDeepLink(@NonNull Activity activity, @NonNull Uri uri) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "859370271")) {
            return ((Boolean) ipChange.ipc$dispatch("859370271", new Object[]{this, activity, uri})).booleanValue();
        }
        return LiveNavigator.handleDeepLink(activity, uri);
    }

    /**
     * joinLiveRoom and onActivityStart read this to decide whether to report to LiveErrorReporter.
     */
    @Override
    public boolean isTokenValid() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-298384154")) {
            return ((Boolean) ipChange.ipc$dispatch("-298384154", new Object[]{this})).booleanValue();
        }
        return LiveFeatures.isTokenValid();
    }

    /**
     * Forwards the bundle unchanged to LiveNavigator.launchLiveSession.
     */
    @Override
    public void launchLiveSession(Context activity, Bundle params) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1646780409")) {
            ipChange.ipc$dispatch("-1646780409", new Object[]{this, activity, params});
            return;
        }
        LiveNavigator.launchLiveSession(activity, params);
    }

    /**
     * The answer is LiveFeatures.isTrialEnabled().
     */
    @Override
    public boolean isTrialEnabled() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-270679033")) {
            return ((Boolean) ipChange.ipc$dispatch("-270679033", new Object[]{this})).booleanValue();
        }
        return LiveFeatures.isTrialEnabled();
    }

    /**
     * The url is handed unchanged to LiveOpener.open.
     */
    @Override
    public void openLiveUrl(Activity activity, String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "539987511")) {
            ipChange.ipc$dispatch("539987511", new Object[]{this, activity, url});
            return;
        }
        LiveOpener.open(activity, url);
    }

    /**
     * Builds on getCachedSessions, so it follows the V2-or-legacy choice, then applies the same
     * static filter as toLiveConversations. Example: with sessionV2Enabled false, the legacy
     * manager's list is filtered by LiveSessionManagerV2.filterSessions.
     */
    @Override
    @NonNull
    public List<LiveSession> getSessions() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1048938097")) {
            return (List) ipChange.ipc$dispatch("1048938097", new Object[]{this});
        }
        return LiveSessionManagerV2.filterSessions(getCachedSessions());
    }

    /**
     * The answer is DeviceSupport.isSupportedDevice().
     */
    @Override
    public boolean isSessionRunning() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1566985774")) {
            return ((Boolean) ipChange.ipc$dispatch("1566985774", new Object[]{this})).booleanValue();
        }
        return DeviceSupport.isSupportedDevice();
    }

    /**
     * Asks LivePlayerManager.shouldShowSmallView for this activity with false as its second
     * argument.
     */
    @Override
    public boolean isActivityLive(Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1541592916")) {
            return ((Boolean) ipChange.ipc$dispatch("1541592916", new Object[]{this, activity})).booleanValue();
        }
        return LivePlayerManager.getInstance().shouldShowSmallView(activity, false);
    }

    /**
     * Requests the dynamic-message unread count from LiveApi; the result arrives through callback.
     */
    @Override
    public void queryDynamicMessages(Callback<LiveDynamicMsgObject> callback) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "124351870")) {
            ipChange.ipc$dispatch("124351870", new Object[]{this, callback});
            return;
        }
        LiveApi.getInstance().getDynamicMsgUnreadCount(callback);
    }

    /**
     * Calls LivePlayerManager.pause().
     */
    @Override
    public void resumeLive() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1318714549")) {
            ipChange.ipc$dispatch("1318714549", new Object[]{this});
            return;
        }
        LivePlayerManager.getInstance().pause();
    }

    /**
     * Forwards to LiveStatusManager.refreshSessions; the session managers selected by
     * isPlayerReady are not asked to refresh.
     */
    @Override
    public void refreshSessions() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-654608446")) {
            ipChange.ipc$dispatch("-654608446", new Object[]{this});
            return;
        }
        LiveStatusManager.getInstance().refreshSessions();
    }
}
