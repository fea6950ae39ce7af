package unnamed;

/**
 * The model of type 4.
 */
public class Type4Model extends TypedModel {
    public Type4Model() {
        super(4);
    }
}
