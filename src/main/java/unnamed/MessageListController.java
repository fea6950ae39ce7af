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

    /** Loads the latest count messages in place of those shown, runs of like notices folded; the callback hears them. */
    public void loadLatest(int count, final Callback<List<Message>> callback) {
        conversation.fetchMessages(null, false, true, false, count, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                messages.clear();
                if (result != null) {
                    messages.addAll(SystemMessageCombiner.combine(result));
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

    /** Shows a message that was sent or arrived, once, folded into the run of like notices before it. */
    public boolean addMessage(Message message) {
        for (Message row : messages) {
            CombinedMessage run = CombinedMessageParser.parse(row);
            for (Message shown : run != null ? run.getAllItems() : java.util.Collections.singletonList(row)) {
                if (shown == message || (shown.messageId() != 0 && shown.messageId() == message.messageId())
                        || shown.localId().equals(message.localId())) {
                    return false;
                }
            }
        }
        messages.add(message);
        SystemMessageCombiner.foldLatest(messages);
        return true;
    }

    /** Shows the anchor and the page that follows it, then tells the listener where the anchor stands. */
    public void loadAndJump(Message anchor, com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener listener,
                            boolean process, String scene) {
        loadAround(anchor, 0, PAGE, listener, scene);
    }

    /** Shows the pages before and after the anchor, then tells the listener where the anchor stands. */
    public void loadAroundAndJump(Message anchor, com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener listener,
                                  boolean process, String scene) {
        loadAround(anchor, PAGE, PAGE, listener, scene);
    }

    /** As loadAndJump: the list starts again from the anchor. */
    public void loadFromAnchor(Message anchor, com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener listener,
                               boolean process, String scene) {
        loadAndJump(anchor, listener, process, scene);
    }

    private static final int PAGE = 20;
    /** The mode that the listener hears for a jump to a message. */
    public static final int MODE_JUMP = 1;

    private void loadAround(final Message anchor, final int before, final int after,
                            final com.alibaba.android.dingtalkim.chatlist.OnDataChangeListener listener, final String scene) {
        listener.onLoadStart(MODE_JUMP, scene);
        conversation.fetchMessages(anchor, false, true, true, before + 1, new Callback<List<Message>>() {
            @Override
            public void onSuccess(final List<Message> older) {
                conversation.fetchMessages(anchor, true, true, false, after, new Callback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> newer) {
                        listener.beforeDataChange(MODE_JUMP, scene);
                        messages.clear();
                        messages.addAll(older);
                        messages.addAll(newer);
                        listener.onDataChange(MODE_JUMP, Math.max(0, older.size() - 1), scene);
                        listener.onLoadComplete(MODE_JUMP, scene, true);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        listener.onLoadError(MODE_JUMP, code, reason, scene);
                    }

                    @Override
                    public void onProgress(List<Message> data, int progress) {
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                listener.onLoadError(MODE_JUMP, code, reason, scene);
            }

            @Override
            public void onProgress(List<Message> data, int progress) {
            }
        });
    }
}
