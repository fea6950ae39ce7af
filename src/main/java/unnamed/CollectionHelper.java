/*
 * A null collection counts as empty, the same as one with no elements.
 */
package unnamed;

import java.util.Collection;

/** Null-safe collection checks. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
