package unnamed;

/** Null-safe boolean unboxing. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** The number that the text holds, or the fallback when it holds none. */
    public static long parseLong(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
