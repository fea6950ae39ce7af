/*
 * Appends values in call order to an in-memory byte array in DataOutputStream's big-endian layout:
 * a byte takes 1 byte, a float the 4 bytes of its IEEE 754 bits, and a long 8 bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes values big-endian into a byte array.
 */
public class ValueWriter {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public void writeByte(byte value) {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            // Writing into a ByteArrayOutputStream does not fail in practice, so the checked
            // exception is rethrown unchecked and callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    public void writeFloat(float value) {
        try {
            out.writeFloat(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns a copy of everything written so far; for example, writeByte then writeLong gives 9
     * bytes, and later writes don't change the returned array.
     */
    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    public void writeLong(long value) {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
