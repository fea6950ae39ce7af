// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountRequest;
import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountResponse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class CardsServices {
    private CardsServices() {
    }

    static void register(LocalServer server) {
        // the OA approvals waiting in a corp, counted by list type: table "oa_wait_count", key "corpId:type"
        server.register("AFlowProcessInstanceI", "getListTotalCountForWidget", (s, args) -> {
            OAWaitCountRequest request = (OAWaitCountRequest) args[0];
            if (request == null || request.corpId == null) {
                throw new LocalServer.ServerError("400", "corpId is required");
            }
            Map<Object, Object> counts = s.table("oa_wait_count");
            OAWaitCountResponse response = new OAWaitCountResponse();
            int total = 0;
            if (request.types != null) {
                for (String type : request.types) {
                    Object count = counts.get(request.corpId + ":" + type);
                    total += count instanceof Integer ? (Integer) count : 0;
                }
            }
            response.todoCount = total;
            return response;
        });

        // the open platform's authorization codes: each call issues a new code, kept in table
        // "oapi_auth_codes" (code -> corp and app) for the app's server to exchange
        LocalServer.Method authorize = (srv, args) -> issueAuthCode(srv, (String) args[0], String.valueOf(args[1]));
        server.register("OAPIIService", "authorize", authorize);
        server.register("OAPIIService", "authorize4MicroappWithMiniApp", authorize);
        server.register("OAPIIService", "authorizeCode", authorize);
        server.register("OAPIIService", "authorizeExt", authorize);
        // a page's JS API config: the signature must be the corp's jsapi ticket (table
        // "oapi_jsapi_tickets", corpId -> ticket) signed over nonce, time stamp and URL
        LocalServer.Method checkConfig = (srv, args) -> checkJsApiConfig(srv, (String) args[0], (String) args[1], (List<?>) args[6]);
        server.register("OAPIIService", "getJSAPIMethodsWithAgentId", checkConfig);
        server.register("OAPIIService", "getJSAPIMethodsWithAgentIdAndType", checkConfig);
    }

    private static String issueAuthCode(LocalServer server, String corpId, String appId) throws LocalServer.ServerError {
        if (corpId == null || corpId.isEmpty()) {
            throw new LocalServer.ServerError("11", "corpId is required");
        }
        Map<Object, Object> codes = server.table("oapi_auth_codes");
        String code = "code" + (codes.size() + 1) + Long.toHexString(System.nanoTime());
        codes.put(code, corpId + "|" + appId);
        return code;
    }

    private static List<?> checkJsApiConfig(LocalServer server, String corpId, String config, List<?> apis)
            throws LocalServer.ServerError {
        Object ticket = server.table("oapi_jsapi_tickets").get(corpId == null ? "" : corpId);
        try {
            JSONObject page = new JSONObject(config);
            String plain = "jsapi_ticket=" + ticket + "&noncestr=" + page.getString("nonceStr")
                    + "&timestamp=" + page.getLong("timeStamp") + "&url=" + page.getString("url");
            if (ticket == null || !sha1(plain).equals(page.getString("signature"))) {
                throw new LocalServer.ServerError("9", "signature check failed");
            }
        } catch (JSONException e) {
            throw new LocalServer.ServerError("3", e.getMessage());
        }
        return apis;
    }

    /** The SHA-1 of the text, in lower-case hex. */
    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
