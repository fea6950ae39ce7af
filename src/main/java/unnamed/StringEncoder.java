/*
 * Writes a string field with ByteStreamWriter.writeString through one shared instance, which
 * encoder, instance and getInstance all return. encode casts its value to String, so a non-string
 * value throws ClassCastException.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a string field. */
public final class StringEncoder implements TypeEncoder {
    private static final StringEncoder INSTANCE = new StringEncoder();

    public static TypeEncoder encoder() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        out.writeString((String) value);
    }

    public static TypeEncoder instance() {
        return INSTANCE;
    }

    public static TypeEncoder getInstance() {
        return INSTANCE;
    }
}
