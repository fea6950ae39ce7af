package unnamed;

/** Rounding as Kotlin's roundToInt does it (half up). */
public final class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
