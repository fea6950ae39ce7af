package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The card messages whose card the engine could not render (they show as unknown messages), by message id. */
public final class CardMessageManager {
    private static final CardMessageManager INSTANCE = new CardMessageManager();
    private final Set<Long> rendered = ConcurrentHashMap.newKeySet();

    private CardMessageManager() {
    }

    public static CardMessageManager getInstance() {
        return INSTANCE;
    }

    public boolean isRendered(long messageId) {
        return rendered.contains(messageId);
    }

    public void removeRendered(long messageId) {
        rendered.remove(messageId);
    }
}
