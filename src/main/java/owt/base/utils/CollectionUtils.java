package owt.base.utils;

import java.util.Collection;

/** Collection helpers of the conference client. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String toString(Collection<?> collection) {
        return collection == null ? "null" : collection.toString();
    }
}
