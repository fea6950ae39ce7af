// Replacement for the UC WebView SDK's reflection helper (outside code): calls a method by name.
package com.uc.webview.export.internal.utility;

import java.lang.reflect.Method;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /** Calls the named method of the object with the arguments; null where it is missing or throws. */
    public static Object invokeNoThrow(Object target, String name, Class<?>[] types, Object[] args) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
