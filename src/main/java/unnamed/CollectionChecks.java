/*
 * Treats a null collection as empty, so callers can test it without checking for null first.
 */
package unnamed;

import java.util.Collection;

/** Null-safe checks on collections. */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
