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
}
