/*
 * isEmpty treats a null collection as empty and returns true for it.
 */
package unnamed;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionUtils6 {
    private CollectionUtils6() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
