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
}
