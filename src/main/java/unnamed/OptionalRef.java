/*
 * Wraps a value that may be null; of shares one EMPTY instance for every null, and both accessors
 * test the value for null.
 */
package unnamed;

import java.util.function.Consumer;

/** A value that may be absent. */
public final class OptionalRef<T> {
    private static final OptionalRef<?> EMPTY = new OptionalRef<>(null);
    private final T value;

    private OptionalRef(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalRef<T> of(T value) {
        // The unchecked cast holds because EMPTY carries no value of any type.
        return value == null ? (OptionalRef<T>) EMPTY : new OptionalRef<>(value);
    }

    public void ifPresent(Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
