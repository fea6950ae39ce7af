/*
 * Supplies bytes and big-endian numbers from an InputStream to the msgpack unpacker while counting
 * consumed bytes against a limit. Fixed-size values are read into an 8-byte scratch buffer and
 * stay uncounted until advance adds them and empties the buffer, so callers read a value and then
 * call advance. read and readByte count their bytes at once. hasMore compares that count with the
 * limit set in the constructor.
 */
package unnamed;

import com.selrovel.idl.msgpacklite.unpacker.Input;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class StreamUnpackInput implements Input {
    /**
     * Bytes of the current value held in buffer that have not yet been added to readCount.
     */
    public int bufferedCount;
    public byte[] buffer;
    public ByteBuffer byteBuffer;
    public int readCount;
    public final InputStream stream;
    public int limit;

    public StreamUnpackInput(InputStream is, int maxReadNum) {

        readCount = 0;
        limit = 0;
        this.stream = is;
        this.buffer = new byte[8];
        this.byteBuffer = ByteBuffer.wrap(this.buffer);
        this.bufferedCount = 0;
        this.limit = maxReadNum;
    }

    @Override
    public void advance() {
        this.addReadCount(this.bufferedCount);
        this.bufferedCount = 0;
    }

    /**
     * needLen must not exceed 8, the buffer size; if enough bytes are already buffered it returns
     * at once, which is why a second getInt before advance returns the same value.
     */
    public final void fill(int needLen) throws IOException {
        while (true) {
            if (bufferedCount >= needLen) {
                return;
            }

            // Short reads are topped up by looping; a -1 from the stream ends it with
            // EOFException.
            int length = stream.read(this.buffer, bufferedCount, needLen - bufferedCount);
            if (length >= 0) {
                bufferedCount = bufferedCount + length;
                continue;
            }

            throw new EOFException();
        }
    }

    @Override
    public byte getByte() throws IOException {
        fill(Byte.SIZE / Byte.SIZE);
        return buffer[0];
    }

    @Override
    public double getDouble() throws IOException {
        fill(Double.SIZE / Byte.SIZE);
        // ByteBuffer.wrap defaults to big-endian order, so the eight buffered bytes are read most
        // significant first.
        return byteBuffer.getDouble(0);
    }

    @Override
    public float getFloat() throws IOException {
        fill(Float.SIZE / Byte.SIZE);
        return byteBuffer.getFloat(0);
    }

    @Override
    public int getInt() throws IOException {
        fill(Integer.SIZE / Byte.SIZE);
        return byteBuffer.getInt(0);
    }

    @Override
    public long getLong() throws IOException {
        fill(Long.SIZE / Byte.SIZE);
        return byteBuffer.getLong(0);
    }

    @Override
    public short getShort() throws IOException {
        fill(Short.SIZE / Byte.SIZE);
        return byteBuffer.getShort(0);
    }

    @Override
    public int read(byte[] buf, int offset, int length) throws IOException {
        int pos = offset;
        int rest = length;

        while (rest > 0) {
            int readLen = stream.read(buf, pos, rest);
            // Unlike fill, a zero-length read is also treated as end of stream here.
            if (readLen <= 0) {
                throw new EOFException();
            }

            this.addReadCount(readLen);

            rest -= readLen;
            pos += readLen;
        }
        return length;
    }

    @Override
    public byte readByte() throws IOException {
        int value = this.stream.read();
        if (value < 0) {
            throw new EOFException();
        } else {
            this.incrementReadCount();
            return (byte) value;
        }
    }

    public final void addReadCount(int count) {
        this.readCount += count;
    }

    public final void incrementReadCount() {
        ++this.readCount;
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public int getReadByteCount() {
        return this.readCount;
    }

    @Override
    public boolean hasMore() {
        return this.readCount < this.limit;
    }

    @Override
    public void resetReadByteCount() {
        this.readCount = 0;
    }
}
