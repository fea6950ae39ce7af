/*
 * Turns a possibly null Integer into an int, with null read as 0.
 */
package unnamed;

/** Null-safe unboxing. */
public final class NumberHelper {
    private NumberHelper() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }
}
