package unnamed;

/** Null-safe boolean unboxing. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
