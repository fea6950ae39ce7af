/*
 * A shared encoder writes a Number value as a long through the stream's writeObject, the same way
 * LongEncoder does. A null throws at longValue, and a non-Number throws at the cast.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a Long field with its tag. */
public final class LongObjectEncoder implements TypeEncoder {
    private static final LongObjectEncoder INSTANCE = new LongObjectEncoder();

    public static LongObjectEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        out.writeObject(((Number) value).longValue());
    }
}
