package unnamed;

/**
 * The model of type 2.
 */
public class Type2Model extends TypedModel {
    public Type2Model() {
        super(2);
    }
}
