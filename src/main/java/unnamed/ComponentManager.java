package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The components of a page, one of each class, made on first use. */
public class ComponentManager {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public <T> T getComponent(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
