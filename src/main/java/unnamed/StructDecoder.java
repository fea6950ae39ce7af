package unnamed;

import com.alibaba.obuf.android.scheme.BaseScheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;

/**
 * Reads a struct that StructEncoder wrote into a new model of the scheme: each field by the decoder
 * at its index; a field beyond the decoders (from a newer scheme) is skipped.
 */
public class StructDecoder implements TypeDecoder, DecoderContext {
    private final BaseScheme scheme;
    /** Whether the scheme's nested schemes are asked for with full names; passed on as given. */
    public final boolean isFullName;
    private ByteStreamReader in;
    private Object message;

    public StructDecoder(BaseScheme scheme, boolean isFullName) {
        this.scheme = scheme;
        this.isFullName = isFullName;
    }

    @Override
    public Object decode(ByteStreamReader in) {
        ByteStreamReader previousIn = this.in;
        Object previousMessage = this.message;
        this.in = in;
        this.message = scheme.newInstance();
        try {
            scheme.decodeFields(this, isFullName);
            return message;
        } finally {
            this.in = previousIn;
            this.message = previousMessage;
        }
    }

    public void decodeSubFields(TypeDecoder[] decoders, BaseScheme scheme) {
        while (true) {
            int key = (int) in.readVarInt();
            if (key == 0) {
                return;
            }
            byte[] body = in.readBytes();
            int index = key - 1;
            if (index < decoders.length) {
                scheme.setFieldValue(message, index, decoders[index].decode(new ByteStreamReader(body)));
            }
        }
    }

    @Override
    public void decodeFields(TypeDecoder[] decoders, BaseScheme scheme) {
        decodeSubFields(decoders, scheme);
    }
}
