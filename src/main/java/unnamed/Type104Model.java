package unnamed;

/**
 * The model of type 104.
 */
public class Type104Model extends TypedModel {
    public Type104Model() {
        super(104);
    }
}
