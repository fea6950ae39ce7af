/*
 * Keeps one instance per component class for a page. Missing instances are created reflectively
 * through a no-argument constructor, and callers can scan the stored instances for publishers or
 * for a capturer by key. All lookups share one HashMap that has no synchronisation.
 */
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
                // A missing entry is built with the no-argument constructor. A class without an
                // accessible one, or whose constructor throws, ends in IllegalArgumentException,
                // and nothing is stored.
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    /** Adds a component made elsewhere, under its class. */
    public void addComponent(Object component) {
        if (component != null) {
            // Entries are keyed by runtime class, so a subclass instance is not found by
            // getComponent with its parent class (that call creates a new parent instance), and a
            // second instance of the same class replaces the first.
            components.put(component.getClass(), component);
        }
    }

    /** The components that publish streams. */
    public java.util.List<BasePublisher> getPublishers() {
        java.util.List<BasePublisher> publishers = new java.util.ArrayList<>();
        for (Object component : components.values()) {
            if (component instanceof BasePublisher) {
                publishers.add((BasePublisher) component);
            }
        }
        return publishers;
    }

    /** The capturer of that publish channel's key, or null. */
    public com.alibaba.android.mozisdk.mozi.client.capture.MoziCapturer getCapturer(String key) {
        for (Object component : components.values()) {
            if (component instanceof com.alibaba.android.mozisdk.mozi.client.capture.MoziCapturer
                    && ((com.alibaba.android.mozisdk.mozi.client.capture.MoziCapturer) component).getCaptureKey().equals(key)) {
                return (com.alibaba.android.mozisdk.mozi.client.capture.MoziCapturer) component;
            }
        }
        return null;
    }
}
