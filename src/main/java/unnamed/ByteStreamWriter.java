/*
 * Collects bytes in a growing buffer; writeObject writes a var-int tag and then the value, and
 * toByteArray returns everything written so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes obuf values: unsigned var-ints, length-prefixed bytes and strings, and tagged objects
 * (see ByteStreamReader.readObject); numbers of fixed size big-endian.
 */
public class ByteStreamWriter {
    /**
     * Each tag value is matched by ByteStreamReader.readObject, so changing or reusing a number
     * breaks streams that were already written.
     */
    static final int TAG_NULL = 0;
    static final int TAG_LONG = 1;
    static final int TAG_INT = 2;
    static final int TAG_BOOLEAN = 3;
    static final int TAG_DOUBLE = 4;
    static final int TAG_STRING = 5;
    static final int TAG_BYTES = 6;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeVarInt(long value) {
        // Writes 7 bits per byte with the high bit set while bits remain: 300 gives 0xAC then
        // 0x02. The unsigned shift ends the loop for negative values after 10 bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeBytes(byte[] bytes) {
        writeVarInt(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public void writeString(String value) {
        writeBytes(value.getBytes(StandardCharsets.UTF_8));
    }

    /** A value with its type tag: null, Long, Integer, Boolean, Double, String or byte[]. */
    public void writeObject(Object value) {
        if (value == null) {
            writeVarInt(TAG_NULL);
        } else if (value instanceof Long) {
            writeVarInt(TAG_LONG);
            writeFixed((Long) value, 8);
        } else if (value instanceof Integer) {
            writeVarInt(TAG_INT);
            // Only the low 4 bytes are written, so -1 becomes FF FF FF FF and the reader's getInt
            // restores -1.
            writeFixed(Integer.toUnsignedLong((Integer) value), 4);
        } else if (value instanceof Boolean) {
            writeVarInt(TAG_BOOLEAN);
            writeVarInt((Boolean) value ? 1 : 0);
        } else if (value instanceof Double) {
            writeVarInt(TAG_DOUBLE);
            // The raw bits are kept, so the reader's getDouble gets back the exact value, NaN
            // included.
            writeFixed(Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof String) {
            writeVarInt(TAG_STRING);
            writeString((String) value);
        } else if (value instanceof byte[]) {
            writeVarInt(TAG_BYTES);
            writeBytes((byte[]) value);
        } else {
            // Types without a tag throw rather than writing something the reader cannot parse.
            throw new IllegalArgumentException("no obuf tag for " + value.getClass().getName());
        }
    }

    /** The value's low bytes, big-endian (as ByteStreamReader's buffer reads them). */
    private void writeFixed(long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            // write keeps only the low 8 bits of each shifted value: 258 over 4 bytes gives 00 00
            // 01 02.
            out.write((int) (value >>> (8 * i)));
        }
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
