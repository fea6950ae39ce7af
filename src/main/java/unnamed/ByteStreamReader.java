package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads big-endian values from a byte array: a tag before each element (negative for a missing
 * one), then the element.
 */
public class ByteStreamReader {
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
}
