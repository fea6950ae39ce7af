/*
 * Decodes a value through the reader's tagged readObject: a Boolean for a boolean tag, null for a
 * null tag.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** Reads a Boolean field (BooleanObjectEncoder). */
public final class BooleanObjectDecoder implements TypeDecoder {
    /**
     * One shared instance, because decoding keeps no state.
     */
    private static final BooleanObjectDecoder INSTANCE = new BooleanObjectDecoder();

    public static BooleanObjectDecoder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        return in.readObject();
    }
}
