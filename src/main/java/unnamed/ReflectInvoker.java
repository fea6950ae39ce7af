package unnamed;

import java.lang.reflect.Field;

/**
 * Reads fields by name through reflection, from a target's class or its superclasses.
 */
public class ReflectInvoker {
    private final Object target;

    private ReflectInvoker(Object target) {
        this.target = target;
    }

    public static ReflectInvoker on(Object target) {
        return new ReflectInvoker(target);
    }

    public Object get() {
        return target;
    }

    /** The named field's value, wrapped; a missing field gives a wrapper of null. */
    public ReflectInvoker field(String name) {
        for (Class<?> type = target == null ? null : target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return new ReflectInvoker(field.get(target));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException | RuntimeException e) {
                return new ReflectInvoker(null);
            }
        }
        return new ReflectInvoker(null);
    }
}
