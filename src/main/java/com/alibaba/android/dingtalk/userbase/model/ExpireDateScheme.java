/*
 * Maps ExpireDate to the obuf field machinery by index: getFields declares index 0, and
 * getFieldValue and setFieldValue read and write that same index, so the three must change
 * together. newInstance supplies a fresh ExpireDate for decoding.
 */
package com.alibaba.android.dingtalk.userbase.model;

import com.alibaba.obuf.android.scheme.AbstractScheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

import unnamed.DecoderContext;
import unnamed.EncoderContext;
import unnamed.FieldInfo;
import unnamed.ObjectReader;
import unnamed.PrimitiveLongEncoder;
import unnamed.SchemeSerializer;

/** The obuf scheme of a title's expiry date: its one field, the time (a long). */
public class ExpireDateScheme extends AbstractScheme {
    @Override
    public FieldInfo[] getFields() {
        // The index set here must match the index that getFieldValue and setFieldValue test.
        FieldInfo time = new FieldInfo();
        time.index = 0;
        time.name = "time";
        time.nameBytes = time.name.getBytes();
        // Long.TYPE is the primitive long class, matching ExpireDate.time being a long rather than
        // a Long.
        time.type = Long.TYPE;
        return new FieldInfo[]{time};
    }

    /**
     * The array holds one reader, matching the one field that getFields declares.
     */
    @Override
    public void decode(TypeDecoder typeDecoder, boolean isFullName) {
        ((DecoderContext) typeDecoder).decodeFields(new TypeDecoder[]{ObjectReader.getInstance()}, this);
    }

    @Override
    public void encode(TypeEncoder typeEncoder) {
        ((EncoderContext) typeEncoder).encodeFields(new TypeEncoder[]{PrimitiveLongEncoder.getInstance()}, this);
    }

    @Override
    public byte[] toBytes() {
        return SchemeSerializer.serialize(this);
    }

    @Override
    public Object newInstance() {
        return new UserProfileObject.UserTitleConfig.ExpireDate();
    }

    @Override
    public Object getFieldValue(Object message, int index) {
        // Any index other than 0 yields null, and the long time comes back boxed as a Long.
        return index == 0 ? ((UserProfileObject.UserTitleConfig.ExpireDate) message).time : null;
    }

    @Override
    public void setFieldValue(Object message, int index, Object value) {
        // Other indexes are ignored, and the Long value is unboxed, so a null value throws
        // NullPointerException.
        if (index == 0) {
            ((UserProfileObject.UserTitleConfig.ExpireDate) message).time = (Long) value;
        }
    }
}
