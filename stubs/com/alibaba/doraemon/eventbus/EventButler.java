// Stand-in for the base framework's event bus (the maker's outside code): local broadcasts of the
// app, through AndroidX's LocalBroadcastManager.
package com.alibaba.doraemon.eventbus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EventButler {
    private final Context context;

    public EventButler(Context context) {
        this.context = context;
    }

    /** Registers the receiver for the filter's local broadcasts, on behalf of the owner. */
    public void registerLocalReceiver(BroadcastReceiver receiver, Object owner, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * Wraps the callback so that its answers are dropped once the owner (an activity) is finished
     * or destroyed.
     */
    @SuppressWarnings("unchecked")
    public <T> T newCallback(final T callback, Class<T> type, final Object owner) {
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() != Object.class && owner instanceof android.app.Activity
                            && (((android.app.Activity) owner).isFinishing() || ((android.app.Activity) owner).isDestroyed())) {
                        return null;
                    }
                    return method.invoke(callback, args);
                });
    }

    /** Wraps the callback as newCallback does, in a holder that can also cancel it. */
    public <T> AdapterCallback<T> newAdapterCallback(T callback, Class<T> type, Object owner) {
        return new AdapterCallback<>(callback, type, owner);
    }
}
