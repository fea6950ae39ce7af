package unnamed;

/**
 * Holds the builder of one card ability, set once by whoever provides it.
 */
public abstract class AbilityBase<T> {
    private T builder;

    public T getBuilder() {
        return builder;
    }

    public void setBuilder(T builder) {
        this.builder = builder;
    }
}
