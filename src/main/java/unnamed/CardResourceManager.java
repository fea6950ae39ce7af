package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The resources that cards load (templates, images), kept by key until the cards are cleared. */
public final class CardResourceManager {
    private static final CardResourceManager INSTANCE = new CardResourceManager();
    private final Map<String, Object> resources = new ConcurrentHashMap<>();

    private CardResourceManager() {
    }

    public static CardResourceManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        resources.clear();
    }
}
