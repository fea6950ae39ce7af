// Stand-in for the obuf serialization library (outside code): reads one value from a byte stream.
package com.alibaba.obuf.android.serialization;

import unnamed.ByteStreamReader;

public interface TypeDecoder {
    Object decode(ByteStreamReader in);
}
