/*
 * A stateless singleton TypeDecoder that reads the next object from the stream and widens it to a
 * double.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** Reads a double field (DoubleEncoderFactory). */
public final class DoubleDecoderFactory implements TypeDecoder {
    private static final DoubleDecoderFactory INSTANCE = new DoubleDecoderFactory();

    public static DoubleDecoderFactory instance() {
        return INSTANCE;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        // The cast accepts any Number, so another numeric type still decodes. A non-number throws
        // ClassCastException.
        return ((Number) in.readObject()).doubleValue();
    }
}
