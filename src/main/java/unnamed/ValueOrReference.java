package unnamed;

/**
 * A value given either as it is or as a reference to a named variable.
 */
public final class ValueOrReference<T> {
    public final String reference;
    public final T value;

    private ValueOrReference(String reference, T value) {
        this.reference = reference;
        this.value = value;
    }

    public static <T> ValueOrReference<T> of(String reference, T value) {
        return new ValueOrReference<>(reference, value);
    }
}
