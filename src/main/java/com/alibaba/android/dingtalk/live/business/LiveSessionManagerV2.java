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
}
