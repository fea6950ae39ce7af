// Stand-in for the obuf serialization library (outside code): a scheme as a field type, the
// decoder and encoder of its struct, made once per model class by a builder.
package com.alibaba.obuf.android.scheme;

import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

public interface Scheme {
    interface Builder {
        Scheme build();
    }

    TypeDecoder decoder(boolean isFullName);

    TypeEncoder encoder();

    default TypeDecoder getDecoder(boolean isFullName) {
        return decoder(isFullName);
    }

    default TypeEncoder getEncoder() {
        return encoder();
    }
}
