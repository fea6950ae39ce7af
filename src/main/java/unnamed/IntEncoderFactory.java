/*
 * A stateless encoder that writes a Number value as an int through the stream's object writer;
 * getInstance and instance return one object.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes an int field with its tag. */
public final class IntEncoderFactory implements TypeEncoder {
    private static final IntEncoderFactory INSTANCE = new IntEncoderFactory();

    public static IntEncoderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        // A non-Number value throws ClassCastException, and null throws NullPointerException.
        out.writeObject(((Number) value).intValue());
    }

    public static IntEncoderFactory instance() {
        return INSTANCE;
    }
}
