package unnamed;

/**
 * A model of one of the typed entries that ModelFactory makes: its type says which.
 */
public abstract class TypedModel {
    private final long type;

    protected TypedModel(long type) {
        this.type = type;
    }

    public long getType() {
        return type;
    }
}
