package unnamed;

import java.util.HashMap;
import java.util.Map;

/** One menu seed per conversation, made the first time it is asked for. */
public final class MenuSeedResolver {
    private static final Map<String, Long> SEEDS = new HashMap<>();

    private MenuSeedResolver() {
    }

    public static synchronized long resolveSeed(String conversationId) {
        if (conversationId == null) {
            return 0;
        }
        Long seed = SEEDS.get(conversationId);
        if (seed == null) {
            seed = System.nanoTime();
            SEEDS.put(conversationId, seed);
        }
        return seed;
    }
}
