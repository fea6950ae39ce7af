package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Why the chat's rows were measured again: each reason, in order. */
public final class CardHeightStats {
    private static final CardHeightStats INSTANCE = new CardHeightStats();
    private final List<String> reasons = new CopyOnWriteArrayList<>();

    private CardHeightStats() {
    }

    public static CardHeightStats getInstance() {
        return INSTANCE;
    }

    /** The rows' heights are stale for the reason given. */
    public void invalidate(String reason) {
        reasons.add(reason);
    }

    /** The rows are bound again for the reason given. */
    public void mark(String reason) {
        reasons.add(reason);
    }

    /** The rows are measured again after the named change. */
    public void record(String reason) {
        reasons.add(reason);
    }

    private final java.util.Map<Long, Integer> heightSources = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Where the height of the message's card came from: 0 the message, 1 the app's last height, 2 the estimate,
     * 3 the default.
     */
    public void recordHeightSource(long messageId, int source) {
        heightSources.put(messageId, source);
    }

    /** The last recorded source of the message's card height, or -1. */
    public int getHeightSource(long messageId) {
        Integer source = heightSources.get(messageId);
        return source == null ? -1 : source;
    }

    /** How long the chat's first messages took to show, and whether their cards were rendered first. */
    public void record(boolean preRendered, long cost) {
        reasons.add((preRendered ? "prerendered " : "shown ") + cost);
    }
}
