/*
 * Treats a null collection the same as an empty one.
 */
package unnamed;

import java.util.Collection;

/** Small collection helpers. */
public final class TDAppUtils {
    private TDAppUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
