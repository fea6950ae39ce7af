/*
 * Holds a key record that the IDL marshaller decodes field by field; decode stores each value in
 * the field whose FieldId matches the id.
 */
package com.alibaba.android.dingtalkim.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** An end-to-end encryption key that the server hands out: its id, version, algorithm and key bytes. */
public class EncryptionModel implements Marshal {
    @FieldId(1)
    public String keyId;

    @FieldId(2)
    public Long version;

    @FieldId(3)
    public String algorithm;

    @FieldId(4)
    public byte[] key;

    @Override
    public void decode(int fieldId, Object value) {
        // Each cast expects the id's declared type, so a value of another type throws
        // ClassCastException; unknown ids are ignored.
        switch (fieldId) {
            case 1:
                keyId = (String) value;
                break;
            case 2:
                version = (Long) value;
                break;
            case 3:
                algorithm = (String) value;
                break;
            case 4:
                key = (byte[]) value;
                break;
            default:
                break;
        }
    }
}
