/*
 * Builds a page's signed config as JSON, sends it to the open platform through OapiApiProxy
 * together with the index of each wanted API, and maps the granted indexes back to API names. Both
 * public request methods share one path. A type chooses which proxy call is made. The answer is
 * stored under the page's URL before the callback runs, so getPermissionInfo holds the latest
 * result for that URL.
 */
package com.alibaba.lightapp.runtime.permission;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.NumberParser;
import unnamed.OapiApiProxy;

/**
 * The JS APIs that each page may call: a page's config (corp, app, time stamp, nonce and
 * signature) goes to the open platform, which checks the signature and grants APIs of the list.
 * What was granted is kept by the page's URL.
 */
public final class JsapiPermissionManager {
    private static final JsapiPermissionManager INSTANCE = new JsapiPermissionManager();
    /**
     * One entry per URL; a later answer for the same URL replaces the earlier one.
     */
    private final Map<String, PermissionInfo> permissions = new ConcurrentHashMap<>();

    /** The answer: the granted APIs, or the error. */
    public interface ApiRequestCallback {
        void onSuccess(List<String> apiList);

        void onError(int errCode, String errMsg);
    }

    /** The corp, app and APIs that a page's config was granted. */
    public static final class PermissionInfo {
        private final String corpId;
        private final String agentId;
        private final List<String> apis;

        PermissionInfo(String corpId, String agentId, List<String> apis) {
            this.corpId = corpId;
            this.agentId = agentId;
            this.apis = apis;
        }

        public String getCorpId() {
            return corpId;
        }

        public String getAgentId() {
            return agentId;
        }

        public List<String> getApis() {
            return apis;
        }
    }

    private JsapiPermissionManager() {
    }

    public static JsapiPermissionManager getInstance() {
        return INSTANCE;
    }

    /** What the page of this URL was granted, or null. */
    public PermissionInfo getPermissionInfo(String url) {
        // A null URL gets null here, because ConcurrentHashMap throws on a null key.
        return url == null ? null : permissions.get(url);
    }

    public void requestJsApis(String corpId, String appId, String agentId, long timeStamp, String nonceStr, String signature,
            String url, Integer sessionId, List<String> apis, ApiRequestCallback callback) {
        // A null type later picks the proxy call that takes no type.
        request(corpId, appId, agentId, timeStamp, nonceStr, signature, url, sessionId, apis, null, callback);
    }

    public void requestJsApisWithType(String corpId, String appId, String agentId, long timeStamp, String nonceStr, String signature,
            String url, Integer sessionId, List<String> apis, int type, ApiRequestCallback callback) {
        request(corpId, appId, agentId, timeStamp, nonceStr, signature, url, sessionId, apis, type, callback);
    }

    private void request(final String corpId, String appId, final String agentId, long timeStamp, String nonceStr, String signature,
            final String url, Integer sessionId, final List<String> apis, Integer type, final ApiRequestCallback callback) {
        // the config the server checks; the APIs go by their index in the page's list
        String config;
        try {
            config = new JSONObject().put("url", url).put("appId", appId).put("agentId", agentId)
                    .put("timeStamp", timeStamp).put("nonceStr", nonceStr).put("signature", signature)
                    .put("apis", new org.json.JSONArray(apis)).toString();
        } catch (JSONException e) {
            // If the config cannot be built, the callback gets 3 and the method returns, so
            // nothing is sent to the server.
            callback.onError(3, e.getMessage());
            return;
        }
        List<Long> indexes = new ArrayList<>();
        // The list of APIs must not be null, since its size sets the indexes. For example, the
        // APIs a, b, c give the indexes 0, 1, 2.
        for (int i = 0; i < apis.size(); i++) {
            indexes.add((long) i);
        }
        // The session id becomes the client id as a Long; a null session id stays null.
        Long clientId = sessionId == null ? null : sessionId.longValue();
        ApiEventListener<List<Long>> listener = new ApiEventListener<List<Long>>() {
            @Override
            public void onDataReceived(List<Long> granted) {
                List<String> apiList = new ArrayList<>();
                if (granted != null) {
                    for (Long index : granted) {
                        // For example, with the APIs a, b, c, the grant [2, 5, null] gives [c].
                        // Null and out-of-range indexes are skipped. A null grant gives an empty
                        // list, which still counts as success.
                        if (index != null && index >= 0 && index < apis.size()) {
                            apiList.add(apis.get(index.intValue()));
                        }
                    }
                }
                // Stored before onSuccess, so the callback can already read this grant through
                // getPermissionInfo.
                permissions.put(url, new PermissionInfo(corpId, agentId, apiList));
                callback.onSuccess(apiList);
            }

            @Override
            public void onException(String code, String reason) {
                // Removed on failure, so an earlier grant for this URL does not outlive a failed
                // later request.
                permissions.remove(url);
                // The server's string code goes to NumberParser.parseInt with 3, the same code a
                // config that cannot be built reports.
                callback.onError(NumberParser.parseInt(code, 3), reason);
            }
        };
        // requestJsApis always takes this branch. requestJsApisWithType always takes the other
        // one, because its int type is boxed to a value that is never null.
        if (type == null) {
            new OapiApiProxy().getJSAPIMethodsWithAgentId(corpId, config, clientId, null, null, "android", indexes, listener);
        } else {
            new OapiApiProxy().getJSAPIMethodsWithAgentIdAndType(corpId, config, clientId, null, null, "android", indexes, type, listener);
        }
    }
}
