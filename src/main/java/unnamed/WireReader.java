/*
 * Decodes one msgpack value per read call by its first byte and recurses for arrays and maps, so a
 * whole nested value is consumed. Integers of every width come back as Long and floats as Double.
 * readByte and read are used on their own, while each getShort, getInt, getLong, getFloat and
 * getDouble is followed by advance(), and every multi-byte read keeps that order.
 */
package unnamed;

import com.selrovel.idl.msgpacklite.unpacker.Input;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads one msgpack value from the input: nil, booleans, integers (as Long), floats (as Double),
 * strings, binaries (as byte[]), arrays (as List) and maps (as Map).
 */
public class WireReader {
    private final Input input;

    public WireReader(Input input) {
        this.input = input;
    }

    public Object read() throws IOException {
        int type = input.readByte() & 0xff;
        // Positive fixint is the value itself: 0x2a gives 42.
        if (type <= 0x7f) {
            return (long) type;
        }
        if (type >= 0xe0) {
            // Negative fixint: the byte cast sign-extends, so 0xff gives -1 and 0xe0 gives -32.
            return (long) (byte) type;
        }
        // Fixmap 0x80 to 0x8f holds its pair count in the low nibble: 0x82 gives two entries.
        if ((type & 0xf0) == 0x80) {
            return readMap(type & 0x0f);
        }
        if ((type & 0xf0) == 0x90) {
            return readArray(type & 0x0f);
        }
        // The 0xe0 mask covers 0xa0 to 0xbf, and the low five bits are the byte length: 0xa3 reads
        // 3 bytes.
        if ((type & 0xe0) == 0xa0) {
            return readString(type & 0x1f);
        }
        switch (type) {
            case 0xc0:
                return null;
            case 0xc2:
                return Boolean.FALSE;
            case 0xc3:
                return Boolean.TRUE;
            case 0xc4:
                return readBytes(uint8());
            case 0xc5:
                return readBytes(uint16());
            case 0xc6:
                return readBytes(int32());
            case 0xca: {
                float value = input.getFloat();
                input.advance();
                // The float is widened to double, so 0.1f comes back as 0.10000000149011612.
                return (double) value;
            }
            case 0xcb: {
                double value = input.getDouble();
                input.advance();
                return value;
            }
            case 0xcc:
                return (long) uint8();
            case 0xcd:
                return (long) uint16();
            case 0xce:
                // Masking reads the 32 bits as unsigned: a stored 0xffffffff that getInt gives as
                // -1 becomes 4294967295.
                return int32() & 0xffffffffL;
            case 0xcf:
            // uint64 and int64 share one path, so a uint64 above Long.MAX_VALUE comes back
            // negative: 2^64 - 1 gives -1.
            case 0xd3: {
                long value = input.getLong();
                input.advance();
                return value;
            }
            case 0xd0:
                return (long) input.readByte();
            case 0xd1: {
                short value = input.getShort();
                input.advance();
                return (long) value;
            }
            case 0xd2:
                return (long) int32();
            case 0xd9:
                return readString(uint8());
            case 0xda:
                return readString(uint16());
            case 0xdb:
                return readString(int32());
            case 0xdc:
                return readArray(uint16());
            case 0xdd:
                return readArray(int32());
            case 0xde:
                return readMap(uint16());
            case 0xdf:
                return readMap(int32());
            // 0xc1 and the ext and fixext types (0xc7 to 0xc9, 0xd4 to 0xd8) end here and throw,
            // with the byte in hex in the message.
            default:
                throw new IOException("unknown msgpack type 0x" + Integer.toHexString(type));
        }
    }

    private int uint8() throws IOException {
        return input.readByte() & 0xff;
    }

    private int uint16() throws IOException {
        // The mask makes the short unsigned, so lengths from 32768 to 65535 stay positive.
        int value = input.getShort() & 0xffff;
        input.advance();
        return value;
    }

    private int int32() throws IOException {
        int value = input.getInt();
        input.advance();
        return value;
    }

    private byte[] readBytes(int length) throws IOException {
        byte[] bytes = new byte[length];
        input.read(bytes, 0, length);
        return bytes;
    }

    private String readString(int length) throws IOException {
        return new String(readBytes(length), StandardCharsets.UTF_8);
    }

    private List<Object> readArray(int size) throws IOException {
        List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(read());
        }
        return list;
    }

    private Map<Object, Object> readMap(int size) throws IOException {
        // LinkedHashMap keeps wire order; a repeated key keeps its first position and takes the
        // last value.
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            // The key is read before its value, in the order that pairs lie on the wire.
            Object key = read();
            map.put(key, read());
        }
        return map;
    }
}
