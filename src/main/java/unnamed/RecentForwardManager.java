/*
 * Keeps one process-wide list of conversation ids that messages were forwarded to, newest first.
 */
package unnamed;

import java.util.LinkedList;

/** The conversations that messages were forwarded to last, newest first (at most 10). */
public final class RecentForwardManager {
    private static final RecentForwardManager INSTANCE = new RecentForwardManager();
    private static final int MAX = 10;
    private final LinkedList<String> recent = new LinkedList<>();

    private RecentForwardManager() {
    }

    public static RecentForwardManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addRecentConversation(String cid) {
        // Removing the id first keeps each id once: re-adding an id moves it to the front, and an
        // eleventh distinct id pushes the oldest off the end.
        recent.remove(cid);
        recent.addFirst(cid);
        while (recent.size() > MAX) {
            recent.removeLast();
        }
    }
}
