/*
 * Encodes any enum value as its constant name string, through one shared stateless instance.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes an enum field as its name. */
public final class EnumEncoder implements TypeEncoder {
    private static final EnumEncoder INSTANCE = new EnumEncoder();

    public static EnumEncoder instance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        // Writes name(), not toString(), so an overridden toString cannot break the decoder's
        // valueOf lookup.
        out.writeString(((Enum<?>) value).name());
    }
}
