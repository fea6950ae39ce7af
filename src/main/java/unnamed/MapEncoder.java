package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.util.Map;

/** Writes a map: its size, then each key and each value after a flag that it is there (MapDecoder). */
public class MapEncoder implements TypeEncoder {
    private final TypeEncoder key;
    private final TypeEncoder value;

    private MapEncoder(TypeEncoder key, TypeEncoder value) {
        this.key = key;
        this.value = value;
    }

    public static MapEncoder of(TypeEncoder key, TypeEncoder value) {
        return new MapEncoder(key, value);
    }

    public static MapEncoder getInstance(TypeEncoder key, TypeEncoder value) {
        return of(key, value);
    }

    @Override
    public void encode(ByteStreamWriter out, Object map) {
        out.writeVarInt(((Map<?, ?>) map).size());
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
            ByteStreamWriter k = new ByteStreamWriter();
            key.encode(k, entry.getKey());
            out.writeBytes(k.toByteArray());
            if (entry.getValue() == null) {
                out.writeVarInt(0);
                continue;
            }
            ByteStreamWriter v = new ByteStreamWriter();
            value.encode(v, entry.getValue());
            out.writeVarInt(1);
            out.writeBytes(v.toByteArray());
        }
    }
}
