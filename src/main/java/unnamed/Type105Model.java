package unnamed;

/**
 * The model of type 105.
 */
public class Type105Model extends TypedModel {
    public Type105Model() {
        super(105);
    }
}
