package com.alibaba.android.mozisdk.conf.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which class serves each meeting service API; the app's start registers them. */
public final class ConfServiceRegistry {
    private static final Map<Class<?>, Class<?>> SERVICES = new ConcurrentHashMap<>();

    private ConfServiceRegistry() {
    }

    public static <T> void register(Class<T> api, Class<? extends T> implementation) {
        SERVICES.put(api, implementation);
    }

    public static Map<Class<?>, Class<?>> services() {
        return SERVICES;
    }

    private static final java.util.List<Class<? extends unnamed.ConfBehavior>> BEHAVIORS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A behaviour that each meeting binds while it runs. */
    public static void registerBehavior(Class<? extends unnamed.ConfBehavior> behavior) {
        if (!BEHAVIORS.contains(behavior)) {
            BEHAVIORS.add(behavior);
        }
    }

    public static java.util.List<Class<? extends unnamed.ConfBehavior>> behaviors() {
        return BEHAVIORS;
    }
}
