/*
 * A stateless decoder that reads the next object from the stream and narrows it to an int;
 * getInstance and instance return the same object.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** Reads an int field (IntEncoderFactory). */
public final class IntDecoderFactory implements TypeDecoder {
    private static final IntDecoderFactory INSTANCE = new IntDecoderFactory();

    public static IntDecoderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        // A value that is not a Number throws ClassCastException.
        return ((Number) in.readObject()).intValue();
    }

    public static IntDecoderFactory instance() {
        return INSTANCE;
    }
}
