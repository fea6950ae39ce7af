/*
 * Keeps one process-wide list of live-stream sessions, built from the floating windows of IM
 * conversations, and tells registered listeners when that list changes. Group sessions come from
 * each group conversation's floating-window list. Single-chat sessions come from the
 * followFloatingWindow extension of the one conversation whose id buildTimeKey computes. init
 * registers the conversation callbacks and then runs the asynchronous local loads; later adds,
 * removals and retitles arrive through those callbacks, edit sessions in place, and end with
 * notifySessionChanged. At load, single-chat sessions are also checked by an RPC that drops
 * offline ones, and their cids trigger a conversation refresh.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindItem;
import com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindReqModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckAndUpdateFloatingWindRspModel;
import com.alibaba.android.dingtalk.live.im.model.FloatWindows;
import com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationChangeListener;
import com.alibaba.wukong.im.ConversationListener;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveSessionManager {
    /**
     * Shared by every callback below and handed as-is to listeners and getSessions callers. Being
     * copy-on-write, each for-each loop walks a snapshot, so the loops that call sessions.remove
     * while iterating do not throw and still visit every original element.
     */
    public final List<LiveSession> sessions = new CopyOnWriteArrayList<LiveSession>();
    /**
     * Kept free of duplicates by addListener, which compares with equals; notifySessionChanged
     * calls them in insertion order.
     */
    public final List<ILiveSessionChangedListener> listeners = new ArrayList<>();

    public static class Holder {
        /**
         * Built the first time Holder is used, through the class-loading rules of the
         * nested-holder idiom, so every getInstance call returns this one object.
         */
        public static final LiveSessionManager INSTANCE = new LiveSessionManager();

        private Holder() {
        }

        public static LiveSessionManager getInstance() {
            return INSTANCE;
        }
    }

    private LiveSessionManager() {
        // 私有构造函数
    }

    public static LiveSessionManager getInstance() {
        return LiveSessionManager.Holder.getInstance();
    }

    /**
     * 监听直播session的变化，并加载当前的直播session
     */
    public void init() {
        // Callbacks are attached before the asynchronous loads start, so conversation changes
        // reported while the loads run still reach handleConversations.
        registerListeners();
        initData();

        OneLiveLogger.log("LiveSessionManager-init");
    }

    public void addListener(ILiveSessionChangedListener listener) {
        if (listener == null) {
            return;
        }
        // 避免重複註冊
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ILiveSessionChangedListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Returns the live shared list, not a copy, so callers see later edits and any change they
     * make affects every listener.
     */
    public List<LiveSession> getSessions() {
        return sessions;
    }

    /**
     * @param cid 会话id
     * @return 该会话下的直播session
     */
    public List<LiveSession> getSessionsByCid(@NonNull String cid) {
        // Builds a new list on each call; sessions with a null cid never match a non-null cid.
        List<LiveSession> result = new ArrayList<>();
        for (LiveSession session : getSessions()) {
            if (session != null && TextUtils.equals(session.cid, cid)) {
                result.add(session);
            }
        }
        return result;
    }

    /**
     * @param conversation 群会话或者单聊会话，主要用来判断有无正在进行的直播
     * @return 返回该会话是否有正在进行中的直播
     */
    public boolean hasLive(Conversation conversation) {
        // A null conversation or an empty id counts as no live, without scanning sessions.
        if (conversation == null || TextUtils.isEmpty(conversation.conversationId())) {
            OneLiveLogger.log("LiveSessionManager-hasLive: empty cid");
            return false;
        }
        return hasLiveForCid(conversation.conversationId());
    }

    // 会话类型判断，目前的判断依据 conversationId() 是否包含":"
    // 私聊是cidxxx:cidyyyy, 群聊为cidxxxxxx
    public final boolean isValidCid(String cid) {
        if (TextUtils.isEmpty(cid)) {
            return false;
        }
        // True only when the id has a colon, the single-chat form: "111:222" gives true and
        // "111222" gives false. Callers therefore treat a false result as a group id.
        int index = cid.indexOf(":");
        return index != -1;
    }

    // 当前用户与账号527778660的单聊会话id，较小的id在前
    public final String buildTimeKey() {
        long uid = CurrentUserProvider.getUid();
        // The smaller number comes first. For uid 100 the test 527778660 < 100 is false, giving
        // "100:527778660"; for uid 600000000 it gives "527778660:600000000".
        return 527778660L < uid ? "527778660:" + uid : uid + ":527778660";
    }

    /**
     * 从本地的群会话和单聊会话中加载直播session
     */
    public void initData() {
        ConversationService ims = IMEngine.getIMService(ConversationService.class);
        // Group sessions are appended for every local group conversation that passes
        // isInvalidConversation, and listeners are notified once after the loop, only if at least
        // one was added.
        ims.listLocalGroupConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null || conversations.size() == 0) {
                    return;
                }
                boolean isNeedNotify = false;
                for (Conversation conversation : conversations) {
                    if (isInvalidConversation(conversation)) {
                        continue;
                    }
                    List<LiveSession> gLiveSessions = getSessionsFromGroup(conversation);
                    if (gLiveSessions != null && gLiveSessions.size() > 0) {
                        sessions.addAll(gLiveSessions);
                        isNeedNotify = true;
                    }
                }
                if (isNeedNotify) {
                    notifySessionChanged();
                }
            }

            @Override
            public void onProgress(List<Conversation> data, int progress) {

            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("LiveSessionManager-listLocalGroupConversations: code = ", code, "; reason = ", reason);
            }
        },     1000);
        // Looks up only the locally stored conversation with the buildTimeKey id; nothing happens
        // if it is absent, null or not NORMAL.
        ims.getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null) {
                    return;
                }

                if (isInvalidConversation(conversation)) {
                    return;
                }
                OneLiveLogger.log("LiveSessionManager-initData2: cid = ", conversation.conversationId());
                // Sessions are added and listeners notified before the refresh and the status RPC,
                // so the UI first shows every parsed session and may later lose those the server
                // reports offline.
                List<LiveSession> sLiveSessions = getSessionsFromSingleChat(conversation);
                if (sLiveSessions != null && sLiveSessions.size() > 0) {
                    sessions.addAll(sLiveSessions);
                    notifySessionChanged();
                    // Only colon-containing displayAccountCid values are collected; those
                    // conversations are re-fetched so their views can reflect the new live state.
                    List<String> cidList = extractCids(sLiveSessions);
                    if (cidList != null && cidList.size() > 0) {
                        refreshConversations(cidList);
                    }

                    checkLiveStatus(sLiveSessions);
                }
            }

            // Builds one request from the given sessions, keeps only those for which isExpired is
            // true, sends it, and removes from the shared list every session whose uuid appears
            // among the offline items in the response.
            public final void checkLiveStatus(List<LiveSession> liveSessions) {

                CheckAndUpdateFloatingWindReqModel req = new CheckAndUpdateFloatingWindReqModel();
                req.items = new ArrayList<>(liveSessions.size());
                for (LiveSession session : liveSessions) {
                    // Sessions started within the last day are skipped and stay as they are; only
                    // older ones are sent for checking. The request is sent even when no item
                    // qualifies.
                    if (!isExpired(session.startTime)) {
                        continue;
                    }
                    CheckAndUpdateFloatingWindItem item = new CheckAndUpdateFloatingWindItem();
                    item.uuid = session.uuid;
                    req.items.add(item);
                }
                OneLiveLogger.log("LiveSessionManager-checkLiveStatus: ",req.toString());
                LiveRpcCalls.checkAndUpdateFloatingWind2(req, new Callback<CheckAndUpdateFloatingWindRspModel>() {
                    @Override
                    public void onSuccess(CheckAndUpdateFloatingWindRspModel data) {
                        OneLiveLogger.log("LiveSessionManager-checkLiveStatus success: ", data != null ? data.toString() : "null");
                        // 根据offlineItems移除不在线的直播
                        if (data != null && data.offlineItems != null && data.offlineItems.size() > 0) {
                            List<CheckAndUpdateFloatingWindItem> offlineItems = data.offlineItems;
                            boolean changed = false;
                            // Scans the whole shared list, so a matching uuid also removes a group
                            // session added meanwhile; the inner break stops at the first matching
                            // offline item for each session.
                            for (LiveSession session : sessions) {
                                if(session == null){
                                    continue;
                                }
                                for (CheckAndUpdateFloatingWindItem item : offlineItems) {
                                    if(item == null){
                                        continue;
                                    }
                                    if (TextUtils.equals(item.uuid, session.uuid)) {
                                        sessions.remove(session);
                                        changed = true;
                                        break;
                                    }
                                }
                            }
                            if (changed) {
                                notifySessionChanged();
                            }
                        }
                    }

                    @Override
                    public void onProgress(CheckAndUpdateFloatingWindRspModel data, int progress) {

                    }

                    @Override
                    public void onException(String code, String reason) {
                        OneLiveLogger.log("LiveSessionManager-checkLiveStatus: code = ", code, "; reason = ", reason);
                    }
                });
            }

            // Compares elapsed milliseconds against 24*60*60*1000 = 86,400,000, which fits in an
            // int. A start 25 hours ago gives 90,000,000 and counts as expired; 23 hours gives
            // 82,800,000 and does not.
            public final boolean isExpired(long startTime) {
                // 开始时间超过1天视为过期
                return ActivityUtils.currentTimeMillis() - startTime > 24 * 60 * 60 * 1000;
            }

            @Override
            public void onProgress(Conversation data, int progress) {

            }

            @Override
            public void onException(String code, String reason) {
                OneLiveLogger.log("LiveSessionManager-getConversation: code = ", code, "; reason = ", reason);
            }

        }, buildTimeKey(), false, Conversation.ConversationSourceType.FORCE_FROM_LOCAL);
    }

    public final void registerListeners() {
        // 监听会话列表变化
        ConversationService ims = IMEngine.getIMService(ConversationService.class);
        ims.addConversationChangeListener(new ConversationChangeListener() {
            @Override
            public void onUpdated(List<Conversation> conversations) {
                // Plain updates pass false, so cids are collected but no conversation refresh is
                // sent; onExtensionChanged passes true.
                handleConversations(conversations, false);
            }

            @Override
            public void onTitleChanged(List<Conversation> conversations) {
                if (conversations == null || conversations.size() == 0) {
                    return;
                }
                boolean isNeedNotify = false;
                for (Conversation conversation : conversations) {
                    if (isInvalidConversation(conversation)) {
                        continue;
                    }
                    String cid = conversation.conversationId();
                    for (LiveSession session : sessions) {
                        if (session == null || !TextUtils.equals(cid, session.cid)) {
                            continue;
                        }
                        // Copies the conversation title into nickName for every session with the
                        // same cid; single-chat sessions whose cid is a displayAccountCid only
                        // match when that id is the changed conversation.
                        session.nickName = conversation.title();
                        isNeedNotify = true;
                    }
                }
                if (isNeedNotify) {
                    notifySessionChanged();
                }
            }

            // For each conversation it re-derives that conversation's live sessions, drops the old
            // ones it replaces, appends the new ones, and notifies once at the end. For extension
            // changes it then refreshes the affected single-chat conversations.
            public final void handleConversations(List<Conversation> conversations, boolean fromExtension) {
                if (conversations == null || conversations.size() == 0) {
                    return;
                }
                boolean isNeedNotify = false;
                List<String> refreshCids = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    if (isInvalidConversation(conversation)) {
                        continue;
                    }
                    String cid = conversation.conversationId();
                    boolean hasLiveBefore = false;
                    List<LiveSession> newSessions = null;
                    // For a group, "had live before" means some session already carries this exact
                    // cid.
                    if (!isValidCid(cid)) {
                        // group
                        newSessions = getSessionsFromGroup(conversation);
                        hasLiveBefore = hasLiveForCid(cid);
                    } else {
                        // Single chats other than the buildTimeKey conversation are ignored, since
                        // their extensions are never parsed here.
                        if (!TextUtils.equals(conversation.conversationId(), buildTimeKey())) {
                            continue;
                        }
                        // single
                        newSessions = getSessionsFromSingleChat(conversation);
                        // New displayAccountCid values go into refreshCids; removeSessions adds
                        // the old ones as well, so both the conversations gaining and losing a
                        // live are refreshed.
                        if(fromExtension) {
                            // extension变化时，收集新session的cid，用于刷新对应会话
                            List<String> singleCids = extractCids(newSessions);
                            if(singleCids != null && singleCids.size() > 0) {
                                refreshCids.addAll(singleCids);
                            }
                        }
                        // Single-chat sessions carry displayAccountCid values rather than the
                        // buildTimeKey id, so any session with a colon cid counts as an earlier
                        // single-chat live.
                        for (LiveSession session : sessions) {
                            if (session == null || !isValidCid(session.cid)) {
                                continue;
                            }
                            hasLiveBefore = true;
                            break;
                        }
                    }
                    if (newSessions != null && newSessions.size() > 0) {
                        // add
                        isNeedNotify = true;
                        // Old sessions are removed before addAll so a re-reported live is replaced
                        // rather than listed twice.
                        if (hasLiveBefore) {
                            removeSessions(refreshCids, cid);
                        }
                        sessions.addAll(newSessions);
                    } else if (hasLiveBefore) {
                        // remove
                        isNeedNotify = true;
                        // With no new sessions but some before, the live has ended, so only
                        // removal and a notification follow.
                        removeSessions(refreshCids, cid);
                    }
                }
                if (isNeedNotify) {
                    notifySessionChanged();
                }

                // Runs after the notification so the list is already updated when the re-fetched
                // conversations are delivered.
                if(fromExtension && refreshCids.size() > 0) {
                    refreshConversations(refreshCids);
                }
            }

            // The cid only picks the mode. For a single-chat cid, every colon-cid session is
            // removed, because their cids are displayAccountCid values and never equal cid; each
            // distinct removed cid is added to sCids. For a group cid, only sessions with exactly
            // that cid go.
            public final void removeSessions(List<String> sCids, String cid) {
                if (isValidCid(cid)) {
                    // 单聊：移除所有单聊的session，并记录需要刷新的cid
                    for (LiveSession session : sessions) {
                        if (session == null || !isValidCid(session.cid)) {
                            continue;
                        }
                        sessions.remove(session);
                        if (!sCids.contains(session.cid)) {
                            sCids.add(session.cid);
                        }
                    }
                } else {
                    // Group removal leaves sCids unchanged, so no refresh follows from it.
                    for (LiveSession session : sessions) {
                        if (session == null) {
                            continue;
                        }
                        if (TextUtils.equals(cid, session.cid)) {
                            sessions.remove(session);
                        }
                    }
                }
            }

            @Override
            public void onExtensionChanged(List<Conversation> conversations) {
                // Extension changes carry new floating-window data, so the full
                // replace-and-refresh path runs.
                handleConversations(conversations, true);
            }
        });
        ims.addConversationListener(new ConversationListener() {
            @Override
            public void onAdded(List<Conversation> conversations) {
                if (conversations == null || conversations.size() == 0) {
                    return;
                }
                boolean isNeedNotify = false;
                for (Conversation conversation : conversations) {
                    if (isInvalidConversation(conversation)) {
                        continue;
                    }
                    String cid = conversation.conversationId();
                    // Colon ids are single chats; their sessions arrive only through extension
                    // changes of the buildTimeKey conversation.
                    if (isValidCid(cid)) {
                        // only care about group add
                        continue;
                    }
                    List<LiveSession> gLiveSessions = getSessionsFromGroup(conversation);
                    if (gLiveSessions != null && gLiveSessions.size() > 0) {
                        sessions.addAll(gLiveSessions);
                        isNeedNotify = true;
                    }
                }
                if (isNeedNotify) {
                    notifySessionChanged();
                }
            }

            @Override
            public void onRemoved(List<Conversation> conversations) {
                if (conversations == null || conversations.size() == 0) {
                    return;
                }
                boolean isNeedNotify = false;
                for (Conversation conversation : conversations) {
                    if (isInvalidConversation(conversation)) {
                        continue;
                    }
                    String cid = conversation.conversationId();
                    for (LiveSession session : sessions) {
                        if (session == null || !TextUtils.equals(cid, session.cid)) {
                            continue;
                        }
                        // Removed single chats leave their sessions in place; only group sessions
                        // with the removed cid are dropped.
                        if (isValidCid(cid)) {
                            // only care about group remove
                            continue;
                        }
                        sessions.remove(session);
                        isNeedNotify = true;
                    }
                }
                if (isNeedNotify) {
                    notifySessionChanged();
                }
            }

            @Override
            public void onRefreshed(List<Conversation> conversations) {

            }
        });
    }

    /**
     * Returns null for null or empty input; otherwise a list of distinct colon-containing cids in
     * first-seen order, which can be empty. Callers check for both null and empty.
     */
    public final List<String> extractCids(List<LiveSession> sessions) {
        if(sessions != null && sessions.size() >0) {
            List<String> cids = new ArrayList<>();
            for(LiveSession session : sessions) {
                if(session == null || !isValidCid(session.cid)) {
                    continue;
                }
                if(!cids.contains(session.cid)) {
                    cids.add(session.cid);
                }
            }
            return cids;
        }
        return null;
    }

    public final void notifySessionChanged() {
        printSessionList();
        for (ILiveSessionChangedListener listener : listeners) {
            // Each listener receives the shared list itself, after printSessionList logs its
            // contents.
            listener.onLiveSessionChanged(sessions);
        }
    }

    public final void printSessionList() {
        StringBuilder sb = new StringBuilder();
        for (LiveSession session : sessions) {
            if(session != null) {
                // Each session is logged as "[cid=<cid>,uuid=<uuid>];" with entries joined in list
                // order.
                sb.append("[cid=").append(session.cid).append(",uuid=").append(session.uuid).append("]").append(";");
            }
        }
        OneLiveLogger.log("LiveSessionManager-printSessionList: ", sb.toString());
    }

    /**
     * Stops at the first session whose cid equals the given one; a null cid matches only sessions
     * with a null cid.
     */
    public final boolean hasLiveForCid(String cid) {
        for (LiveSession session : sessions) {
            if (session == null) {
                continue;
            }
            if (TextUtils.equals(cid, session.cid)) {
                OneLiveLogger.log("LiveSessionManager-hasLive: cid = ", cid);
                return true;
            }
        }
        return false;
    }

    public final boolean isInvalidConversation(Conversation conversation) {
        // A conversation is skipped when it is null, has an empty id, or has any status other than
        // NORMAL.
        return conversation == null || TextUtils.isEmpty(conversation.conversationId())
                || conversation.status() != Conversation.ConversationStatus.NORMAL;
    }

    public final List<LiveSession> getSessionsFromGroup(Conversation conversation) {
        // Returns null when the float-window list is null, and an empty list when none of its
        // windows is a parsable LIVING window, so callers test both cases.
        List<FloatWindowObject> floatWindowList = IMInterface.getInstance().listFloatWindowsFor(conversation);
        if (floatWindowList == null) {
            return null;
        }
        List<LiveSession> newSessions = new ArrayList<>();
        for (FloatWindowObject floatWindow : floatWindowList) {
            if (floatWindow == null || floatWindow.extension == null) {
                continue;
            }
            // Only LIVING windows become sessions; windows of any other type are skipped.
            boolean isLiving = floatWindow.type == FloatWindowObject.FloatWindowType.LIVING.type;
            if (!isLiving) {
                continue;
            }

            LivePlayObject livePlayObject = null;
            try {
                // A window whose extension fails to parse is logged and skipped without affecting
                // the others.
                livePlayObject = JsonUtils.fromJson(AppContextHolder.getInstance().getGsonProvider().getGson(), floatWindow.extension.toString(), LivePlayObject.class);
            } catch (Exception e) {
                OneLiveLogger.log("LiveSessionManager-getSessionFromGroup:error = ", e.getMessage());
            }
            if (livePlayObject == null) {
                continue;
            }
            LiveSession session = new LiveSession();
            session.livePlayObject = livePlayObject;
            // Group sessions are keyed by the group's own conversation id, which is what
            // hasLiveForCid and removeSessions match for groups.
            session.cid = conversation.conversationId();
            session.convTitle = conversation.title();
            session.uuid = livePlayObject.uuid;
            session.title = livePlayObject.title;
            session.coverUrl = livePlayObject.coverUrl;
            session.startTime = livePlayObject.startTime;
            newSessions.add(session);

        }
        return newSessions;
    }

    /**
     * 从单聊会话的followFloatingWindow扩展字段中解析类型为LIVING的浮窗，
     * 浮窗extension中的displayAccountCid作为session的cid
     */
    public final List<LiveSession> getSessionsFromSingleChat(Conversation conversation) {
        // Returns null when this extension is empty, when parsing fails, or when the parsed object
        // or its window list is null.
        String spec = conversation.extension("followFloatingWindow");
        if (TextUtils.isEmpty(spec)) {
            return null;
        }
        List<FloatWindowObject> floatWindowList = null;
        try {

            FloatWindows floatWindows = JsonUtils.fromJson(spec, FloatWindows.class);

            // When the live-viewer feature is off, LIVING windows are dropped here, so the loop
            // below returns an empty list and callers treat the single chat as having no live.
            if(floatWindows != null && floatWindows.windows != null && !LiveFeatures.isLiveViewerEnabled()) {
                // 直播开关已关闭，主动移除可能存在的live类型的浮窗
                Iterator<FloatWindowObject> iterator = floatWindows.windows.iterator();
                while(iterator.hasNext()) {
                    FloatWindowObject window = iterator.next();
                    if(window != null && window.type == FloatWindowObject.FloatWindowType.LIVING.type) {
                        iterator.remove();
                    }
                }
            }

            if (floatWindows != null) {
                floatWindowList = floatWindows.windows;
            } else {
                OneLiveLogger.log("LiveSessionManager-getSessionFromSingleChat: value = ", spec);
            }
        } catch (Exception e) {
            OneLiveLogger.log("LiveSessionManager-getSessionFromSingleChat: e = ", e.getMessage());
            e.printStackTrace();
        }
        // Parse failures land here too, because floatWindowList is still null after the catch.
        if (floatWindowList == null) {
            return null;
        }
        List<LiveSession> newSessions = new ArrayList<>();
        for (FloatWindowObject floatWindow : floatWindowList) {
            if (floatWindow == null || floatWindow.extension == null) {
                continue;
            }
            boolean isLiving = floatWindow.type == FloatWindowObject.FloatWindowType.LIVING.type;
            if (!isLiving) {
                continue;
            }

            LiveSession session = null;
            try {
                // Each window's extension is parsed straight into a LiveSession, so uuid, title
                // and the nested extension string come from that JSON.
                session = JsonUtils.fromJson(AppContextHolder.getInstance().getGsonProvider().getGson(), floatWindow.extension.toString(), LiveSession.class);
            } catch (Exception e) {
                OneLiveLogger.log("LiveSessionManager-getSessionFromSingleChat:error = ", e.getMessage());
            }

            if (session == null) {
                continue;
            }

            String extension = session.extension;
            if (!TextUtils.isEmpty(extension)) {
                try {
                    JSONObject extObj = new JSONObject(extension);
                    // optString gives an empty string when the key is missing, so such a session
                    // gets an empty cid, which isValidCid and extractCids reject. If the extension
                    // is empty, the cid parsed from the window JSON is kept.
                    session.cid = extObj.optString("displayAccountCid");
                } catch (JSONException e) {
                    OneLiveLogger.log("LiveSessionManager-getSessionFromSingleChat:failed = ", e.getMessage());
                }
            }
            // Sessions whose nested extension is not valid JSON are still added, keeping their
            // parsed cid.
            newSessions.add(session);
        }
        return newSessions;
    }

    /**
     * Does nothing for a null or empty list; otherwise fetches those conversations and passes them
     * to TypingNotifier.
     */
    public final void refreshConversations(List<String> cidList) {
        if(cidList != null && cidList.size() >0) {
            OneLiveLogger.log("LiveSessionManager-notifyConversationUpdate: cidList=", cidList.toString());
            ConversationService service = IMEngine.getIMService(ConversationService.class);
            service.getConversations(new Callback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> data) {
                    // The result is cast to ArrayList because notifyConversationsChanged takes
                    // that type.
                    TypingNotifier.notifyConversationsChanged((ArrayList<Conversation>) data);
                }

                @Override
                public void onProgress(List<Conversation> data, int progress) {

                }

                @Override
                public void onException(String code, String reason) {
                    OneLiveLogger.log("LiveSessionManager-notifyConversationUpdate: code = ", code, "; reason = ", reason);
                }
            }, cidList);
        }
    }
}
