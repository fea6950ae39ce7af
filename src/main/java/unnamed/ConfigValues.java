package unnamed;

/** Checks on the engine's config values. */
public final class ConfigValues {
    private ConfigValues() {
    }

    /** A value is empty when it is missing or zero. */
    public static boolean isEmpty(Float value) {
        return value == null || value == 0f;
    }
}
