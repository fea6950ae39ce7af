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
}
