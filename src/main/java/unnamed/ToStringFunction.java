/*
 * Shared stateless Function that casts its argument to ChatItem and returns that item's toString
 * result.
 */
package unnamed;

import java8.util.function.Function;

public final class ToStringFunction
        implements Function<Object, String> {

    public static final ToStringFunction instance = new ToStringFunction();

    @Override
    public String apply(Object o) {
        // A non-ChatItem argument throws ClassCastException, and a null argument throws
        // NullPointerException.
        return ((ChatItem) o).toString();
    }

    /**
     * Returns the raw Function type, so callers get unchecked conversions.
     */
    public static Function getInstance() {
        return instance;
    }

    private ToStringFunction() {
    }
}
