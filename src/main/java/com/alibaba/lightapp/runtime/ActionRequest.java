package com.alibaba.lightapp.runtime;

import org.json.JSONObject;

/** One call of a page's JS API: the action's arguments and the id that its answer goes back under. */
public class ActionRequest {
    public final String action;
    public final JSONObject args;
    public final String callbackId;
    /** The URL of the page that calls. */
    public String url;
    /** Where the call comes from: 1 a web page, 2 a mini app. */
    public int fromType = 1;
    /** The calling mini app, or null for a web page. */
    public MiniAppInfo miniAppInfo;

    /** A calling mini app. */
    public static class MiniAppInfo {
        public String appId;
    }

    public ActionRequest(String action, JSONObject args, String callbackId) {
        this.action = action;
        this.args = args == null ? new JSONObject() : args;
        this.callbackId = callbackId;
    }

    /** The corp that the call names ("corpId"). */
    public String getCorpId() throws org.json.JSONException {
        return args.getString("corpId");
    }
}
