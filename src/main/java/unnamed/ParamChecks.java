package unnamed;

/** Checks of parameters. */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Throws for a null value, naming the parameter. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
