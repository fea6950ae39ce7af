/*
 * Lets callers treat a null list as empty without a separate check.
 */
package unnamed;

import java.util.List;

public final class ArrayListHelper {
    private ArrayListHelper() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
