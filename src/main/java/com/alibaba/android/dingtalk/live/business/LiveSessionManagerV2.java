package com.alibaba.android.dingtalk.live.business;

import com.alibaba.android.dingtalk.livebase.model.LiveSession;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The lives running in group conversations, by conversation id. */
public class LiveSessionManagerV2 {
    private static final LiveSessionManagerV2 INSTANCE = new LiveSessionManagerV2();
    private final Map<String, List<LiveSession>> sessions = new ConcurrentHashMap<>();

    public static LiveSessionManagerV2 getInstance() {
        return INSTANCE;
    }

    /** The lives started in the group cid, answered to the callback. */
    public void getStartedGroupLiveSession(String cid, Callback<List<LiveSession>> callback) {
        List<LiveSession> list = sessions.get(cid);
        callback.onSuccess(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }


    /** Every live running in a group, as session items, answered to the callback. */
    public void fetchSessions(Callback<List<unnamed.LiveSessionItem>> callback) {
        List<unnamed.LiveSessionItem> items = new ArrayList<>();
        for (Map.Entry<String, List<LiveSession>> entry : sessions.entrySet()) {
            for (LiveSession session : entry.getValue()) {
                unnamed.LiveSessionItem item = new unnamed.LiveSessionItem();
                item.livePlayObject = session.livePlayObject;
                item.conversationId = entry.getKey();
                items.add(item);
            }
        }
        callback.onSuccess(items);
    }
    /** Drops the session of the live from those of the conversation. */
    public void removeSession(String cid, String liveUuid) {
        List<LiveSession> list = sessions.get(cid);
        if (list == null) {
            return;
        }
        list.removeIf(session -> session.livePlayObject != null && liveUuid != null
                && liveUuid.equals(session.livePlayObject.uuid));
    }

    private final List<com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener> listeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Keeps the sessions that still carry a live to play; a null list gives an empty one. */
    public static List<LiveSession> filterSessions(List<LiveSession> input) {
        List<LiveSession> result = new ArrayList<>();
        if (input != null) {
            for (LiveSession session : input) {
                if (session != null && session.livePlayObject != null) {
                    result.add(session);
                }
            }
        }
        return result;
    }

    public void init() {
        sessions.clear();
    }

    public void addListener(com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener listener) {
        listeners.remove(listener);
    }

    public unnamed.LiveListNotifier getListNotifier() {
        return unnamed.LiveListManager.getInstance();
    }

    public List<LiveSession> getSessions() {
        List<LiveSession> all = new ArrayList<>();
        for (List<LiveSession> list : sessions.values()) {
            all.addAll(list);
        }
        return all;
    }

    public List<LiveSession> getSessionsByCid(String cid) {
        List<LiveSession> list = cid == null ? null : sessions.get(cid);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public boolean hasLive(com.alibaba.wukong.im.Conversation conversation) {
        return conversation != null && !getSessionsByCid(conversation.conversationId()).isEmpty();
    }

    /** After a sign-in the sessions are asked for again: those of the last account are dropped. */
    public void onLoginSuccess() {
        sessions.clear();
    }

    /** At logout the sessions of the account are dropped and the listeners hear of it. */
    public void onLogout() {
        sessions.clear();
        for (com.alibaba.android.dingtalk.livebase.listener.ILiveSessionChangedListener listener : listeners) {
            listener.onLiveSessionChanged(new ArrayList<>());
        }
    }
}
