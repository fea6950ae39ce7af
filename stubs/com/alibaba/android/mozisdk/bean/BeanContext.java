// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.bean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The engine's objects that others look up by type (the meeting activity, ...). */
public final class BeanContext {
    private static final Map<Class<?>, Object> BEANS = new ConcurrentHashMap<>();

    private BeanContext() {
    }

    public static <T> void register(Class<T> type, T bean) {
        if (bean == null) {
            BEANS.remove(type);
        } else {
            BEANS.put(type, bean);
        }
    }

    /** The object registered under that type, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getBean(Class<T> type) {
        return (T) BEANS.get(type);
    }

    private static final BeanContext INSTANCE = new BeanContext();

    /** The engine's bean context (its beans are the static ones above). */
    public static BeanContext getInstance() {
        return INSTANCE;
    }
}
