package unnamed;

import com.alibaba.obuf.android.scheme.BaseScheme;
import com.alibaba.obuf.android.serialization.TypeEncoder;

/** What a scheme's encode is handed: it writes the struct's fields with one encoder a field. */
public interface EncoderContext {
    void encodeFields(TypeEncoder[] encoders, BaseScheme scheme);

    default void writeFields(com.alibaba.obuf.android.serialization.TypeEncoder[] encoders, BaseScheme scheme) {
        encodeFields(encoders, scheme);
    }
}
