/*
 * Decodes a value through the reader's tagged readObject, so a boolean tag yields a Boolean and a
 * null tag yields null.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** Reads a boolean field (BooleanEncoder). */
public final class BooleanDecoder implements TypeDecoder {
    /**
     * One shared instance; the decoder keeps no state.
     */
    private static final BooleanDecoder INSTANCE = new BooleanDecoder();

    public static BooleanDecoder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        return in.readObject();
    }
}
