/*
 * isEmpty is true for a null collection as well as for a zero-size one.
 */
package unnamed;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
