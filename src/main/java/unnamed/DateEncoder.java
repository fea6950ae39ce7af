/*
 * A shared encoder writes a java.util.Date as its getTime milliseconds through writeObject, and
 * DateDecoder reads that number back. A value that is not a Date throws ClassCastException.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

/** Writes a date field as its milliseconds. */
public final class DateEncoder implements TypeEncoder {
    private static final DateEncoder INSTANCE = new DateEncoder();

    public static DateEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        out.writeObject(((java.util.Date) value).getTime());
    }
}
