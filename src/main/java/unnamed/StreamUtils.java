package unnamed;

import com.alibaba.doraemon.utils.Preconditions;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

    /**
     * Reads len bytes of data from the input stream into an array of bytes. An
     * attempt is made to read as many as len bytes, but a smaller number may be
     * read. The number of bytes actually read is returned as an integer. This
     * method blocks until input data is available, end of file is detected, or
     * an exception is thrown.
     *
     * @param in the stream from which the data is read.
     * @param buff the buffer into which the data is read.
     * @param off the offset
     * @param len the length
     * @return the total number of bytes read into the buffer
     * @throws IOException if an I/O error occurs.
     */
    public static int readFully(final InputStream in, final byte[] buff, final int off, final int len)
        throws IOException {
        Preconditions.checkNotNull(in);
        Preconditions.checkNotNull(buff);
        // Null stream or buffer and negative len are rejected before any read. len 0 returns 0
        // without reading.
        if (len < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        int total = 0;
        // A single read may return fewer bytes, so this loops until len is reached. For example,
        // len 10 read as 4 then 6 gives 10. End of stream stops early, so a result below len means
        // the stream ran out.
        while (total < len) {
            int result = in.read(buff, off + total, len - total);
            if (result == -1) {
                break;
            }
            total += result;
        }
        return total;
    }

    /** To prevent instances */
    private StreamUtils() {}

    /** Reads the stream to its end and closes it. */
    public static byte[] readBytes(final InputStream in) throws IOException {
        try (InputStream stream = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buff = new byte[8192];
            int n;
            while ((n = stream.read(buff)) != -1) {
                out.write(buff, 0, n);
            }
            return out.toByteArray();
        }
    }
}
