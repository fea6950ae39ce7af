// Stand-in for the base framework's byte buffer pool (outside code): buffers handed back are kept
// and handed out again to a request they are large enough for.
package com.alibaba.doraemon.utils;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class ByteArrayPool {
    private static final ArrayDeque<byte[]> POOL = new ArrayDeque<>();

    private ByteArrayPool() {
    }

    public static synchronized byte[] getBuf(int size) {
        for (Iterator<byte[]> it = POOL.iterator(); it.hasNext(); ) {
            byte[] buf = it.next();
            if (buf.length >= size) {
                it.remove();
                return buf;
            }
        }
        return new byte[size];
    }

    public static synchronized void returnBuf(byte[] buf) {
        if (buf != null) {
            POOL.push(buf);
        }
    }
}
