package com.alibaba.android.avbase.powermsg.nano;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The power-message channel's system business message (type 102): a map of counters such as
 * "dig" (likes). Its wire form here: a count, then for each entry the key's length, the key's UTF-8
 * bytes and the value, all big-endian ints and longs.
 */
public final class SysBizV1 {
    private SysBizV1() {
    }

    public static final class Message {
        public Map<String, Long> map;

        public static Message parseFrom(byte[] data) throws java.io.IOException {
            try {
                ByteBuffer buffer = ByteBuffer.wrap(data);
                int count = buffer.getInt();
                if (count < 0 || count > data.length) {
                    throw new java.io.IOException("bad count " + count);
                }
                Message message = new Message();
                message.map = new HashMap<>();
                for (int i = 0; i < count; i++) {
                    int length = buffer.getInt();
                    if (length < 0 || length > buffer.remaining()) {
                        throw new java.io.IOException("bad key length " + length);
                    }
                    byte[] key = new byte[length];
                    buffer.get(key);
                    message.map.put(new String(key, StandardCharsets.UTF_8), buffer.getLong());
                }
                return message;
            } catch (RuntimeException e) {
                throw new java.io.IOException("not a SysBizV1 message", e);
            }
        }
    }
}
