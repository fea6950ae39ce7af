package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

/** A decoder that reads a value by its own means (read). */
public abstract class BaseObjectReader implements TypeDecoder {
    public abstract Object read(ByteStreamReader byteStreamReader);

    @Override
    public Object decode(ByteStreamReader in) {
        return read(in);
    }
}
