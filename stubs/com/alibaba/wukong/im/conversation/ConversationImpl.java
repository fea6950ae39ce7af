// Stand-in for the IM SDK (outside code): a conversation kept in memory with its members and
// messages, oldest message first.
package com.alibaba.wukong.im.conversation;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.message.MessageImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConversationImpl implements Conversation {
    public final String conversationId;
    public String title;
    public String icon;
    public int type;
    public long tag;
    public long ownerId;
    public ConversationStatus status = ConversationStatus.NORMAL;
    public boolean notificationEnabled = true;
    public final Set<Long> members = new CopyOnWriteArraySet<>();
    public final Map<String, String> extension = new ConcurrentHashMap<>();
    public final Map<String, String> privateExtension = new ConcurrentHashMap<>();
    public final Map<String, String> localExtras = new ConcurrentHashMap<>();
    final List<MessageImpl> messages = new CopyOnWriteArrayList<>();

    public ConversationImpl(String conversationId, int type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    /** True for a null conversation, and for a parent (a conversation that only groups others). */
    public static boolean isAbsentOrParent(Conversation conversation) {
        return conversation == null || conversation.type() == 0;
    }

    @Override
    public String conversationId() {
        return conversationId;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String icon() {
        return icon;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public long tag() {
        return tag;
    }

    @Override
    public ConversationStatus status() {
        return status;
    }

    @Override
    public int unreadMessageCount() {
        int count = 0;
        for (MessageImpl message : messages) {
            if (!message.iHaveRead()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void resetUnreadCount() {
        for (MessageImpl message : messages) {
            message.read();
        }
    }

    @Override
    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    @Override
    public void updateNotification(boolean enabled, Callback<Void> callback) {
        // The setting changes only in memory, with no request to a server as in the SDK, and
        // success is reported straight away.
        notificationEnabled = enabled;
        CallbackUtils.onSuccess(callback, null);
    }

    @Override
    public long getOwnerId() {
        return ownerId;
    }

    @Override
    public long getPeerId() {
        long me = AuthService.getInstance().getOpenId();
        for (Long member : members) {
            if (member != me) {
                return member;
            }
        }
        return me;
    }

    @Override
    public Map<String, String> extension() {
        return extension;
    }

    @Override
    public String extension(String key) {
        return key == null ? null : extension.get(key);
    }

    @Override
    public Map<String, String> privateExtension() {
        return privateExtension;
    }

    @Override
    public String privateExtension(String key) {
        return key == null ? null : privateExtension.get(key);
    }

    @Override
    public Map<String, String> localExtras() {
        return localExtras;
    }

    @Override
    public Message latestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Override
    public void fetchMessages(Message anchor, boolean forward, boolean includeRemote, boolean includeAnchor, int count,
                              Callback<List<Message>> callback) {
        List<Message> page = new ArrayList<>();
        List<MessageImpl> all = new ArrayList<>(messages);
        // includeRemote is ignored: pages come only from the messages held in memory, while the
        // SDK also loads older messages from its server when asked to.
        if (forward) {
            for (MessageImpl message : all) {
                if (page.size() >= count) {
                    break;
                }
                if (anchor == null || isAfter(message, anchor, includeAnchor)) {
                    page.add(message);
                }
            }
        } else {
            for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                MessageImpl message = all.get(i);
                if (anchor == null || isAfter(anchor, message, includeAnchor)) {
                    page.add(message);
                }
            }
            Collections.reverse(page);
        }
        CallbackUtils.onSuccess(callback, page);
    }

    /** Whether a comes after b in the conversation (by time, then id); equal counts when inclusive. */
    private static boolean isAfter(Message a, Message b, boolean inclusive) {
        if (a.createdAt() != b.createdAt()) {
            return a.createdAt() > b.createdAt();
        }
        if (a.messageId() != b.messageId() && a.messageId() > 0 && b.messageId() > 0) {
            return a.messageId() > b.messageId();
        }
        return inclusive && a.messageId() == b.messageId();
    }

    @Override
    public void getMessage(long messageId, Callback<Message> callback) {
        getMessage(messageId, false, callback);
    }

    @Override
    public void getMessage(long messageId, boolean fromRemote, Callback<Message> callback) {
        // fromRemote is ignored: only messages held in memory are searched, so one the SDK would
        // fetch from its server gives "404" here.
        Message found = findMessage(messageId);
        if (found == null) {
            CallbackUtils.onException(callback, "404", "message not found: " + messageId);
        } else {
            CallbackUtils.onSuccess(callback, found);
        }
    }

    public MessageImpl findMessage(long messageId) {
        for (MessageImpl message : messages) {
            if (message.messageId() == messageId) {
                return message;
            }
        }
        return null;
    }

    /** Adds a sent message at the end; the signed-in user joins, as a sender does. */
    public void addMessage(MessageImpl message) {
        members.add(message.senderId());
        messages.add(message);
    }

    public boolean removeMessage(Message message) {
        return messages.remove(message);
    }

    public List<MessageImpl> messages() {
        return Collections.unmodifiableList(messages);
    }

    @Override
    public void updateExtensionByKeys(Map<String, String> values) {
        if (values != null) {
            extension.putAll(values);
        }
    }

    public long top;

    @Override
    public long getTop() {
        return top;
    }

    @Override
    public void updateToVisible() {
        if (status == ConversationStatus.HIDE) {
            status = ConversationStatus.NORMAL;
        }
    }

    @Override
    public void stayOnTop(boolean onTop, Callback<Long> callback) {
        top = onTop ? System.currentTimeMillis() : 0L;
        CallbackUtils.onSuccess(callback, top);
    }

    @Override
    public int totalMembers() {
        return members.size();
    }
}
