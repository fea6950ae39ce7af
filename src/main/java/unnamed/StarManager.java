package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The contacts that the signed-in user starred, by uid. */
public final class StarManager {
    private static final StarManager INSTANCE = new StarManager();
    public final Set<Long> starredUids = ConcurrentHashMap.newKeySet();

    public static StarManager getInstance() {
        return INSTANCE;
    }

    public boolean isStarred(long uid) {
        return starredUids.contains(uid);
    }
}
