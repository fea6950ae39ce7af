package com.alibaba.lightapp.runtime;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** A JS API plugin of a page: its actions are the methods marked @PluginAction. */
public abstract class Plugin {
    private PluginManager manager;

    final void attach(PluginManager pluginManager) {
        manager = pluginManager;
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    /** The page's context (its activity). */
    public Context getContext() {
        return manager.getContext();
    }

    /** Answers a request that was given a further response. */
    public void callback(ActionResponse response, String callbackId) {
        manager.deliver(response, callbackId);
    }

    /** The result of a failed action: {errorCode, errorMessage}. */
    public static JSONObject buildErrorResult(int errorCode, String errorMessage) {
        JSONObject result = new JSONObject();
        try {
            result.put("errorCode", errorCode);
            result.put("errorMessage", errorMessage);
        } catch (JSONException e) {
            // the keys are not null, so put does not throw
        }
        return result;
    }

    public static final String TAG = "Plugin";

    /** The page's plugin manager: one per page, so its identity tells the pages apart. */
    public PluginManager getIPluginManagerContext() {
        return manager;
    }

    public void success(Object result, String callbackId) {
        callback(new ActionResponse(ActionResponse.Status.OK, result), callbackId);
    }

    public void fail(Object result, String callbackId) {
        callback(new ActionResponse(ActionResponse.Status.ERROR, result), callbackId);
    }

    public static java.util.List<String> jsonArrayToList(org.json.JSONArray array) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public static org.json.JSONArray listToJsonArray(java.util.List<String> list) {
        return new org.json.JSONArray(list == null ? new java.util.ArrayList<String>() : list);
    }

    /** Records a JS API call that succeeded, by its kind and name. */
    public void reportInvokeSuccess(String kind, String api, ActionRequest request) {
        android.util.Log.i(TAG, kind + " " + api + " ok " + request.url);
    }

    /** Records a JS API call that failed, with its error. */
    public void reportInvokeFail(String kind, String api, String... error) {
        android.util.Log.w(TAG, kind + " " + api + " failed " + java.util.Arrays.toString(error));
    }

    public void reportInvokeFail(String kind, String api, String errorMessage, ActionRequest request) {
        reportInvokeFail(kind, api, new String[]{errorMessage, request.url});
    }

    public void reportInvokeFail(String kind, String api, String errorCode, String errorMessage, ActionRequest request) {
        reportInvokeFail(kind, api, new String[]{errorCode, errorMessage, request.url});
    }

    /** Pushes events to the page that made a request: an event of a namespace, with its data. */
    public class EventEmitter {
        public void emit(String namespace, String eventName, Object data) {
            manager.emit(namespace, eventName, data);
        }
    }

    public EventEmitter createEventEmitter(ActionRequest request) {
        return new EventEmitter();
    }

    /** The fields of a JSON object as a map of their text values; null gives an empty map. */
    @SuppressWarnings("unchecked")
    public static <T> java.util.Map<String, T> jsonObjectToMap(org.json.JSONObject object) {
        java.util.Map<String, T> map = new java.util.HashMap<>();
        if (object != null) {
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, (T) object.optString(key));
            }
        }
        return map;
    }

    /** The result of a failed action whose code is text: a number where it is one, else 3 (unknown). */
    public static JSONObject buildErrorResult(String errorCode, String errorMessage) {
        int code;
        try {
            code = Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
            code = 3;
        }
        return buildErrorResult(code, errorMessage);
    }

    /** Answers a further response with success and no result. */
    public void success(String callbackId) {
        callback(new ActionResponse(ActionResponse.Status.OK), callbackId);
    }

    /** Logs the failure and answers it to the page (error 3, with the message). */
    public void failWithTrace(String message, String callbackId) {
        android.util.Log.w(TAG, message);
        fail(buildErrorResult(3, message), callbackId);
    }

    /** A page that the plugin opened for a result has answered. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /** Runs the work on the main thread (after the call that asked for it). */
    public void runOnUiThread(Runnable work) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(work);
    }

    /** The corp that the calling page's config was granted for, or null when it has none. */
    public String getCorpIdFromRequest(ActionRequest request) {
        com.alibaba.lightapp.runtime.permission.JsapiPermissionManager.PermissionInfo info = request == null ? null
                : com.alibaba.lightapp.runtime.permission.JsapiPermissionManager.getInstance().getPermissionInfo(request.url);
        return info == null ? null : info.getCorpId();
    }
}
