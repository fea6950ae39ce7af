package com.alibaba.android.dingtalkim.base.fetcher;

import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.laiwang.photokit.browser.PhotoObjectsFetcher;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat's picture messages as the picture viewer pages them: each page is the picture of a
 * message (its id the photo's id), and the viewer looks the message up by page or by id.
 */
public class ChatPictureFetcher implements PhotoObjectsFetcher, IMessageFetcher {
    private static final long serialVersionUID = 1L;

    private final ArrayList<Message> messages = new ArrayList<>();

    /** The picture messages among the messages, in their order. */
    public ChatPictureFetcher(List<Message> chatMessages) {
        for (Message message : chatMessages) {
            if (message != null && message.messageContent() instanceof MessageContent.ImageContent) {
                messages.add(message);
            }
        }
    }

    public int indexOf(long messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).messageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public PhotoObject getPhotoObject(int index) {
        Message message = messages.get(index);
        PhotoObject photo = new PhotoObject();
        photo.url = ((MessageContent.ImageContent) message.messageContent()).url();
        photo.id = message.messageId();
        if (message.conversation() != null) {
            photo.extension.put("conversation_id", message.conversation().conversationId());
        }
        return photo;
    }

    @Override
    public Message getMessage(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public Message getMessageById(long messageId) {
        int index = indexOf(messageId);
        return index < 0 ? null : messages.get(index);
    }

    @Override
    public void updateMessage(Message message) {
        int index = message == null ? -1 : indexOf(message.messageId());
        if (index >= 0) {
            messages.set(index, message);
        }
    }
}
