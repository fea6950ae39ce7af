package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named channel between a native page and the web or Flutter page it opened: the page sends a
 * message by the channel's name, and the handler that the native page set answers it.
 */
public class MessageChannel {
    /** Answers a message sent on the channel. */
    public interface Handler {
        void onMessage(String method, Object arguments, Reply reply);
    }

    /** Takes the answer to a message. */
    public interface Reply {
        void reply(Object result);
    }

    private static final Map<String, MessageChannel> OPEN = new ConcurrentHashMap<>();
    private final String name;
    private volatile Handler handler;

    public MessageChannel(String name) {
        this.name = name;
        OPEN.put(name, this);
    }

    /** The open channel of that name, or null. */
    public static MessageChannel get(String name) {
        return OPEN.get(name);
    }

    public String getName() {
        return name;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Sends a message to the handler; with no handler set, the reply is null. */
    public void send(String method, Object arguments, Reply reply) {
        Handler current = handler;
        if (current == null) {
            reply.reply(null);
        } else {
            current.onMessage(method, arguments, reply);
        }
    }

    public void release() {
        handler = null;
        OPEN.remove(name, this);
    }
}
