/*
 * Encodes a boolean field by writing it to the stream as one object.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a boolean field with its tag. */
public final class PrimitiveBooleanEncoder implements TypeEncoder {
    private static final PrimitiveBooleanEncoder INSTANCE = new PrimitiveBooleanEncoder();

    public static PrimitiveBooleanEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        // A value that is not a Boolean makes this cast throw ClassCastException.
        out.writeObject((Boolean) value);
    }
}
