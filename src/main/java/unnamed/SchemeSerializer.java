package unnamed;

import com.alibaba.obuf.android.scheme.BaseScheme;

/** A scheme's description as bytes: its field count, then each field's index, name and type. */
public final class SchemeSerializer {
    private SchemeSerializer() {
    }

    public static byte[] serialize(BaseScheme scheme) {
        FieldInfo[] fields = scheme.getFieldInfos();
        ByteStreamWriter out = new ByteStreamWriter();
        out.writeVarInt(fields.length);
        for (FieldInfo field : fields) {
            out.writeVarInt(field.index);
            out.writeBytes(field.nameBytes);
            out.writeString(field.type.getTypeName());
        }
        return out.toByteArray();
    }

    public static byte[] toBytes(BaseScheme scheme) {
        return serialize(scheme);
    }
}
