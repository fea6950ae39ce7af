// Stand-in for the RPC runtime's client (outside code): a remote service interface becomes a
// proxy that hands each call to the in-process server (LocalServer) and answers its
// RequestHandler on the main thread, as the real client does.
package com.selrovel.idl.client;

import android.os.Handler;
import android.os.Looper;

import com.selrovel.idl.server.LocalServer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public final class RpcClient {
    private RpcClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(final Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return type.getName() + " client";
                }
            }
            Object result = call(type, method, args == null ? new Object[0] : args);
            return method.getReturnType() == void.class ? null : result;
        });
    }

    /** Hands the call to the server; a method without a RequestHandler gets the server's answer at once (a synchronous call). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(Class<?> type, Method method, Object[] args) {
        RequestHandler handler = null;
        Object[] params = args;
        if (args.length > 0 && args[args.length - 1] instanceof RequestHandler) {
            handler = (RequestHandler) args[args.length - 1];
            params = Arrays.copyOf(args, args.length - 1);
        }
        final RequestHandler answer = handler;
        Object result;
        try {
            result = LocalServer.getInstance().call(type.getSimpleName(), method.getName(), params);
        } catch (LocalServer.ServerError e) {
            if (answer != null) {
                post(() -> answer.onException(e.code, e.getMessage()));
            }
            return null;
        }
        if (answer != null) {
            final Object value = result;
            post(() -> answer.onSuccess(value));
        }
        return result;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
