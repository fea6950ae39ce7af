/*
 * Treats a null collection the same as an empty one.
 */
package unnamed;

import java.util.Collection;

public final class Lists {
    private Lists() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
