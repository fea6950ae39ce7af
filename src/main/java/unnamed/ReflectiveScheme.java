/*
 * Builds an obuf scheme for a model class by reflection. The class's public non-static fields,
 * sorted by name, become its fields, and each field's index is its position in that sorted order.
 * getFieldInfos, getFieldValue and setFieldValue all use that same index, so encoding and decoding
 * line up only while both sides see the same field set. Codecs are chosen per field from its
 * declared generic type, recursing into list elements, map keys and values, and nested model
 * classes.
 */
package unnamed;

import com.alibaba.obuf.android.scheme.AbstractScheme;
import com.alibaba.obuf.android.scheme.BaseScheme;
import com.alibaba.obuf.android.scheme.GenericScheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The scheme of a profile part whose scheme the profile schemes name but no file writes out: the
 * model's public fields in alphabetical order, each with the codec of its type.
 */
public class ReflectiveScheme extends BaseScheme {
    private final Class<?> type;
    private final Field[] fields;

    public ReflectiveScheme(Class<?> type) {
        this.type = type;
        List<Field> list = new ArrayList<>();
        // getFields includes inherited public fields, so superclass fields take part too; static
        // ones are dropped.
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                list.add(field);
            }
        }
        // Sorting by name makes the order independent of reflection's unspecified order. Adding a
        // field shifts the index of every field that sorts after it.
        list.sort(Comparator.comparing(Field::getName));
        fields = list.toArray(new Field[0]);
    }

    @Override
    public FieldInfo[] getFieldInfos() {
        FieldInfo[] infos = new FieldInfo[fields.length];
        for (int i = 0; i < fields.length; i++) {
            infos[i] = new FieldInfo();
            infos[i].index = i;
            infos[i].name = fields[i].getName();
            infos[i].nameBytes = fields[i].getName().getBytes();
            infos[i].type = fields[i].getGenericType();
        }
        return infos;
    }

    @Override
    public Object newInstance() {
        try {
            // The model needs a no-argument constructor; a missing or failing one surfaces as an
            // IllegalStateException.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("obuf: no model of " + type.getName(), e);
        }
    }

    @Override
    public void decodeFields(TypeDecoder codecContext, boolean isFullName) {
        // Decoders are built anew on each call, in field order, so decoders[i] serves field i.
        TypeDecoder[] decoders = new TypeDecoder[fields.length];
        for (int i = 0; i < fields.length; i++) {
            decoders[i] = decoderOf(fields[i].getGenericType(), isFullName);
        }
        ((DecoderContext) codecContext).decodeFields(decoders, this);
    }

    @Override
    public void encodeFields(TypeEncoder codecContext) {
        TypeEncoder[] encoders = new TypeEncoder[fields.length];
        for (int i = 0; i < fields.length; i++) {
            encoders[i] = encoderOf(fields[i].getGenericType());
        }
        ((EncoderContext) codecContext).encodeFields(encoders, this);
    }

    @Override
    public byte[] getSchemaBytes() {
        return SchemeSerializer.serialize(this);
    }

    @Override
    public Object getFieldValue(Object message, int index) {
        try {
            // An index past the known fields reads as null instead of throwing.
            return index < fields.length ? fields[index].get(message) : null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setFieldValue(Object message, int index, Object value) {
        // Unknown indexes are ignored, and a null is never written into a primitive field, which
        // keeps its current value. For example, a null for an int field leaves it at 0 on a
        // freshly created model.
        if (index >= fields.length || (value == null && fields[index].getType().isPrimitive())) {
            return;
        }
        try {
            fields[index].set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> raw(Type t) {
        // Strips type arguments, so List<String> gives List. A type that is neither a Class nor a
        // ParameterizedType, such as a type variable, fails the cast.
        return t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : (Class<?>) t;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static TypeDecoder decoderOf(Type t, boolean isFullName) {
        Class<?> c = raw(t);
        if (c == String.class) return StringCodec.getInstance();
        if (c == int.class || c == Integer.class) return IntDecoderFactory.getInstance();
        if (c == long.class || c == Long.class) return LongDecoder.getInstance();
        if (c == boolean.class || c == Boolean.class) return BooleanDecoder.getInstance();
        if (c == double.class || c == Double.class) return DoubleDecoderFactory.instance();
        if (c == Date.class) return DateDecoder.getInstance();
        // Enum decoders are bound to the enum's class, while the encoder side uses one shared enum
        // encoder.
        if (c.isEnum()) return EnumDecoder.of((Class) c);
        Type[] args = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments() : null;
        // Only parameterized lists and maps get element codecs; a raw List falls through to the
        // interface case. For example, Map<String, List<Long>> gives a MapDecoder built from the
        // string codec and a ListDecoder of the long decoder.
        if (List.class.isAssignableFrom(c) && args != null) return new ListDecoder(decoderOf(args[0], isFullName));
        if (Map.class.isAssignableFrom(c) && args != null) {
            return new MapDecoder(decoderOf(args[0], isFullName), decoderOf(args[1], isFullName));
        }
        // Interface and Object fields fall back to the generic Serializable scheme, since there is
        // no concrete class to reflect on.
        if (c.isInterface() || c == Object.class) return GenericScheme.forType((Class) Serializable.class).decoder(isFullName);
        // Any other class gets its scheme from schemeFor, which is handed a ReflectiveScheme
        // factory; nested models therefore recurse through this class.
        return AbstractScheme.schemeFor(c, () -> new ReflectiveScheme(c)).decoder(isFullName);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static TypeEncoder encoderOf(Type t) {
        Class<?> c = raw(t);
        // Mirrors decoderOf case by case. Both must pick matching codecs for each type, or encoded
        // data will not decode back.
        if (c == String.class) return StringEncoder.getInstance();
        if (c == int.class || c == Integer.class) return IntEncoderFactory.getInstance();
        if (c == long.class || c == Long.class) return LongEncoder.getInstance();
        if (c == boolean.class || c == Boolean.class) return BooleanEncoder.getInstance();
        if (c == double.class || c == Double.class) return DoubleEncoderFactory.instance();
        if (c == Date.class) return DateEncoder.getInstance();
        if (c.isEnum()) return EnumEncoder.instance();
        Type[] args = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments() : null;
        if (List.class.isAssignableFrom(c) && args != null) return ListEncoder.of(encoderOf(args[0]));
        if (Map.class.isAssignableFrom(c) && args != null) return MapEncoder.of(encoderOf(args[0]), encoderOf(args[1]));
        if (c.isInterface() || c == Object.class) return GenericScheme.forType((Class) Serializable.class).encoder();
        return AbstractScheme.schemeFor(c, () -> new ReflectiveScheme(c)).encoder();
    }
}
