/*
 * Lets a listener follow one live's conversation. Each listener gets at most one Follower, kept in
 * a synchronized weak map, which stores the conversation id and live uuid and, once started, hears
 * every added message through the IM engine's MessageService. A matching end message marks the
 * follower ended and goes to onEndMessage. Call setConversation or bind before start, and call
 * release to unregister; isEnded only reads the follower's flag.
 */
package unnamed;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.MessageService;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Follows the live's conversation: its status and the end message of the live. */
public interface ConversationStatusListener {
    void onConversationStatus(Conversation.ConversationStatus status);

    void onEndMessage(String action, Message message);

    /**
     * Only records the ids, creating the follower if needed; nothing is heard until start is
     * called.
     */
    default void setConversation(String cid, String liveUuid) {
        Follower.of(this).follow(cid, liveUuid);
    }

    default void bind(String cid, String liveUuid) {
        setConversation(cid, liveUuid);
    }

    /** Starts hearing the messages that arrive in the followed conversation. */
    default void start() {
        Follower.of(this).start();
    }

    /**
     * Drops the follower from the map and unregisters it if it was started; a later
     * setConversation makes a fresh, unstarted follower.
     */
    default void release() {
        Follower.release(this);
    }

    /** Whether the live's end message has arrived. */
    default boolean isEnded() {
        // Looks up without creating, so a listener that was never followed reads as not ended.
        Follower follower = Follower.FOLLOWERS.get(this);
        return follower != null && follower.ended;
    }

    default boolean isShowing() {
        return false;
    }

    /**
     * What a listener follows: the live's conversation, where the live's end message is the
     * conversation's tip of the live (tag 600) that names it with the live state "3" (ended), the
     * state handed on as the action.
     */
    final class Follower implements MessageListener {
        static final Map<ConversationStatusListener, Follower> FOLLOWERS = Collections.synchronizedMap(new WeakHashMap<>());

        private final ConversationStatusListener listener;
        private String cid;
        private String liveUuid;
        private boolean started;
        boolean ended;

        private Follower(ConversationStatusListener listener) {
            this.listener = listener;
        }

        static Follower of(ConversationStatusListener listener) {
            // Holding the map's lock over both the lookup and the insert keeps two callers from
            // making two followers for one listener.
            synchronized (FOLLOWERS) {
                Follower follower = FOLLOWERS.get(listener);
                if (follower == null) {
                    follower = new Follower(listener);
                    FOLLOWERS.put(listener, follower);
                }
                return follower;
            }
        }

        static void release(ConversationStatusListener listener) {
            Follower follower = FOLLOWERS.remove(listener);
            if (follower != null && follower.started) {
                IMEngine.getIMService(MessageService.class).removeMessageListener(follower);
            }
        }

        void follow(String cid, String liveUuid) {
            this.cid = cid;
            this.liveUuid = liveUuid;
        }

        void start() {
            // The started flag keeps repeated start calls from registering the same follower
            // twice.
            if (!started) {
                started = true;
                IMEngine.getIMService(MessageService.class).addMessageListener(this);
            }
        }

        @Override
        public void onAdded(List<Message> messages, DataType dataType) {
            for (Message message : messages) {
                // A message ends the live only when both ids are set, the live uuid is non-empty,
                // its tag is 600, it belongs to the followed conversation, and its liveUuid and
                // liveState extensions equal the followed uuid and "3".
                if (cid != null && liveUuid != null && !liveUuid.isEmpty() && message.tag() == 600
                        && message.conversation() != null && cid.equals(message.conversation().conversationId())
                        && liveUuid.equals(message.extension("liveUuid")) && "3".equals(message.extension("liveState"))) {
                    ended = true;
                    listener.onEndMessage(message.extension("liveState"), message);
                }
            }
        }

        @Override
        public void onChanged(List<Message> messages) {
        }

        @Override
        public void onRemoved(List<Message> messages) {
        }
    }
}
