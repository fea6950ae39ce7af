package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** Reads a date field as the milliseconds that DateEncoder wrote. */
public final class DateDecoder implements TypeDecoder {
    private static final DateDecoder INSTANCE = new DateDecoder();

    public static DateDecoder getInstance() {
        return INSTANCE;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        return new java.util.Date(((Number) in.readObject()).longValue());
    }
}
