/*
 * A shared encoder writes a numeric value to the stream as a long. A non-Number fails at the cast,
 * and a null fails at longValue.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a long field with its tag. */
public final class LongEncoder implements TypeEncoder {
    private static final LongEncoder INSTANCE = new LongEncoder();

    public static LongEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        out.writeObject(((Number) value).longValue());
    }
}
