// Stand-in for the obuf serialization library (outside code): the scheme of a field typed only as
// an interface such as Serializable, written with Java's own serialization.
package com.alibaba.obuf.android.scheme;

import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GenericScheme implements Scheme {
    private GenericScheme() {
    }

    public static GenericScheme forType(Class<? extends Serializable> type) {
        return new GenericScheme();
    }

    @Override
    public TypeDecoder decoder(boolean isFullName) {
        return in -> {
            try (ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(in.readBytes()))) {
                return stream.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("obuf: unreadable serialized field", e);
            }
        };
    }

    @Override
    public TypeEncoder encoder() {
        return (out, value) -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream stream = new ObjectOutputStream(bytes)) {
                stream.writeObject(value);
            } catch (IOException e) {
                throw new IllegalStateException("obuf: unserializable field " + value.getClass().getName(), e);
            }
            out.writeBytes(bytes.toByteArray());
        };
    }
}
