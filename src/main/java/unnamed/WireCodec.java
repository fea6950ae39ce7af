/*
 * Builds typed models from plain decoded values such as Long, byte[], List and Map. read starts
 * convert with the class as both the raw and the generic type. convert recurses through Marshal
 * models and list elements, narrows Long to int and UTF-8 bytes to String, and returns any other
 * value unchanged.
 */
package unnamed;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a read wire value into a model: a model travels as a map from its fields' FieldId numbers
 * to their values, and each value is handed to the model's decode in the type of its field.
 */
public final class WireCodec {
    private WireCodec() {
    }

    public static Object read(Class<?> type, Object value) throws ReflectiveOperationException {
        return convert(type, type, value);
    }

    private static Object convert(Class<?> type, Type generic, Object value) throws ReflectiveOperationException {
        if (value == null) {
            return null;
        }
        if (Marshal.class.isAssignableFrom(type) && value instanceof Map) {
            // The type needs a no-argument constructor; a failure to create the instance
            // propagates as ReflectiveOperationException.
            Marshal model = (Marshal) type.getDeclaredConstructor().newInstance();
            Map<?, ?> fields = (Map<?, ?>) value;
            // getFields yields only public fields, including inherited ones; decode is skipped for
            // fields without FieldId and for ids that have no key in the map.
            for (Field field : type.getFields()) {
                FieldId id = field.getAnnotation(FieldId.class);
                // Keys are looked up as Long: FieldId 3 finds the key 3L, not Integer 3.
                if (id != null && fields.containsKey((long) id.value())) {
                    model.decode(id.value(), convert(field.getType(), field.getGenericType(), fields.get((long) id.value())));
                }
            }
            return model;
        }
        if (List.class.isAssignableFrom(type) && value instanceof List) {
            // For a raw List or a non-class element type the element class is Object, so the
            // elements come back unchanged.
            Type item = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> itemClass = item instanceof Class ? (Class<?>) item : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(itemClass, item, element));
            }
            return list;
        }
        if ((type == Integer.class || type == int.class) && value instanceof Long) {
            // intValue keeps the low 32 bits: 4294967297L becomes 1.
            return ((Long) value).intValue();
        }
        if ((type == String.class) && value instanceof byte[]) {
            return new String((byte[]) value, java.nio.charset.StandardCharsets.UTF_8);
        }
        // Anything else, such as a Map for a non-Marshal type or a Long for a long field, passes
        // through as read.
        return value;
    }
}
