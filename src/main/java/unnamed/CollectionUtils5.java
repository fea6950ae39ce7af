/*
 * Two isEmpty overloads, for collections and for maps. Each treats null the same as having no
 * entries, so callers skip their own null checks.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

/** Null-safe emptiness checks. */
public final class CollectionUtils5 {
    private CollectionUtils5() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
