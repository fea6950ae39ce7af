/*
 * Builds a dynamic proxy for the callback's interface that checks, on each call, whether the
 * owning Activity is still alive. When it is not, the call is dropped and returns null. bind,
 * create and createCallback are plain aliases of wrap.
 */
package unnamed;

/** Wraps a callback so that it is dropped once the activity that waits for it is gone. */
public class CallbackFactory {
    private CallbackFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T wrap(final T callback, Class<T> type, final Object owner) {
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods skip the liveness check, so equals, hashCode and toString keep
            // working on a proxy whose owner is gone.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(callback, args);
            }
            // An owner that is not an Activity is never checked, so its calls always go through.
            if (owner instanceof android.app.Activity && !ActivityUtils.isActivityAlive((android.app.Activity) owner)) {
                return null;
            }
            try {
                return method.invoke(callback, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Rethrows the exception the callback threw, rather than the reflection wrapper
                // around it.
                throw e.getCause();
            }
        });
    }

    public static <T> T bind(T callback, Class<T> type, Object owner) {
        return wrap(callback, type, owner);
    }
    public static <T> T create(T callback, Class<T> type, android.app.Activity activity) {
        return wrap(callback, type, activity);
    }

    public static <T> T createCallback(T callback, Class<T> type, android.app.Activity activity) {
        return wrap(callback, type, activity);
    }
}
