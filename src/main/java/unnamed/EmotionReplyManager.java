package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The emotion replies still being sent, by conversation. */
public final class EmotionReplyManager {
    private static final EmotionReplyManager INSTANCE = new EmotionReplyManager();
    private final Map<String, Set<Long>> pending = new ConcurrentHashMap<>();

    private EmotionReplyManager() {
    }

    public static EmotionReplyManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the conversation's pending replies. */
    public void reset(String cid) {
        if (cid != null) {
            pending.remove(cid);
        }
    }
}
