package unnamed;

/**
 * Sizing and hashing for the open-addressing hash sets: table sizes are powers of two, and a
 * table is filled to its load factor, always leaving a slot free.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Spreads the bits of a key so that the low bits vary with all of them. */
    public static int mix(long x) {
        long h = x * 0x9E3779B97F4A7C15L;
        h ^= h >>> 32;
        return (int) (h ^ (h >>> 16));
    }

    /** The number of keys that a table of n slots takes before it grows: below n, so one slot stays free. */
    public static int maxFill(int n, double f) {
        return Math.min((int) Math.ceil(n * f), n - 1);
    }

    /** The smallest power of two, at least 2, whose fill at f holds the expected number of keys. */
    public static int arraySize(int expected, double f) {
        long needed = Math.max(2, (long) Math.ceil(expected / f));
        long size = Long.highestOneBit(needed - 1) << 1;
        if (size > (1 << 30)) {
            throw new IllegalArgumentException("Too large (" + expected + " expected elements with load factor " + f + ")");
        }
        return (int) Math.max(2, size);
    }

    /** The table size to grow to from current when it holds size keys and one more comes. */
    public static int nextCapacity(int current, int size, double f) {
        return Math.max(current * 2, arraySize(size + 1, f));
    }
}
