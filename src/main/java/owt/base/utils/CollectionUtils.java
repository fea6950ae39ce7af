/*
 * Forwards collection emptiness checks and log formatting to unnamed.CollectionUtils, to its
 * isEmpty and toLogString.
 */
package owt.base.utils;

import java.util.Collection;

/** Collection helpers of the conference client. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return unnamed.CollectionUtils.isEmpty(collection);
    }

    public static String toString(Collection<?> collection) {
        return unnamed.CollectionUtils.toLogString(collection);
    }
}
