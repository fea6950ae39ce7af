// Stand-in for the RPC runtime's msgpack reader (outside code): the source of bytes that the
// unpacker reads values from.
package com.selrovel.idl.msgpacklite.unpacker;

import java.io.Closeable;
import java.io.IOException;

public interface Input extends Closeable {
    /** Counts the bytes of the value just read as read. */
    void advance();

    byte getByte() throws IOException;

    double getDouble() throws IOException;

    float getFloat() throws IOException;

    int getInt() throws IOException;

    long getLong() throws IOException;

    short getShort() throws IOException;

    int read(byte[] buf, int offset, int length) throws IOException;

    byte readByte() throws IOException;

    int getReadByteCount();

    boolean hasMore();

    void resetReadByteCount();
}
