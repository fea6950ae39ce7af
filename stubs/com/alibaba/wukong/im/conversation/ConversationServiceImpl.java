// Stand-in for the IM SDK (outside code): the conversations, kept in the in-process server's
// table "im.conversations" by conversation id. Answers arrive on the main looper.
package com.alibaba.wukong.im.conversation;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationChangeListener;
import com.alibaba.wukong.im.ConversationListener;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.CreateConversationParams;
import com.alibaba.wukong.im.Message;
import com.selrovel.idl.server.LocalServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationServiceImpl implements ConversationService {
    private final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ConversationChangeListener> changeListeners = new CopyOnWriteArrayList<>();

    public static Map<Object, Object> table() {
        return LocalServer.getInstance().table("im.conversations");
    }

    @Override
    public void getConversation(Callback<Conversation> callback, String conversationId) {
        Conversation conversation = getConversationFromMemory(conversationId);
        if (conversation == null) {
            CallbackUtils.onException(callback, "404", "conversation not found: " + conversationId);
        } else {
            CallbackUtils.onSuccess(callback, conversation);
        }
    }

    @Override
    public Conversation getConversationFromMemory(String conversationId) {
        return conversationId == null ? null : (Conversation) table().get(conversationId);
    }

    @Override
    public void getConversations(Callback<List<Conversation>> callback, List<String> conversationIds) {
        List<Conversation> found = new ArrayList<>();
        if (conversationIds != null) {
            for (String cid : conversationIds) {
                Conversation conversation = getConversationFromMemory(cid);
                if (conversation != null) {
                    found.add(conversation);
                }
            }
        }
        CallbackUtils.onSuccess(callback, found);
    }

    @Override
    public void listConversations(Callback<List<Conversation>> callback, int count, int type) {
        CallbackUtils.onSuccess(callback, list(count, 0));
    }

    @Override
    public void listLocalGroupConversations(Callback<List<Conversation>> callback, int count) {
        CallbackUtils.onSuccess(callback, list(count, Conversation.TYPE_GROUP));
    }

    /** The visible conversations of the signed-in user (of the type, unless 0), newest first. */
    private List<Conversation> list(int count, int type) {
        long me = AuthService.getInstance().getOpenId();
        List<ConversationImpl> all = new ArrayList<>();
        for (Object value : table().values()) {
            ConversationImpl conversation = (ConversationImpl) value;
            if (conversation.members.contains(me) && (type == 0 || conversation.type == type)
                    && conversation.status != Conversation.ConversationStatus.HIDE) {
                all.add(conversation);
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return new ArrayList<>(all.subList(0, Math.min(all.size(), Math.max(count, 0))));
    }

    private static long lastTime(Conversation conversation) {
        Message latest = conversation.latestMessage();
        return latest == null ? 0 : latest.createdAt();
    }

    @Override
    public void createConversation(Callback<Conversation> callback, String title, String icon, Message firstMessage,
                                   int type, Long... openIds) {
        long me = AuthService.getInstance().getOpenId();
        if (openIds == null || openIds.length == 0) {
            CallbackUtils.onException(callback, "101002", "no members");
            return;
        }
        String cid;
        if (type == Conversation.TYPE_SINGLE) {
            long peer = openIds[0];
            cid = Math.min(me, peer) + ":" + Math.max(me, peer);
        } else {
            cid = "$group" + UUID.randomUUID();
        }
        ConversationImpl conversation = (ConversationImpl) table().get(cid);
        boolean added = conversation == null;
        if (added) {
            conversation = new ConversationImpl(cid, type);
            conversation.title = title;
            conversation.icon = icon;
            conversation.ownerId = me;
            conversation.members.add(me);
            for (Long id : openIds) {
                if (id != null) {
                    conversation.members.add(id);
                }
            }
            table().put(cid, conversation);
        }
        final ConversationImpl result = conversation;
        if (added) {
            for (ConversationListener listener : listeners) {
                CallbackUtils.post(() -> listener.onAdded(Collections.singletonList(result)));
            }
        }
        if (firstMessage != null) {
            firstMessage.sendTo(result, null);
        }
        CallbackUtils.onSuccess(callback, result);
    }

    /** Tells the change listeners that the conversations changed (a new message, a new title). */
    public void notifyUpdated(List<Conversation> conversations) {
        for (ConversationChangeListener listener : changeListeners) {
            CallbackUtils.post(() -> listener.onUpdated(conversations));
        }
    }

    @Override
    public void addConversationListener(ConversationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeConversationListener(ConversationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addConversationChangeListener(ConversationChangeListener listener) {
        changeListeners.add(listener);
    }

    @Override
    public void removeConversationChangeListener(ConversationChangeListener listener) {
        changeListeners.remove(listener);
    }

    @Override
    public void createConversationV2(Callback<Conversation> callback, CreateConversationParams params) {
        if (params == null || params.openIds.isEmpty()) {
            CallbackUtils.onException(callback, "101002", "no members");
            return;
        }
        long me = AuthService.getInstance().getOpenId();
        ConversationImpl conversation = new ConversationImpl("$group" + UUID.randomUUID(), Conversation.TYPE_GROUP);
        conversation.title = params.title;
        conversation.icon = params.groupIconObject != null ? params.groupIconObject.groupIcon : params.icon;
        conversation.tag = params.tag;
        conversation.ownerId = me;
        if (params.extension != null) {
            conversation.extension.putAll(params.extension);
        }
        conversation.members.add(me);
        conversation.members.addAll(params.openIds);
        table().put(conversation.conversationId, conversation);
        for (ConversationListener listener : listeners) {
            CallbackUtils.post(() -> listener.onAdded(Collections.singletonList(conversation)));
        }
        if (params.message != null) {
            params.message.sendTo(conversation, null);
        }
        CallbackUtils.onSuccess(callback, conversation);
    }

    @Override
    public void generateGroupIcon(List<Long> openIds, Callback<String> callback) {
        if (openIds == null || openIds.isEmpty()) {
            CallbackUtils.onException(callback, "101002", "no members");
            return;
        }
        CallbackUtils.onSuccess(callback, "$:" + new org.json.JSONArray(openIds));
    }

    @Override
    public void createConversation(Callback<Conversation> callback, CreateConversationParams params) {
        if (params == null || params.openIds.isEmpty()) {
            CallbackUtils.onException(callback, "101002", "no members");
            return;
        }
        if (params.typeMask != Conversation.TYPE_SINGLE || params.openIds.size() != 1) {
            createConversationV2(callback, params);
            return;
        }
        long me = AuthService.getInstance().getOpenId();
        long peer = params.openIds.get(0);
        String cid = Math.min(me, peer) + ":" + Math.max(me, peer);
        ConversationImpl existing = (ConversationImpl) table().get(cid);
        if (existing == null) {
            existing = new ConversationImpl(cid, Conversation.TYPE_SINGLE);
            existing.title = params.title;
            existing.icon = params.icon;
            existing.tag = params.tag;
            existing.members.add(me);
            existing.members.add(peer);
            if (params.extension != null) {
                existing.extension.putAll(params.extension);
            }
            table().put(cid, existing);
            final ConversationImpl added = existing;
            for (ConversationListener listener : listeners) {
                CallbackUtils.post(() -> listener.onAdded(Collections.singletonList(added)));
            }
        }
        if (params.message != null) {
            params.message.sendTo(existing, null);
        }
        CallbackUtils.onSuccess(callback, existing);
    }

    /** The server changed the conversations' extensions: the change listeners hear it. */
    public void notifyExtensionChanged(List<Conversation> conversations) {
        for (ConversationChangeListener listener : changeListeners) {
            CallbackUtils.post(() -> listener.onExtensionChanged(conversations));
        }
    }
}
