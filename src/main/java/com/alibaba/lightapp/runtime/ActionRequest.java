package com.alibaba.lightapp.runtime;

import org.json.JSONObject;

/** One call of a page's JS API: the action's arguments and the id that its answer goes back under. */
public class ActionRequest {
    public final String action;
    public final JSONObject args;
    public final String callbackId;

    public ActionRequest(String action, JSONObject args, String callbackId) {
        this.action = action;
        this.args = args == null ? new JSONObject() : args;
        this.callbackId = callbackId;
    }
}
