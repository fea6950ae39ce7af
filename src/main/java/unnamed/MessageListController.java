package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The messages that the chat's list shows, oldest first: the latest page, and what is sent or arrives. */
public class MessageListController {
    private final Conversation conversation;
    private final List<Message> messages = new CopyOnWriteArrayList<>();

    public MessageListController(Conversation conversation) {
        this.conversation = conversation;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** Loads the latest count messages in place of those shown; the callback hears them. */
    public void loadLatest(int count, final Callback<List<Message>> callback) {
        conversation.fetchMessages(null, false, true, false, count, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                messages.clear();
                if (result != null) {
                    messages.addAll(result);
                }
                callback.onSuccess(messages);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }

            @Override
            public void onProgress(List<Message> data, int progress) {
            }
        });
    }

    /** Shows a message that was sent or arrived, once. */
    public boolean addMessage(Message message) {
        for (Message shown : messages) {
            if (shown == message || (shown.messageId() != 0 && shown.messageId() == message.messageId())
                    || shown.localId().equals(message.localId())) {
                return false;
            }
        }
        messages.add(message);
        return true;
    }
}
