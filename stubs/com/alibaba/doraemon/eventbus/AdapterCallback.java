// Stand-in for the base framework's event bus (the maker's outside code): a callback that can be
// cancelled, after which its answers are dropped.
package com.alibaba.doraemon.eventbus;

public class AdapterCallback<T> {
    private final T proxy;
    private volatile boolean cancelled;

    @SuppressWarnings("unchecked")
    AdapterCallback(final T callback, Class<T> type, final Object owner) {
        proxy = (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(callback, args);
                    }
                    if (cancelled || (owner instanceof android.app.Activity
                            && (((android.app.Activity) owner).isFinishing() || ((android.app.Activity) owner).isDestroyed()))) {
                        return null;
                    }
                    return method.invoke(callback, args);
                });
    }

    /** The callback to hand to the call. */
    public T asInterface() {
        return proxy;
    }

    public void cancel() {
        cancelled = true;
    }
}
