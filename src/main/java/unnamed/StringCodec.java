package unnamed;

/** Parses numbers from text, with a fallback. */
public final class StringCodec {
    private StringCodec() {
    }

    /** The number, or the fallback when the text is null or not a number. */
    public static float parseFloat(String text, float fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The obuf decoder of a string field (written by StringEncoder). */
    public static com.alibaba.obuf.android.serialization.TypeDecoder decoder() {
        return ByteStreamReader::readString;
    }

    public static com.alibaba.obuf.android.serialization.TypeDecoder instance() {
        return decoder();
    }

    public static com.alibaba.obuf.android.serialization.TypeDecoder getInstance() {
        return decoder();
    }
}
