package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.util.ArrayList;
import java.util.List;

/** Reads a list that ListEncoder wrote: its size, then each element (or none for a null one). */
public class ListDecoder implements TypeDecoder {
    private final TypeDecoder element;

    public ListDecoder(TypeDecoder element) {
        this.element = element;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        int size = (int) in.readVarInt();
        List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(in.readVarInt() == 0 ? null : element.decode(new ByteStreamReader(in.readBytes())));
        }
        return list;
    }
}
