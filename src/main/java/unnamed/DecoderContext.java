package unnamed;

import com.alibaba.obuf.android.scheme.BaseScheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;

/** What a scheme's decode is handed: it reads the struct's fields with one decoder a field. */
public interface DecoderContext {
    void decodeFields(TypeDecoder[] decoders, BaseScheme scheme);

    default void readFields(com.alibaba.obuf.android.serialization.TypeDecoder[] decoders, BaseScheme scheme) {
        decodeFields(decoders, scheme);
    }
}
