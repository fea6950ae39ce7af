package unnamed;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Whether the list has results to show more of. */
    public static boolean hasMore(java.util.List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static String toLogString(Collection<?> collection) {
        return collection == null ? "null" : collection.toString();
    }
}
