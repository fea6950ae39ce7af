package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a long field with its tag, as ObjectReader reads it back. */
public final class PrimitiveLongEncoder implements TypeEncoder {
    private static final PrimitiveLongEncoder INSTANCE = new PrimitiveLongEncoder();

    public static PrimitiveLongEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        out.writeObject(((Number) value).longValue());
    }
}
