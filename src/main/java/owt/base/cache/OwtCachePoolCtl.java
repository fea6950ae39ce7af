package owt.base.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The client's pool of cached engine objects, by name. */
public class OwtCachePoolCtl implements IOwtCachePoolCtl {
    public final Map<String, Object> pool = new ConcurrentHashMap<>();

    @Override
    public void clear() {
        pool.clear();
    }
}
