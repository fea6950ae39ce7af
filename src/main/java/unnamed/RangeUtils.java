/*
 * Clamps ints from below: coerceAtLeast(3, 5) gives 5.
 */
package unnamed;

/** Bounds of numbers. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int coerceAtLeast(int value, int minimum) {
        return Math.max(value, minimum);
    }
}
