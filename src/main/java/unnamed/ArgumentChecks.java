package unnamed;

/** Checks of the values that a caller hands on. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** The value, or a NullPointerException when there is none. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
