package unnamed;

/**
 * Writes values of one type with a ValueWriter.
 */
public abstract class ValueSerializer {
    public abstract void write(Object value, ValueWriter writer);
}
