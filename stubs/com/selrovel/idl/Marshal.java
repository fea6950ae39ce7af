// Stand-in for the RPC runtime's serializer (outside code): a model that is filled field by field,
// by the FieldId number of each field.
package com.selrovel.idl;

public interface Marshal {
    void decode(int index, Object value);
}
