/*
 * Unboxes an Integer, giving the default when it is null.
 */
package unnamed;

/** Null-safe unboxing of ints. */
public final class IntUtils {
    private IntUtils() {
    }

    public static int toInt(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }
}
