/*
 * Holds a big-endian ByteBuffer over the array and reads each value at the current position;
 * readObject dispatches on a var-int tag to the fixed-size, var-int or length-prefixed reads.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads big-endian values from a byte array: a tag before each element (negative for a missing
 * one), then the element.
 */
public class ByteStreamReader {
    /**
     * Each read moves the position forward, so values must be read in the order they were written;
     * reading past the end throws BufferUnderflowException.
     */
    private final ByteBuffer buffer;

    public ByteStreamReader(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    public int readTag() {
        return buffer.getInt();
    }

    public int nextInt() {
        return buffer.getInt();
    }

    public double readDouble() {
        return buffer.getDouble();
    }

    /** An unsigned var-int (ByteStreamWriter.writeVarInt). */
    public long readVarInt() {
        long value = 0;
        int shift = 0;
        while (true) {
            // Each byte gives 7 low bits, least significant group first, and a set high bit means
            // more bytes follow: 0xAC 0x02 gives 44 + (2 << 7) = 300.
            int b = buffer.get() & 0xFF;
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
            shift += 7;
        }
    }

    /** Bytes after their length (ByteStreamWriter.writeBytes). */
    public byte[] readBytes() {
        int length = (int) readVarInt();
        // The length was cast to int, so a large var-int can come out negative; either case throws
        // before any array is allocated.
        if (length < 0 || length > buffer.remaining()) {
            throw new IllegalStateException("obuf stream ends inside a value of " + length + " bytes");
        }
        byte[] value = new byte[length];
        buffer.get(value);
        return value;
    }

    public String readString() {
        return new String(readBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A value after its type tag (ByteStreamWriter.writeObject). */
    public Object readObject() {
        // The tags are the writer's constants, so both classes must keep the same numbers; an
        // unknown tag throws.
        int tag = (int) readVarInt();
        switch (tag) {
            case ByteStreamWriter.TAG_NULL:
                return null;
            case ByteStreamWriter.TAG_LONG:
                return buffer.getLong();
            case ByteStreamWriter.TAG_INT:
                return buffer.getInt();
            case ByteStreamWriter.TAG_BOOLEAN:
                // The boolean is a var-int, and any value other than 0 reads as true.
                return readVarInt() != 0;
            case ByteStreamWriter.TAG_DOUBLE:
                return buffer.getDouble();
            case ByteStreamWriter.TAG_STRING:
                return readString();
            case ByteStreamWriter.TAG_BYTES:
                return readBytes();
            default:
                throw new IllegalStateException("unknown obuf tag " + tag);
        }
    }
}
