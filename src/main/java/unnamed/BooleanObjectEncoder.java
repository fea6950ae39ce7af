/*
 * Casts the value to Boolean, so any other type throws ClassCastException, and writes it through
 * the tagged writeObject.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a Boolean field with its tag. */
public final class BooleanObjectEncoder implements TypeEncoder {
    private static final BooleanObjectEncoder INSTANCE = new BooleanObjectEncoder();

    public static BooleanObjectEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        // A null value gets only the null tag, so the decoder gives back null.
        out.writeObject((Boolean) value);
    }
}
