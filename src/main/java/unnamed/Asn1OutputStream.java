/*
 * Writes one DER tag-length-content triple per call to the wrapped stream, with the tag as a
 * single byte.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes ASN.1 values in DER: the tag, the length, then the content.
 */
public class Asn1OutputStream {
    private final OutputStream out;

    public Asn1OutputStream(OutputStream out) {
        this.out = out;
    }

    public void writeEncoded(int tag, byte[] content) throws IOException {
        out.write(tag);
        int length = content.length;
        // Lengths under 128 take one byte; longer ones take 0x80 OR the count of length bytes,
        // then those bytes big-endian. For example, 300 gives 0x82 0x01 0x2C.
        if (length < 0x80) {
            out.write(length);
        } else {
            int size = 0;
            for (int v = length; v != 0; v >>>= 8) {
                size++;
            }
            out.write(0x80 | size);
            for (int i = size - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.write(content);
    }
}
