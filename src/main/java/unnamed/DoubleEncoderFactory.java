/*
 * A stateless singleton TypeEncoder that writes a value to the stream as a double.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a double field with its tag. */
public final class DoubleEncoderFactory implements TypeEncoder {
    private static final DoubleEncoderFactory INSTANCE = new DoubleEncoderFactory();

    public static DoubleEncoderFactory instance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        // Any Number is converted with doubleValue, so an int 3 is written as 3.0. A non-number
        // throws ClassCastException.
        out.writeObject(((Number) value).doubleValue());
    }
}
