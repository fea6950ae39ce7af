package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The last known height of a card, by the card's app id (0 when none is known). */
public final class CardHeightCache {
    private static final CardHeightCache INSTANCE = new CardHeightCache();
    private final ConcurrentHashMap<String, Float> heights = new ConcurrentHashMap<>();

    private CardHeightCache() {
    }

    public static CardHeightCache getInstance() {
        return INSTANCE;
    }

    public float getHeight(String appId) {
        Float height = appId == null ? null : heights.get(appId);
        return height == null ? 0f : height;
    }

    public void setHeight(String appId, float height) {
        if (appId != null) {
            heights.put(appId, height);
        }
    }

    /** Forgets every height. */
    public void clear() {
        heights.clear();
    }
}
