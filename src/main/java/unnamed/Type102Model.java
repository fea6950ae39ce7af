package unnamed;

/**
 * The model of type 102.
 */
public class Type102Model extends TypedModel {
    public Type102Model() {
        super(102);
    }
}
