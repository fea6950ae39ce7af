/*
 * Exposes the live-streaming module as a plugin registered under "module_live", giving callers one
 * object for opening live pages, querying sessions, records and messages, and reading player and
 * session state. Every method apart from the constructors and launchLiveSession follows one
 * pattern: it reads the shared static $ipChange and asks AndroidInstantRuntime.support whether the
 * method's own string key is handled. If it is, the method forwards the receiver and all arguments
 * to ipc$dispatch and returns that result. Otherwise a local fallback runs: most void methods do
 * nothing, boolean getters return a fixed default, and the Callback-based queries other than
 * fetchConversations report failure. Callers obtain the instance through getInstance, while
 * launchLiveSession has real logic that opens a video URL in an installed player.
 */
package com.alibaba.android.dingtalk.livebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsReqObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveRecordsRspObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveViewersReqObject;
import com.alibaba.android.dingtalk.livebase.model.ListLiveViewersRspObject;
import com.alibaba.android.dingtalk.livebase.model.LiveConversationObject;
import com.alibaba.android.dingtalk.livebase.model.LiveDynamicMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LiveFuncMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.android.dingtalk.livebase.model.LiveStatisticsObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BasePlugin2;
import unnamed.LiveEnterParams;
import unnamed.LiveHost;
import unnamed.LiveViewContainer;
import unnamed.ServiceManager;

/**
 * 直播插件接口类
 */
@RegisterPlugin("module_live")
public class LiveInterface extends BasePlugin2 {
    
    /**
     * Shared by every method of the class and static, so one value governs all instances. Each
     * method copies it into a local first, so the support check and the dispatch that follows use
     * the same reference.
     */
    private static transient IpChange $ipChange;
    
    public LiveInterface() {
        super();
    }
    
    /**
     * The alone flag goes straight to BasePlugin2; nothing in this class reads it again.
     */
    public LiveInterface(boolean alone) {
        super(alone);
    }
    
    /**
     * 获取直播插件实例
     */
    public static LiveInterface getInstance() {
        // getInstance is static, so the dispatch argument array is empty, with no receiver in slot
        // zero as the instance methods have.
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1612215953")) {
            // The dispatched result is cast back to LiveInterface, so a dispatch that returns any
            // other type fails here with ClassCastException.
            return (LiveInterface) ip.ipc$dispatch("1612215953", new Object[]{});
        } else {
            // The fallback does not construct a plugin. It looks one up by class in
            // ServiceManager, so it returns whatever that lookup yields.
            return ServiceManager.getInstance().getService(LiveInterface.class);
        }
    }
    
    // ==================== 直播启动和生命周期管理 ====================
    
    /**
     * 启动直播
     */
    public void startLiveActivity(Context context, String liveId, String conversationId, long duration, IntentRewriter rewriter) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "723756696")) {
            // The primitive duration is boxed to Long inside the array. Arguments go in
            // declaration order after this, and the dispatched implementation reads them by
            // position.
            ip.ipc$dispatch("723756696", new Object[]{this, context, liveId, conversationId, duration, rewriter});
            // The early return keeps the fallback from also running after a dispatch. Without
            // dispatch the method ends with no effect, and no activity is started.
            return;
        }
    }
    
    /**
     * 初始化直播模块
     */
    public void initialize() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "2087562669")) {
            // No state is set by the fallback, so isInitialized keeps its fixed false whether or
            // not this ran.
            ip.ipc$dispatch("2087562669", new Object[]{this});
            return;
        }
    }
    
    public void onLogout() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-942578919")) {
            // The fallback holds no session state to drop. clearSessions, reset, resetSession and
            // release likewise do nothing when not dispatched.
            ip.ipc$dispatch("-942578919", new Object[]{this});
            return;
        }
    }
    
    /**
     * Activity启动回调
     */
    public void onActivityStart(Activity activity) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "526052826")) {
            // The activity is forwarded as given. The fallback neither reads it nor keeps a
            // reference.
            ip.ipc$dispatch("526052826", new Object[]{this, activity});
            return;
        }
    }
    
    public void handleActivityResume(Activity activity, Bundle extras) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "314769111")) {
            // The activity and extras are placed in the array in that order after the receiver,
            // and the dispatched code receives them positionally.
            ip.ipc$dispatch("314769111", new Object[]{this, activity, extras});
            return;
        }
    }
    
    /**
     * Activity保存状态回调
     */
    public void onActivitySave(Activity activity, Bundle outState) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-321934596")) {
            // The array holds the same outState reference the caller passed, so a dispatched
            // implementation can write entries into the Bundle the caller later saves.
            ip.ipc$dispatch("-321934596", new Object[]{this, activity, outState});
            return;
        }
    }
    
    public boolean handleLaunch(Context context, Bundle launchParams) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1119545374")) {
            // The (boolean) cast unboxes the dispatched Object. A null result would throw
            // NullPointerException here rather than read as false.
            return (boolean) ip.ipc$dispatch("1119545374", new Object[]{this, context, launchParams});
        }
        // Without dispatch the launch is reported as not handled by this plugin.
        return false;
    }
    
    public boolean handleIntent(Intent intent) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-257235562")) {
            // Returns false in the fallback, so an intent passed here counts as not handled unless
            // the dispatch claims it.
            return (boolean) ip.ipc$dispatch("-257235562", new Object[]{this, intent});
        }
        return false;
    }
    
    public boolean handleDeepLink(@NonNull Activity activity, @NonNull Uri uri) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "718828846")) {
            // The @NonNull marks on activity and uri are not checked at runtime. Null values still
            // reach the dispatch array unchanged.
            return (boolean) ip.ipc$dispatch("718828846", new Object[]{this, activity, uri});
        }
        return false;
    }
    
    public boolean isEnabled() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1450397085")) {
            return (boolean) ip.ipc$dispatch("-1450397085", new Object[]{this});
        }
        // Unlike most getters in this class, the fallback reports the module as enabled.
        return true;
    }
    
    /**
     * 检查是否在直播中
     */
    public boolean isLive() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-682232335")) {
            return (boolean) ip.ipc$dispatch("-682232335", new Object[]{this});
        }

        // isLive, isInLive, isSessionActive and isSessionRunning each have their own key and each
        // fall back to false. None of them reads state the others set.
        return false;
    }
    
    /**
     * 检查指定Activity是否正在直播
     */
    public boolean isActivityLive(Activity activity) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1886713893")) {
            return (boolean) ip.ipc$dispatch("1886713893", new Object[]{this, activity});
        }

        // The activity argument is not examined by the fallback. Every activity is reported as not
        // live.
        return false;
    }
    
    /**
     * 是否允许回放，默认返回true
     */
    public boolean isPlaybackAllowed() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-99743370")) {
            return (boolean) ip.ipc$dispatch("-99743370", new Object[]{this});
        }
        // The fallback allows playback, and this is one of the two getters here whose default is
        // true.
        return true;
    }
    
    /**
     * 是否为主播
     */
    public boolean isHost() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1391313167")) {
            return (boolean) ip.ipc$dispatch("1391313167", new Object[]{this});
        }
        // Without dispatch the current user is never reported as host. The isHost argument of
        // joinRoomWithFlag and openLiveRoomWithRewriter is passed on separately and does not
        // affect this value.
        return false;
    }
    
    /**
     * 是否为试用回调
     */
    public boolean isTrialEnabled() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "988953430")) {
            return (boolean) ip.ipc$dispatch("988953430", new Object[]{this});
        }
        return false;
    }
    
    public boolean isLiveSupported() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-797793549")) {
            return (boolean) ip.ipc$dispatch("-797793549", new Object[]{this});
        }
        return false;
    }
    
    /**
     * 注册状态监听器
     */
    public void registerStatusListener(LiveStatusListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "165127068")) {
            // The fallback keeps no reference to listener, so it is never called back.
            // unregisterStatusListener then has nothing to remove.
            ip.ipc$dispatch("165127068", new Object[]{this, listener});
            return;
        }

    }
    
    /**
     * 注销状态监听器
     */
    public void unregisterStatusListener(LiveStatusListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1444908637")) {
            ip.ipc$dispatch("-1444908637", new Object[]{this, listener});
            return;
        }

    }
    
    /**
     * 绑定状态监听器到指定View
     */
    public void bindStatusListener(View view, LiveStatusListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1421327948")) {
            // The view and listener are forwarded together. No binding is recorded without
            // dispatch, so unbindStatusListener has nothing to undo.
            ip.ipc$dispatch("-1421327948", new Object[]{this, view, listener});
            return;
        }
    }
    
    /**
     * 解绑指定View的状态监听器
     */
    public void unbindStatusListener(View view, LiveStatusListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1311608909")) {
            ip.ipc$dispatch("1311608909", new Object[]{this, view, listener});
            return;
        }
    }
    
    /**
     * 创建直播视图
     */
    public LiveViewContainer createLiveView(Activity activity, ViewGroup parent) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1359817751")) {
            // The dispatched result must be a LiveViewContainer, or the cast throws.
            return (LiveViewContainer) ip.ipc$dispatch("1359817751", new Object[]{this, activity, parent});
        }

        // The caller must handle null. Without dispatch no container is created and nothing is
        // added to parent.
        return null;
    }
    
    /**
     * 创建视频播放视图
     */
    public com.alibaba.android.dingtalk.livebase.player.BaseDingTalkVideoView createVideoView(Context context) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-636194276")) {
            // The return type is written fully qualified because it is not imported; the cast
            // applies to the dispatched result in the same way.
            return (com.alibaba.android.dingtalk.livebase.player.BaseDingTalkVideoView) ip.ipc$dispatch("-636194276", new Object[]{this, context});
        }

        // A null player view comes back when not dispatched.
        return null;
    }
    
    /**
     * 绑定视图
     */
    public void attachView(View view) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "357765769")) {
            // Without dispatch the view is neither stored nor attached.
            ip.ipc$dispatch("357765769", new Object[]{this, view});
            return;
        }


    }
    
    public void reset() {
        IpChange ip = $ipChange;
        // reset, start and shutdown have separate keys, and each has an empty fallback.
        if (AndroidInstantRuntime.support(ip, "-1451336537")) {
            ip.ipc$dispatch("-1451336537", new Object[]{this});
            return;
        }
    }
    
    public void start() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1911478251")) {
            ip.ipc$dispatch("-1911478251", new Object[]{this});
            return;
        }
    }
    
    public void shutdown() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1649586559")) {
            ip.ipc$dispatch("1649586559", new Object[]{this});
            return;
        }
    }

    public boolean isSessionActive() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1018195952")) {
            // This reads no session state. The fallback always answers false.
            return (boolean) ip.ipc$dispatch("-1018195952", new Object[]{this});
        }
        return false;
    }
    
    /**
     * 释放所有资源
     */
    public void release() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "935865119")) {
            // Nothing is held by the fallback, so there is nothing to free when not dispatched.
            ip.ipc$dispatch("935865119", new Object[]{this});
            return;
        }

    }
    
    /**
     * 查询直播统计数据
     */
    public void queryStatistics(String cursorMark, String conversationId, Callback<LiveStatisticsObject> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-279398638")) {
            // cursorMark and conversationId go to the dispatch unvalidated, so null or empty
            // values are passed along as they are.
            ip.ipc$dispatch("-279398638", new Object[]{this, cursorMark, conversationId, callback});
            return;
        }
        // Failure goes through onException instead of leaving the callback pending forever. A null
        // callback is skipped, so passing null is allowed.
        if (callback != null) callback.onException("", "");
    }

    /**
     * 创建直播会话
     */
    public void createLiveRoom(String userId, int startType, int code, int remindable, int mediaType, int channelType, int duration, String conversationId, int liveType, Callback<Void> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-350598101")) {
            // The six ints plus duration and liveType are each boxed to Integer in declaration
            // order. Reordering the parameters would change what the dispatched code reads in each
            // slot.
            ip.ipc$dispatch("-350598101", new Object[]{this, userId, startType, code, remindable, mediaType, channelType, duration, conversationId, liveType, callback});
            return;
        }
        // With no dispatch no room is created, and the caller learns of it only through
        // onException.
        if (callback != null) callback.onException("", "");
    }

    /**
     * 查询直播记录
     */
    public void queryLiveRecords(int type, int cursor, int size, Callback<ListLiveRecordsRspObject> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "583928543")) {
            // type, cursor and size are boxed and not range-checked here. Zero, negative or very
            // large values reach the dispatch unchanged.
            ip.ipc$dispatch("583928543", new Object[]{this, type, cursor, size, callback});
            return;
        }
        // Failure is reported in the same way as the other record queries.
        if (callback != null) callback.onException("", "");
    }

    /**
     * 按请求对象查询直播记录
     */
    public void listLiveRecords(ListLiveRecordsReqObject request, Callback<ListLiveRecordsRspObject> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1513033923")) {
            ip.ipc$dispatch("1513033923", new Object[]{this, request, callback});
            // The request object goes through as one reference. Paging and filtering are up to the
            // dispatched implementation.
            return;
        }
        // A null request still leads to onException when not dispatched, because the fallback
        // never reads it.
        if (callback != null) callback.onException("", "");
    }

    /**
     * 按请求对象查询直播观众
     */
    public void listLiveViewers(ListLiveViewersReqObject request, Callback<ListLiveViewersRspObject> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1656500125")) {
            ip.ipc$dispatch("-1656500125", new Object[]{this, request, callback});
            return;
        }
        // The viewer query reports failure when not dispatched, and a null callback is skipped.
        if (callback != null) callback.onException("", "");
    }

    /**
     * 获取直播会话列表
     */
    public void queryLiveConversations(Callback<List<LiveConversationObject>> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-21699908")) {
            ip.ipc$dispatch("-21699908", new Object[]{this, callback});
            return;
        }
        // The caller gets onException, not an empty list, so "no conversations" and "not
        // available" can be told apart.
        if (callback != null) callback.onException("", "");
    }

    /**
     * 将直播会话转换为直播会话对象列表
     */
    @NonNull
    public List<LiveConversationObject> toLiveConversations(@Nullable List<LiveSession> sessions) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1597803939")) {
            // The cast to List<LiveConversationObject> is unchecked. Element types are not
            // verified until a caller reads an element.
            return (List<LiveConversationObject>) ip.ipc$dispatch("-1597803939", new Object[]{this, sessions});
        }
        // The fallback returns a fresh, mutable empty list, even for a null sessions argument,
        // which keeps the @NonNull promise.
        return new ArrayList<>();
    }

    /**
     * 设置直播状态
     */
    public void setSessionState(int type) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-2017952491")) {
            // The int state is boxed and forwarded. The fallback accepts any value, because
            // nothing checks it.
            ip.ipc$dispatch("-2017952491", new Object[]{this, type});
            return;
        }

    }
    
    /**
     * 播放直播
     */
    public void playLive(com.alibaba.android.dingtalk.livebase.model.LivePlayObject data, String conversationId) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1373849758")) {
            // Both data and conversationId are forwarded unchecked. Nothing plays without
            // dispatch.
            ip.ipc$dispatch("-1373849758", new Object[]{this, data, conversationId});
            return;
        }

    }
    
    /**
     * 绑定播放视图
     */
    public void bindPlayerView(com.alibaba.android.dingtalk.livebase.model.LivePlayObject data, String conversationId, View view) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1247064624")) {
            // The view is passed alongside the play data. No binding happens in the fallback.
            ip.ipc$dispatch("1247064624", new Object[]{this, data, conversationId, view});
            return;
        }

 
    }
    
    /**
     * 获取直播在线人数
     * @return 在线人数
     */
    public int getViewerCount() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-430998181")) {
            // The (int) cast on an Object casts to Integer and then unboxes, so a dispatch
            // returning anything else throws.
            return (int) ip.ipc$dispatch("-430998181", new Object[]{this});
        }
        // Zero viewers is the fallback, the same value a real empty room would give.
        return 0;
    }
    
    /**
     * 添加列表变化监听器
     */
    public void addListChangeListener(LiveListChangeListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1487449671")) {
            // addListChangeListener and registerListChangeListener use different keys. Neither
            // stores the listener when not dispatched.
            ip.ipc$dispatch("1487449671", new Object[]{this, listener});
            return;
        }

    }
    
    /**
     * 移除列表变化监听器
     */
    public void removeListChangeListener(LiveListChangeListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "136411619")) {
            ip.ipc$dispatch("136411619", new Object[]{this, listener});
            return;
        }

    }
    
    // ==================== 会话管理（Session Management） ====================
    
    /**
     * 获取所有直播会话
     */
    @NonNull
    public List<LiveSession> getSessions() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "887898176")) {
            // This is an unchecked list cast, as in toLiveConversations.
            return (List<LiveSession>) ip.ipc$dispatch("887898176", new Object[]{this});
        }
        // A new empty list is returned on each call, so a caller adding to it changes no shared
        // state.
        return new ArrayList<>();
    }
    
    /**
     * 获取当前活动的直播会话
     */
    public List<LiveSession> getCachedSessions() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "364489559")) {
            return (List<LiveSession>) ip.ipc$dispatch("364489559", new Object[]{this});
        }
        // Unlike getSessions, the fallback is null rather than an empty list, so callers must
        // null-check.
        return null;
    }
    
    /**
     * 刷新直播会话列表
     */
    public void refreshSessions() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-368292845")) {
            ip.ipc$dispatch("-368292845", new Object[]{this});
            return;
        }
    }
    
    /**
     * 查找包含指定名称的会话
     */
    public List<LiveSession> findSessions(String cursorMark) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "44375274")) {
            return (List<LiveSession>) ip.ipc$dispatch("44375274", new Object[]{this, cursorMark});
        }

        // The fallback gives null whatever cursorMark is. Only the dispatched code searches.
        return null;
    }
    
    /**
     * 检查指定ID是否为直播会话
     */
    public boolean isLiveSession(String sessionId) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1126791018")) {
            // No session id is recognised without dispatch, including null.
            return (boolean) ip.ipc$dispatch("-1126791018", new Object[]{this, sessionId});
        }
        return false;
    }
    
    /**
     * 更新直播会话信息
     */
    public void updateSessionInfo(String topic, String conversationId, boolean createRoom) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "542222125")) {
            // createRoom is boxed to Boolean. The fallback neither stores topic nor creates a
            // room.
            ip.ipc$dispatch("542222125", new Object[]{this, topic, conversationId, createRoom});
            return;
        }

    }
    
    /**
     * 准备直播会话
     */
    public void prepareSession() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "423237357")) {
            // The fallback prepares nothing, so later session calls see the same defaults as
            // before.
            ip.ipc$dispatch("423237357", new Object[]{this});
            return;
        }

    }
    
    public void clearSessions() {
        IpChange ip = $ipChange;
        // There is nothing to clear in the fallback. getSessions still returns a new empty list
        // either way.
        if (AndroidInstantRuntime.support(ip, "45445060")) {
            ip.ipc$dispatch("45445060", new Object[]{this});
            return;
        }

    }
    
    /**
     * 添加会话变化监听器
     */
    public void addSessionChangedListener(ILiveSessionChangedListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "559191074")) {
            // The listener is not kept without dispatch, so ILiveSessionChangedListener callbacks
            // never arrive from the fallback.
            ip.ipc$dispatch("559191074", new Object[]{this, listener});
            return;
        }

    }
    
    /**
     * 移除会话变化监听器
     */
    public void removeSessionChangedListener(ILiveSessionChangedListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "2081034985")) {
            ip.ipc$dispatch("2081034985", new Object[]{this, listener});
            return;
        }

    }
    
    // ==================== 直播状态管理 (Live State Management) ====================
    
    /**
     * 检查直播会话是否在运行
     */
    public boolean isSessionRunning() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1645334077")) {
            // This is a separate key from isSessionActive, with the same false default.
            return (boolean) ip.ipc$dispatch("1645334077", new Object[]{this});
        }
        return false;
    }
    
    /**
     * 检查直播会话是否已结束
     */
    public boolean isLiveEnded() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-2145449702")) {
            return (boolean) ip.ipc$dispatch("-2145449702", new Object[]{this});
        }
        return false;
    }
    
    /**
     * 检查直播会话是否被订阅
     */
    public boolean isSubscribed(Conversation conversation) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "605142741")) {
            // The conversation is forwarded as the IM Conversation object. The fallback reports it
            // as not subscribed.
            return (boolean) ip.ipc$dispatch("605142741", new Object[]{this, conversation});
        }
        return false;
    }
    
    /**
     * 设置会话静音状态
     * @param sessionId 会话ID
     * @param muted 是否静音
     */
    public void setSessionMuted(String sessionId, boolean muted) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "743907565")) {
            // This is keyed by a String id, while setConversationMuted takes a Conversation. They
            // are separate dispatch keys with no shared state.
            ip.ipc$dispatch("743907565", new Object[]{this, sessionId, muted});
            return;
        }

    }

    // ==================== 流控和质量控制（Stream Control & Quality Control） ====================
    
    /**
     * 设置直播流音频静音状态
     */
    public void setAudioMuted(boolean muted) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "166189798")) {
            // This toggles stream audio only through dispatch. isMuted keeps returning false
            // regardless of this call.
            ip.ipc$dispatch("166189798", new Object[]{this, muted});
            return;
        }

    }
    
    // ==================== 订阅和静音管理 (Subscription & Mute Management) ====================
    
    /**
     * 设置会话静音状态
     */
    public void setConversationMuted(Conversation conversation, boolean muted) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "974980337")) {
            // The muted flag is boxed and forwarded. isConversationMuted does not reflect it in
            // the fallback.
            ip.ipc$dispatch("974980337", new Object[]{this, conversation, muted});
            return;
        }

    }
    
    /**
     * 检查会话是否已静音
     */
    public boolean isConversationMuted(Conversation conversation) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-210856843")) {
            return (boolean) ip.ipc$dispatch("-210856843", new Object[]{this, conversation});
        }
        // Every conversation is reported unmuted when not dispatched.
        return false;
    }
    
    /**
     * 检查会话是否已置顶
     */
    public boolean isConversationPinned(Conversation conversation) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1322439812")) {
            return (boolean) ip.ipc$dispatch("1322439812", new Object[]{this, conversation});
        }
        // The fallback never reports a pin.
        return false;
    }
    
    /**
     * 检查会话是否为直播会话
     */
    public boolean isLiveConversation(Conversation conversation) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1556662470")) {
            return (boolean) ip.ipc$dispatch("-1556662470", new Object[]{this, conversation});
        }
        // The fallback treats every Conversation, including null, as not live.
        return false;
    }
    
    // ==================== 直播UI组件（Live UI Components） ====================
    
    /**
     * 创建直播生命周期观察者
     */
    public LifecycleObserver createLifecycleObserver(LiveHost host) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1577753036")) {
            // The cast requires the dispatched result to implement LifecycleObserver.
            return (LifecycleObserver) ip.ipc$dispatch("1577753036", new Object[]{this, host});
        }
        // Null means there is no observer to register with a Lifecycle when not dispatched.
        return null;
    }
    
    /**
     * 创建带参数的直播视图
     */
    public View createLiveViewWithParams(Activity activity, ViewGroup parent, LiveEnterParams params) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1789088686")) {
            // This returns a plain View, unlike createLiveView's LiveViewContainer, and the params
            // object is forwarded as one reference.
            return (View) ip.ipc$dispatch("1789088686", new Object[]{this, activity, parent, params});
        }
        return null;
    }
    
    /**
     * 申请直播权限
     * @param activity Activity
     * @param info 直播信息Bundle
     * @param callback 回调 ApiEventListener<String>
     */
    public void requestLiveToken(Activity activity, Bundle info, ApiEventListener<String> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1891765496")) {
            // The fallback never invokes callback, so a caller waiting on the ApiEventListener
            // gets no reply unless this is dispatched.
            ip.ipc$dispatch("1891765496", new Object[]{this, activity, info, callback});
            return;
        }

    }
    
    /**
     * 注册列表变化监听器
     */
    public void registerListChangeListener(LiveListChangeListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "828674320")) {
            // The key differs from addListChangeListener, so a listener registered here must be
            // removed through unregisterListChangeListener.
            ip.ipc$dispatch("828674320", new Object[]{this, listener});
            return;
        }

    }
    
    /**
     * 注销列表变化监听器
     */
    public void unregisterListChangeListener(LiveListChangeListener listener) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1794296404")) {
            ip.ipc$dispatch("-1794296404", new Object[]{this, listener});
            return;
        }

    }
    
    // ==================== 播放器控制集成方法 (Player Control Integration) ====================
    
    /**
     * 暂停直播
     */
    public void pauseLive() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-524153911")) {
            // The fallback does not record the pause, so isPaused stays false.
            ip.ipc$dispatch("-524153911", new Object[]{this});
            return;
        }

    }
    
    /**
     * 恢复直播
     */
    public void resumeLive() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-70930106")) {
            ip.ipc$dispatch("-70930106", new Object[]{this});
            return;
        }

    }
    
    /**
     * 设置全屏
     */
    public void setFullscreen(boolean fullscreen) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1112073180")) {
            // The fullscreen flag is boxed. isFullscreen keeps returning its false default
            // whatever is set here.
            ip.ipc$dispatch("1112073180", new Object[]{this, fullscreen});
            return;
        }
    }

    public boolean isFullscreen() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "923641035")) {
            return (boolean) ip.ipc$dispatch("923641035", new Object[]{this});
        }

        return false;
    }

    public boolean isInitialized() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-960661650")) {
            // The answer is false regardless of whether initialize was called.
            return (boolean) ip.ipc$dispatch("-960661650", new Object[]{this});
        }
        return false;
    }
    
    // ==================== 消息和附件管理（Message & Attachment Management） ====================
    
    /**
     * 查询功能消息
     */
    public void queryFuncMessages(long beginTime, int size, boolean attr, Callback<List<LiveFuncMsgObject>> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-430255484")) {
            // beginTime, size and attr are boxed in that order. Without dispatch the callback gets
            // onException, as other queries do.
            ip.ipc$dispatch("-430255484", new Object[]{this, beginTime, size, attr, callback});
            return;
        }
        if (callback != null) callback.onException("", "");
    }
    
    /**
     * 查询动态消息
     */
    public void queryDynamicMessages(Callback<LiveDynamicMsgObject> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "2112181391")) {
            ip.ipc$dispatch("2112181391", new Object[]{this, callback});
            return;
        }
        // The only argument is the callback, which gets onException in the fallback.
        if (callback != null) callback.onException("", "");
    }
    
    /**
     * 清理消息缓存
     */
    public void clearMessages() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "235798978")) {
            // The fallback clears nothing and keeps no message cache.
            ip.ipc$dispatch("235798978", new Object[]{this});
            return;
        }

    }
    
    /**
     * 打开直播链接
     */
    public void openLiveUrl(Activity activity, String url) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1897608696")) {
            // The url is only forwarded. Unlike launchLiveSession, this fallback starts no
            // activity.
            ip.ipc$dispatch("-1897608696", new Object[]{this, activity, url});
            return;
        }

    }
    
    /**
     * 检查Token是否有效
     */
    public boolean isTokenValid() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-2066024393")) {
            // Tokens count as invalid when not dispatched, even right after requestLiveToken.
            return (boolean) ip.ipc$dispatch("-2066024393", new Object[]{this});
        }
        return false;
    }
    
    /**
     * 获取麦克风状态
     */
    public boolean isMicOpen() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-569092904")) {
            // The microphone is reported closed in the fallback.
            return (boolean) ip.ipc$dispatch("-569092904", new Object[]{this});
        }
        return false;
    }
    
    /**
     * 获取摄像头状态
     */
    public boolean isCameraOn() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1647049529")) {
            // The camera is reported off in the fallback.
            return (boolean) ip.ipc$dispatch("1647049529", new Object[]{this});
        }
        return false;
    }
    
    /**
     * isPaused, isPlayerReady, isMuted, isNetworkAvailable, isRoomLocked and isScreenShared each
     * have their own key, and each falls back to false.
     */
    public boolean isPaused() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-2026123365")) {
            return (boolean) ip.ipc$dispatch("-2026123365", new Object[]{this});
        }

        return false;
    }

    
    public boolean isPlayerReady() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "820877240")) {
            return (boolean) ip.ipc$dispatch("820877240", new Object[]{this});
        }

        return false;
    }
    
    public boolean isMuted() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-843134960")) {
            return (boolean) ip.ipc$dispatch("-843134960", new Object[]{this});
        }

        return false;
    }

    
    public boolean isNetworkAvailable() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-276734476")) {
            return (boolean) ip.ipc$dispatch("-276734476", new Object[]{this});
        }
        // The fallback reports no network regardless of the device's real connectivity.
        return false;
    }

    
    public boolean isRoomLocked() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-2018352486")) {
            return (boolean) ip.ipc$dispatch("-2018352486", new Object[]{this});
        }

        return false;
    }
    

    public boolean isScreenShared() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-350830708")) {
            return (boolean) ip.ipc$dispatch("-350830708", new Object[]{this});
        }


        return false;
    }

    /**
     * 检查是否正在录制
     */
    public boolean isRecording() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1397311570")) {
            // Recording is reported as not in progress in the fallback.
            return (boolean) ip.ipc$dispatch("-1397311570", new Object[]{this});
        }
        return false;
    }
    
    /**
     * 悬浮窗口是否显示
     */
    public boolean isFloatingWindowShown() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1105704481")) {
            // The floating window is reported hidden when not dispatched.
            return (boolean) ip.ipc$dispatch("-1105704481", new Object[]{this});
        }
        return false;
    }
    
    public void resetSession() {
        IpChange ip = $ipChange;
        // This is separate from reset and resetSession, with its own key and an empty fallback.
        if (AndroidInstantRuntime.support(ip, "-260936907")) {
            ip.ipc$dispatch("-260936907", new Object[]{this});
            return;
        }
    }
    
    public boolean isInLive() {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1538557849")) {
            return (boolean) ip.ipc$dispatch("-1538557849", new Object[]{this});
        }
        return false;
    }

    public void openLiveRoom(android.app.Activity activity, String liveId) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1637561445")) {
            // The activity and liveId are forwarded. No room opens in the fallback.
            ip.ipc$dispatch("1637561445", new Object[]{this, activity, liveId});
            return;
        }
    }
    public void inviteMembers(android.app.Activity activity, String liveId, java.util.List<String> userIds) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "876163645")) {
            // The userIds list is forwarded as the caller's reference, so a dispatched
            // implementation sees later changes the caller makes to it.
            ip.ipc$dispatch("876163645", new Object[]{this, activity, liveId, userIds});
            return;
        }
    }
    public void joinRoomWithFlag(android.app.Activity activity, String liveId, boolean isHost) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1903610018")) {
            // isHost is boxed to Boolean and placed after liveId.
            ip.ipc$dispatch("-1903610018", new Object[]{this, activity, liveId, isHost});
            return;
        }
    }
    public void joinLiveRoom(android.app.Activity activity, String liveId) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-638141108")) {
            // This is a two-argument join with its own key, separate from joinRoomWithFlag.
            ip.ipc$dispatch("-638141108", new Object[]{this, activity, liveId});
            return;
        }
    }
    public void openLiveRoomWithRewriter(android.app.Activity activity, String liveId, boolean isHost, IntentRewriter rewriter) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1505444932")) {
            // Four arguments follow the receiver in declaration order, and the rewriter is passed
            // through untouched.
            ip.ipc$dispatch("-1505444932", new Object[]{this, activity, liveId, isHost, rewriter});
            return;
        }
    }
    
    /**
     * 打开直播聊天室
     * @param context 上下文
     * @param liveId 直播ID
     */
    public void openLiveChat(Context context, String liveId) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "2017940615")) {
            // The fallback does not open a chat.
            ip.ipc$dispatch("2017940615", new Object[]{this, context, liveId});
            return;
        }
    }
    
    /**
     * 打开直播列表
     * @param context 上下文
     * @param rewriter Intent重写器
     */
    public void openLiveList(Context context, IntentRewriter rewriter) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1365274849")) {
            // The rewriter is forwarded for the dispatched code to apply. Nothing is launched in
            // the fallback.
            ip.ipc$dispatch("1365274849", new Object[]{this, context, rewriter});
            return;
        }

    }
    
    /**
     * 打开直播历史
     * @param context 上下文
     * @param rewriter Intent重写器
     */
    public void openLiveHistory(Context context, IntentRewriter rewriter) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1256437538")) {
            // This follows the same pattern as openLiveList under a separate key.
            ip.ipc$dispatch("1256437538", new Object[]{this, context, rewriter});
            return;
        }

    }
    
    /**
     * 打开直播
     * @param context 上下文
     * @param liveId 直播ID
     * @param rewriter Intent重写器
     */
    public void openLive(Context context, String liveId, IntentRewriter rewriter) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1007220862")) {
            // liveId and rewriter are forwarded with the context. The fallback does nothing.
            ip.ipc$dispatch("1007220862", new Object[]{this, context, liveId, rewriter});
            return;
        }


    }
    
    /**
     * 打开直播（带参数）
     */
    public void openLiveWithParams(Context context, String liveId, String title, String jid, String param, String cid, IntentRewriter rewriter) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-2005699856")) {
            // Seven arguments are placed positionally, and jid, param and cid go through as given,
            // so swapping two same-typed String parameters would silently swap their slots.
            ip.ipc$dispatch("-2005699856", new Object[]{this, context, liveId, title, jid, param, cid, rewriter});
            return;
        }

    }
    
    /**
     * 打开直播（带多个字符串参数）
     */
    public void openLiveWithInfo(Context context, String liveId, String title, String cid, String extra) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "208330633")) {
            // The five Strings follow context in order. No validation is done here.
            ip.ipc$dispatch("208330633", new Object[]{this, context, liveId, title, cid, extra});
            return;
        }

    }
    
    /**
     * 按Bundle参数打开直播页面
     */
    public void openLivePage(Context context, Bundle extras) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1959392281")) {
            // The extras Bundle is passed by reference. Unlike launchLiveSession, the fallback
            // reads nothing from it.
            ip.ipc$dispatch("-1959392281", new Object[]{this, context, extras});
            return;
        }

    }
    
    /**
     * 按Bundle参数打开直播详情
     */
    public void openLiveDetail(Context context, Bundle extras) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-1171010216")) {
            // This follows the same pattern as openLivePage under a distinct key.
            ip.ipc$dispatch("-1171010216", new Object[]{this, context, extras});
            return;
        }

    }
    
    /**
     * 处理Activity创建
     * @param activity Activity
     * @param extras Bundle参数
     */
    public void handleActivityCreate(Activity activity, Bundle extras) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "1375698273")) {
            // The activity and extras are forwarded. The fallback takes no action at creation.
            ip.ipc$dispatch("1375698273", new Object[]{this, activity, extras});
            return;
        }

    }
    
    public void fetchConversations(Callback<Map<String, Conversation>> callback) {
        IpChange ip = $ipChange;
        if (AndroidInstantRuntime.support(ip, "-715067903")) {
            ip.ipc$dispatch("-715067903", new Object[]{this, callback});
            // Unlike the other Callback queries, the fallback returns without invoking callback,
            // so no onException arrives.
            return;
        }

    }

    /** Plays a video: the bundle's "intent_key_play_url" in a player on the device, with the bundle as extras. */
    public void launchLiveSession(Context context, android.os.Bundle bundle) {
        // A null bundle yields a null url, so the single guard below covers both a missing bundle
        // and a missing "intent_key_play_url" entry.
        String url = bundle == null ? null : bundle.getString("intent_key_play_url");
        // With a null context or url the method returns quietly and nothing is started or logged.
        if (context == null || url == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.parse(url), "video/*").putExtras(bundle);
        // A context that is not an Activity, such as an Application, has no task to start into, so
        // FLAG_ACTIVITY_NEW_TASK is needed or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only ActivityNotFoundException is caught, so any other exception from startActivity
        // still reaches the caller.
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // When no app can handle the video URI, the failure is logged as a warning with the
            // url, and the caller sees no exception.
            android.util.Log.w("LiveInterface", "no player for " + url);
        }
    }
}
