/*
 * Decodes an enum value from the constant name that was stored as a string, with one decoder bound
 * to each enum class.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** Reads an enum field by the name that EnumEncoder wrote. */
public final class EnumDecoder<E extends Enum<E>> implements TypeDecoder {
    private final Class<E> type;

    private EnumDecoder(Class<E> type) {
        this.type = type;
    }

    public static <E extends Enum<E>> EnumDecoder<E> of(Class<E> type) {
        return new EnumDecoder<>(type);
    }

    @Override
    public Object decode(ByteStreamReader in) {
        // The name must match a constant exactly; an unknown or renamed name makes Enum.valueOf
        // throw IllegalArgumentException.
        return Enum.valueOf(type, in.readString());
    }
}
