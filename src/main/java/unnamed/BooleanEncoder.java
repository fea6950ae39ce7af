/*
 * Casts the value to Boolean, so any other type throws ClassCastException, and passes it to the
 * tagged writeObject.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a boolean field with its tag. */
public final class BooleanEncoder implements TypeEncoder {
    private static final BooleanEncoder INSTANCE = new BooleanEncoder();

    public static BooleanEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        // Writes the boolean tag and then 1 or 0; a null value writes only the null tag.
        out.writeObject((Boolean) value);
    }
}
