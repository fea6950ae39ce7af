package unnamed;

/**
 * The model of type 103.
 */
public class Type103Model extends TypedModel {
    public Type103Model() {
        super(103);
    }
}
