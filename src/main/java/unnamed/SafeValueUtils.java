package unnamed;

/** Null-safe unboxing: a missing number is 0. */
public final class SafeValueUtils {
    private SafeValueUtils() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static long toLong(Long value) {
        return value == null ? 0L : value;
    }
}
