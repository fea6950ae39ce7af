package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.util.HashMap;
import java.util.Map;

/** Reads a map that MapEncoder wrote: its size, then each key and value (or none for a null value). */
public class MapDecoder implements TypeDecoder {
    private final TypeDecoder key;
    private final TypeDecoder value;

    public MapDecoder(TypeDecoder key, TypeDecoder value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        int size = (int) in.readVarInt();
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            Object k = key.decode(new ByteStreamReader(in.readBytes()));
            map.put(k, in.readVarInt() == 0 ? null : value.decode(new ByteStreamReader(in.readBytes())));
        }
        return map;
    }
}
