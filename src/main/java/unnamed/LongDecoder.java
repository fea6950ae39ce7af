/*
 * A shared decoder reads the next object from the stream and returns it as a long. The object must
 * be a Number, or the cast fails.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** Reads a long field (LongEncoder, LongObjectEncoder, PrimitiveLongEncoder). */
public final class LongDecoder implements TypeDecoder {
    private static final LongDecoder INSTANCE = new LongDecoder();

    public static LongDecoder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        // A narrower number, such as an Integer, is widened through longValue.
        return ((Number) in.readObject()).longValue();
    }
}
