/*
 * Helpers that tolerate null: a null collection is treated as empty, so isEmpty gives true and
 * size gives 0.
 */
package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public class CollectionUtils4 {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
