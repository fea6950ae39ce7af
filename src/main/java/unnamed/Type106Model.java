package unnamed;

/**
 * The model of type 106.
 */
public class Type106Model extends TypedModel {
    public Type106Model() {
        super(106);
    }
}
