package com.alibaba.lightapp.runtime.permission;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import unnamed.OapiApiProxy;

/** Asks the open platform for the authorization codes that pages and mini apps hand to their servers. */
public final class OAuthAccessor {
    private static final OAuthAccessor INSTANCE = new OAuthAccessor();

    /** The answer: the code, or the server's error. */
    public interface JSAPICallback {
        void onAuthCodeReceived(String code);

        void onException(String errCode, String errMsg);
    }

    private OAuthAccessor() {
    }

    public static OAuthAccessor getInstance() {
        return INSTANCE;
    }

    /** A code for the web app of the page's URL in the corp. */
    public void requestAuthCode(String corpId, String url, JSAPICallback callback) {
        new OapiApiProxy().authorize(corpId, url, listener(callback));
    }

    /** A code for the mini app in the corp. */
    public void requestMiniAppAuthCode(String corpId, String miniAppId, JSAPICallback callback) {
        new OapiApiProxy().authorize4MicroappWithMiniApp(corpId, miniAppId, listener(callback));
    }

    /** A code for an operation of the corp's app (its agent). */
    public void requestOperateAuthCode(String corpId, String url, long agentId, JSAPICallback callback) {
        new OapiApiProxy().authorizeCode(corpId, String.valueOf(agentId), 0L, listener(callback));
    }

    /** A code for the app that the page names by its client id. */
    public void requestAuthCodeWithClientId(String corpId, String clientId, String url, JSAPICallback callback) {
        new OapiApiProxy().authorizeExt(corpId, clientId, listener(callback));
    }

    private static ApiEventListener<String> listener(final JSAPICallback callback) {
        return new ApiEventListener<String>() {
            @Override
            public void onDataReceived(String code) {
                callback.onAuthCodeReceived(code);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        };
    }
}
