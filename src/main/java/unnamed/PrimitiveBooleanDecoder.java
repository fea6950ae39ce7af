/*
 * Decodes a boolean field by reading one object from the stream.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** Reads a boolean field (PrimitiveBooleanEncoder). */
public final class PrimitiveBooleanDecoder implements TypeDecoder {
    private static final PrimitiveBooleanDecoder INSTANCE = new PrimitiveBooleanDecoder();

    public static PrimitiveBooleanDecoder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        // Returns what readObject yields, undoing the encoder's writeObject of a Boolean.
        return in.readObject();
    }
}
