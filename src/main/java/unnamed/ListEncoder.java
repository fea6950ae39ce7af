/*
 * Writes a list in a length-prefixed form: the element count, then for each element a presence
 * flag and, when present, the element's bytes as one block produced by the element encoder.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.util.List;

/** Writes a list: its size, then each element after a flag that it is there (ListDecoder). */
public class ListEncoder implements TypeEncoder {
    private final TypeEncoder element;

    private ListEncoder(TypeEncoder element) {
        this.element = element;
    }

    public static ListEncoder of(TypeEncoder element) {
        return new ListEncoder(element);
    }

    public static ListEncoder getInstance(TypeEncoder element) {
        return of(element);
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        List<?> list = (List<?>) value;
        out.writeVarInt(list.size());
        for (Object item : list) {
            if (item == null) {
                out.writeVarInt(0);
                continue;
            }
            // Each element is encoded into its own writer first so its bytes can be written as one
            // block. A null element writes only the 0 flag.
            ByteStreamWriter body = new ByteStreamWriter();
            element.encode(body, item);
            out.writeVarInt(1);
            out.writeBytes(body.toByteArray());
        }
    }
}
