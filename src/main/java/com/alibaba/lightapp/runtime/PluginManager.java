package com.alibaba.lightapp.runtime;

import android.content.Context;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JS API plugins of one page: the runtime's table names each plugin, the page calls
 * "plugin.action", and each answer reaches the page's listener under the call's callback id.
 */
public class PluginManager {
    /** Where the answers go: the page's JS bridge. */
    public interface ResultListener {
        void onResult(String callbackId, ActionResponse response);

        /** An event that a plugin pushes to the page. */
        default void onEvent(String namespace, String eventName, Object data) {
        }
    }

    /** The framework thread group that the pages' async actions run on, one at a time. */
    static final String THREAD_GROUP = "LightAppPluginAction";
    private static final Map<String, Class<? extends Plugin>> TABLE = new ConcurrentHashMap<>();
    private final Context context;
    private final ResultListener listener;
    private final Map<String, Plugin> plugins = new ConcurrentHashMap<>();
    private volatile String pageUrl;

    public PluginManager(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Names a plugin class in the runtime's table; the app's start does this. */
    public static void register(String name, Class<? extends Plugin> type) {
        TABLE.put(name, type);
    }

    /** The URL of the page now shown; each call carries it. */
    public void setPageUrl(String url) {
        pageUrl = url;
    }

    public Context getContext() {
        return context;
    }

    /** Runs "plugin.action" with its arguments; an unknown plugin or action answers with an error. */
    public void execute(String api, JSONObject args, String callbackId) {
        int dot = api.lastIndexOf('.');
        Plugin plugin = dot > 0 ? plugin(api.substring(0, dot)) : null;
        Method method = plugin == null ? null : action(plugin, api.substring(dot + 1));
        if (method == null && com.alibaba.android.dingtalk.extension.api.OpenApiManager.getInstance().execute(
                context instanceof android.app.Activity ? (android.app.Activity) context : null, pageUrl, api, args, openApiAnswer(callbackId))) {
            return;
        }
        if (method == null) {
            deliver(new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(1, "no such api: " + api)), callbackId);
            return;
        }
        ActionRequest request = new ActionRequest(api, args, callbackId);
        request.url = pageUrl;
        Runnable action = () -> {
            ActionResponse response;
            try {
                response = (ActionResponse) method.invoke(plugin, request);
            } catch (InvocationTargetException e) {
                response = new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(3, String.valueOf(e.getCause())));
            } catch (IllegalAccessException e) {
                response = new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(3, e.getMessage()));
            }
            if (response != null && !response.isFurther()) {
                deliver(response, callbackId);
            }
        };
        if (method.getAnnotation(PluginAction.class).async()) {
            // an async action runs off the caller's thread, in turn with the other async actions
            unnamed.ActivityUtils.obtainThread(THREAD_GROUP, 1).start(action);
        } else {
            action.run();
        }
    }

    /** A page that a plugin opened for a result has answered: each plugin that the page made hears it. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        for (Plugin plugin : plugins.values()) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The page goes away: each plugin it made is destroyed. */
    public void destroy() {
        for (Plugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        plugins.clear();
    }

    void emit(String namespace, String eventName, Object data) {
        listener.onEvent(namespace, eventName, data);
    }

    void deliver(ActionResponse response, String callbackId) {
        listener.onResult(callbackId, response);
    }

    private Plugin plugin(String name) {
        Plugin plugin = plugins.get(name);
        Class<? extends Plugin> type = TABLE.get(name);
        if (plugin == null && type != null) {
            try {
                plugin = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            plugin.attach(this);
            plugins.put(name, plugin);
            plugin.onCreate();
        }
        return plugin;
    }

    private static Method action(Plugin plugin, String name) {
        for (Method method : plugin.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(PluginAction.class)
                    && method.getParameterTypes().length == 1 && method.getParameterTypes()[0] == ActionRequest.class) {
                return method;
            }
        }
        return null;
    }

    /** An open API's answer (its result as JSON) or failure (its code) goes to the page under the call's callback id. */
    private com.alibaba.android.dingtalk.extension.api.ApiCallback<com.alibaba.android.dingtalk.extension.api.ApiResponse> openApiAnswer(String callbackId) {
        return new com.alibaba.android.dingtalk.extension.api.ApiCallback<com.alibaba.android.dingtalk.extension.api.ApiResponse>() {
            @Override
            public void onSuccess(com.alibaba.android.dingtalk.extension.api.ApiResponse answer) {
                deliver(new ActionResponse(ActionResponse.Status.OK, answer == null ? null : JSONObject.wrap(answer.result)), callbackId);
            }

            @Override
            public void onException(String code, String reason) {
                deliver(new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(code, reason)), callbackId);
            }
        };
    }
}
