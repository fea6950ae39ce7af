package unnamed;

/**
 * The model of type 1.
 */
public class Type1Model extends TypedModel {
    public Type1Model() {
        super(1);
    }
}
