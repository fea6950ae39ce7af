// Stand-in for the obuf serialization library (outside code): writes one value to a byte stream.
package com.alibaba.obuf.android.serialization;

import unnamed.ByteStreamWriter;

public interface TypeEncoder {
    void encode(ByteStreamWriter out, Object value);
}
