package unnamed;

import com.alibaba.obuf.android.scheme.BaseScheme;
import com.alibaba.obuf.android.serialization.TypeEncoder;

/**
 * Writes a model as a struct: each field that is not null as its index plus one and its bytes
 * (so a reader can skip a field it does not know), then 0.
 */
public class StructEncoder implements TypeEncoder, EncoderContext {
    private final BaseScheme scheme;
    private ByteStreamWriter out;
    private Object message;

    public StructEncoder(BaseScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public void encode(ByteStreamWriter out, Object value) {
        ByteStreamWriter previousOut = this.out;
        Object previousMessage = this.message;
        this.out = out;
        this.message = value;
        try {
            scheme.encodeFields(this);
        } finally {
            this.out = previousOut;
            this.message = previousMessage;
        }
    }

    public void encodeSubFields(TypeEncoder[] encoders, BaseScheme scheme) {
        for (int index = 0; index < encoders.length; index++) {
            Object value = scheme.getFieldValue(message, index);
            if (value == null) {
                continue;
            }
            ByteStreamWriter field = new ByteStreamWriter();
            encoders[index].encode(field, value);
            out.writeVarInt(index + 1);
            out.writeBytes(field.toByteArray());
        }
        out.writeVarInt(0);
    }

    @Override
    public void encodeFields(TypeEncoder[] encoders, BaseScheme scheme) {
        encodeSubFields(encoders, scheme);
    }
}
