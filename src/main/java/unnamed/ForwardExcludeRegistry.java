/*
 * A process-wide set of conversation ids to leave out of forward targets; null ids are never
 * stored and never reported as excluded.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Conversations that may not be chosen as forward targets (the source itself, for example). */
public final class ForwardExcludeRegistry {
    private static final ForwardExcludeRegistry INSTANCE = new ForwardExcludeRegistry();
    /**
     * Reads need no lock, each write copies the set, and a repeated id is stored once.
     */
    private final Set<String> excluded = new CopyOnWriteArraySet<>();

    private ForwardExcludeRegistry() {
    }

    public static ForwardExcludeRegistry getInstance() {
        return INSTANCE;
    }

    public void exclude(String conversationId) {
        if (conversationId != null) {
            excluded.add(conversationId);
        }
    }

    public void clear() {
        excluded.clear();
    }

    public boolean isExcluded(String conversationId) {
        return conversationId != null && excluded.contains(conversationId);
    }
}
