// Stand-in for the obuf serialization library (outside code): the other form of a scheme
// (getFields, decode, encode, toBytes), read and written like BaseScheme; schemeFor keeps one
// scheme per model class.
package com.alibaba.obuf.android.scheme;

import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.FieldInfo;

public abstract class AbstractScheme extends BaseScheme {
    private static final Map<Class<?>, Scheme> SCHEMES = new ConcurrentHashMap<>();

    /** The scheme of a model class, built on first use. */
    public static Scheme schemeFor(Class<?> type, Scheme.Builder builder) {
        return SCHEMES.computeIfAbsent(type, key -> builder.build());
    }

    public abstract FieldInfo[] getFields();

    public abstract void decode(TypeDecoder typeDecoder, boolean isFullName);

    public abstract void encode(TypeEncoder typeEncoder);

    public abstract byte[] toBytes();

    @Override
    public FieldInfo[] getFieldInfos() {
        return getFields();
    }

    @Override
    public void decodeFields(TypeDecoder codecContext, boolean isFullName) {
        decode(codecContext, isFullName);
    }

    @Override
    public void encodeFields(TypeEncoder codecContext) {
        encode(codecContext);
    }

    @Override
    public byte[] getSchemaBytes() {
        return toBytes();
    }
}
