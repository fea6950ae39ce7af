// Stand-in for the IM SDK (outside code): a message kept in memory. Sending stamps it with an id,
// the time and the signed-in user as sender, and adds it to its conversation.
package com.alibaba.wukong.im.message;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.MessageService;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public class MessageImpl implements Message {
    private static final AtomicLong LAST_ID = new AtomicLong();
    private static final AtomicLong LAST_TIME = new AtomicLong();

    public long messageId;
    public final String localId = UUID.randomUUID().toString();
    public Conversation conversation;
    public MessageContent content;
    public long senderId;
    public long createdAt;
    public MessageStatus status = MessageStatus.OFFLINE;
    public CreatorType creatorType = CreatorType.USER;
    public MessageType messageType = MessageType.NORMAL;
    public long tag;
    /** The sender's member tag and extension, as the server last pushed them. */
    public long memberTag;
    public final Map<String, String> memberExtension = new ConcurrentHashMap<>();
    public int recallStatus;
    public int shieldStatus;
    public MessagePreviewStatus previewStatus = MessagePreviewStatus.NONE;
    public final Map<String, String> extension = new ConcurrentHashMap<>();
    public final Map<String, String> privateExtension = new ConcurrentHashMap<>();
    public final Map<String, String> localExtras = new ConcurrentHashMap<>();
    public final Map<Long, String> atOpenIds = new HashMap<>();
    public final Map<Long, String> atCustomRoleIds = new HashMap<>();
    /** The users who have read the message (the server's record). */
    public final Set<Long> readers = new CopyOnWriteArraySet<>();
    /** Whether this device knows that every receiver read the message. */
    public volatile boolean allReceiversReadHere;
    private final Map<String, Object> memoryCache = new ConcurrentHashMap<>();

    public MessageImpl(MessageContent content) {
        this.content = content;
    }

    /** A new, unsent message with the content and extensions of the given one. */
    public static MessageImpl copyOf(Message message) {
        MessageImpl copy = new MessageImpl(message.messageContent());
        copy.tag = message.tag();
        copy.messageType = message.messageType();
        if (message.extension() != null) {
            copy.extension.putAll(message.extension());
        }
        return copy;
    }

    @Override
    public long messageId() {
        return messageId;
    }

    @Override
    public String localId() {
        return localId;
    }

    @Override
    public Conversation conversation() {
        return conversation;
    }

    @Override
    public MessageContent messageContent() {
        return content;
    }

    @Override
    public long senderId() {
        return senderId;
    }

    @Override
    public long createdAt() {
        return createdAt;
    }

    @Override
    public MessageStatus status() {
        return status;
    }

    @Override
    public CreatorType creatorType() {
        return creatorType;
    }

    @Override
    public MessageType messageType() {
        return messageType;
    }

    @Override
    public long tag() {
        return tag;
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
    public void updateLocalExtrasByKeys(Map<String, String> extras, boolean replaceAll) {
        if (replaceAll) {
            localExtras.clear();
        }
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    localExtras.put(entry.getKey(), entry.getValue());
                } else if (entry.getKey() != null) {
                    localExtras.remove(entry.getKey());
                }
            }
        }
    }

    @Override
    public void putMemoryCache(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            memoryCache.remove(key);
        } else {
            memoryCache.put(key, value);
        }
    }

    @Override
    public Object getMemoryCache(String key) {
        return key == null ? null : memoryCache.get(key);
    }

    @Override
    public int recallStatus() {
        return recallStatus;
    }

    @Override
    public int shieldStatus() {
        return shieldStatus;
    }

    @Override
    public MessagePreviewStatus previewStatus() {
        return previewStatus;
    }

    @Override
    public Map<Long, String> atOpenIds() {
        return atOpenIds;
    }

    @Override
    public Map<Long, String> atCustomRoleIds() {
        return atCustomRoleIds;
    }

    @Override
    public boolean iHaveRead() {
        long me = AuthService.getInstance().getOpenId();
        return senderId == me || readers.contains(me);
    }

    @Override
    public void read() {
        readers.add(AuthService.getInstance().getOpenId());
    }

    @Override
    public boolean allReceiversRead() {
        return allReceiversReadHere;
    }

    @Override
    public void sendTo(Conversation conversation, Callback<Message> callback) {
        sendTo(conversation, null, callback);
    }

    @Override
    public void sendTo(Conversation target, Object sendOption, Callback<Message> callback) {
        if (status == MessageStatus.SENT) {
            // a sent message stays where it is: sending it again (a forward) sends a copy
            copyOf(this).sendTo(target, sendOption, callback);
            return;
        }
        com.alibaba.wukong.im.Uploader uploader = status == MessageStatus.SENDING || content == null ? null
                : IMEngine.getUploader(content.type());
        if (uploader != null) {
            // what the content refers to goes first (e.g. a mail is sent): the message follows with the content that the upload answers
            status = MessageStatus.SENDING;
            uploader.upload(new com.alibaba.wukong.im.Uploader.UploadParams(this), new com.alibaba.wukong.im.Uploader.UploadListener<MessageContent>() {
                @Override
                public void onProgress(int total, int uploaded, int percent) {
                }

                @Override
                public void onSuccess(MessageContent result) {
                    CallbackUtils.runOnUiThread(() -> {
                        if (result != null) {
                            content = result;
                        }
                        sendTo(target, sendOption, callback);
                    });
                }

                @Override
                public void onException(String code, String reason) {
                    CallbackUtils.runOnUiThread(() -> {
                        status = MessageStatus.OFFLINE;
                        CallbackUtils.onException(callback, code, reason);
                    });
                }
            });
            return;
        }
        ConversationImpl stored = target == null ? null
                : (ConversationImpl) ConversationServiceImpl.table().get(target.conversationId());
        if (stored == null) {
            CallbackUtils.onException(callback, "404", "conversation not found");
            return;
        }
        if (stored.status() != Conversation.ConversationStatus.NORMAL) {
            CallbackUtils.onException(callback, "403", "not a member of the conversation");
            return;
        }
        conversation = stored;
        senderId = AuthService.getInstance().getOpenId();
        messageId = LAST_ID.incrementAndGet();
        long now = System.currentTimeMillis();
        createdAt = LAST_TIME.updateAndGet(last -> Math.max(last + 1, now));
        status = MessageStatus.SENT;
        stored.addMessage(this);
        ((MessageServiceImpl) IMEngine.getIMService(MessageService.class))
                .notifyAdded(Collections.singletonList(this), MessageListener.DataType.SEND);
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class))
                .notifyUpdated(Collections.singletonList(stored));
        CallbackUtils.onSuccess(callback, this);
    }

    @Override
    public String toString() {
        return "Message{" + messageId + ", " + content + "}";
    }

    public volatile boolean clicked;

    @Override
    public boolean isClicked() {
        return clicked;
    }
}
