// Stand-in for the obuf serialization library (outside code): a model's scheme, its fields by
// index, read and written as a struct (unnamed.StructDecoder, unnamed.StructEncoder).
package com.alibaba.obuf.android.scheme;

import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

import unnamed.ByteStreamReader;
import unnamed.ByteStreamWriter;
import unnamed.FieldInfo;
import unnamed.StructDecoder;
import unnamed.StructEncoder;

public abstract class BaseScheme implements Scheme {
    public abstract FieldInfo[] getFieldInfos();

    public abstract Object newInstance();

    /** Reads the fields of the model that the struct decoder makes, with one decoder a field. */
    public abstract void decodeFields(TypeDecoder codecContext, boolean isFullName);

    /** Writes the fields of the model that the struct encoder holds, with one encoder a field. */
    public abstract void encodeFields(TypeEncoder codecContext);

    public abstract byte[] getSchemaBytes();

    public abstract Object getFieldValue(Object message, int index);

    public abstract void setFieldValue(Object message, int index, Object value);

    @Override
    public TypeDecoder decoder(boolean isFullName) {
        return new StructDecoder(this, isFullName);
    }

    @Override
    public TypeEncoder encoder() {
        return new StructEncoder(this);
    }

    /** The model as bytes. */
    public byte[] encode(Object message) {
        ByteStreamWriter out = new ByteStreamWriter();
        encoder().encode(out, message);
        return out.toByteArray();
    }

    /** A model read back from its bytes. */
    public Object decode(byte[] bytes) {
        return decoder(false).decode(new ByteStreamReader(bytes));
    }

    /** The scheme of a model class, built by the builder on first use (AbstractScheme.schemeFor). */
    public static Scheme obtain(Class<?> type, Scheme.Builder builder) {
        return AbstractScheme.schemeFor(type, builder);
    }

    public static Scheme getOrCreateScheme(Class<?> type, Scheme.Builder builder) {
        return obtain(type, builder);
    }

    /** The scheme of a model class that no scheme file writes out: its public fields (unnamed.ReflectiveScheme). */
    public static Scheme find(Class<?> type) {
        return obtain(type, () -> new unnamed.ReflectiveScheme(type));
    }

    public static Scheme getScheme(Class<?> type) {
        return find(type);
    }
}
