/*
 * Implements OapiAPI by forwarding each call, with its arguments unchanged, to the OAPIIService
 * that ServiceLocator returns, looked up again on every call. Each method wraps the caller's
 * ApiEventListener in a LoadCallback: a success result goes unchanged to onDataReceived, and a
 * failure passes its error code and message to onException while the Throwable is dropped. The
 * class keeps no state, so calls are independent and results arrive whenever the service invokes
 * the callback. Only authorize4MicroappWithMiniApp, authorizeExt and getPermanentEncryptedCid
 * accept a null listener; in every other method a null listener throws NullPointerException once
 * the service answers.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.lightapp.runtime.idl.OAPIIService;
import com.alibaba.lightapp.runtime.rpc.OapiAPI;

import java.util.List;

public class OapiApiProxy implements OapiAPI {

    /**
     * Forwards corpId and appId; the listener must be non-null, as it is called without a check.
     */
    @Override
    public void authorize(String corpId, String appId, final ApiEventListener<String> callback) {
        // The service is fetched per call rather than cached, so whatever ServiceLocator returns
        // at call time is used.
        ServiceLocator.get(OAPIIService.class).authorize(corpId, appId, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                // The exception object is not passed on; callers see only the error code and
                // message.
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * Passes the url through as given; the returned string reaches the listener unchanged.
     */
    @Override
    public void authorize302(String url, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).authorize302(url, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * One of three methods that tolerate a null listener, in which case the result is discarded.
     */
    @Override
    public void authorize4MicroappWithMiniApp(String corpId, String appId, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).authorize4MicroappWithMiniApp(corpId, appId, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                // Without a listener, both the success result and any error are silently ignored.
                if (callback != null) {
                    callback.onDataReceived(result);
                }
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                if (callback != null) {
                    callback.onException(error, errorMessage);
                }
            }
        });
    }

    /**
     * orgType is passed as a primitive long, so it cannot be null, unlike the Long parameters
     * elsewhere.
     */
    @Override
    public void authorizeCode(String corpId, String appId, long orgType, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).authorizeCode(corpId, appId, orgType, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * Null-tolerant like authorize4MicroappWithMiniApp; a null listener drops both outcomes.
     */
    @Override
    public void authorizeExt(String corpId, String appId, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).authorizeExt(corpId, appId, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                if (callback != null) {
                    callback.onDataReceived(result);
                }
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                if (callback != null) {
                    callback.onException(error, errorMessage);
                }
            }
        });
    }

    /**
     * Non-null listener required; openCid and id are forwarded in the same order.
     */
    @Override
    public void getCidTokenForOrg(String openCid, String id, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).getCidTokenForOrg(openCid, id, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * Forwards corpId and encryptCode unchanged; the service's result string is relayed as is.
     */
    @Override
    public void getDecryptedData(String corpId, String encryptCode, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).getDecryptedData(corpId, encryptCode, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * Same shape as getDecryptedData, taking openCid as the second argument; the listener must be
     * non-null.
     */
    @Override
    public void getEncryptedData(String corpId, String openCid, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).getEncryptedData(corpId, openCid, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * All six inputs, including the params list and the boxed clientId, are handed over without
     * checks.
     */
    @Override
    public void getJSAPIMethods(String corpId, Long clientId, String api, String clientVer, String dingtalkPatch, List<Long> params,
                             final ApiEventListener<List<Long>> callback) {
        // The result list the service produces goes straight to the listener, with no filtering or
        // conversion.
        ServiceLocator.get(OAPIIService.class).getJSAPIMethods(corpId, clientId, api, clientVer, dingtalkPatch, params, new LoadCallback<List<Long>>() {
            @Override
            public void onLoadSuccess(List<Long> result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * Here corpId is a Long and version an Integer, both boxed, so null values reach the service
     * unchanged.
     */
    @Override
    public void getJSAPIMethodsBySafeApp(Long corpId, String api, String clientVer, List<Long> params, Integer version, final ApiEventListener<List<Long>> callback) {
        ServiceLocator.get(OAPIIService.class).getJSAPIMethodsBySafeApp(corpId, api, clientVer, params, version, new LoadCallback<List<Long>>() {
            @Override
            public void onLoadSuccess(List<Long> result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * Adds os and reorders api before clientId compared with getJSAPIMethods; the argument order
     * must match the service method.
     */
    @Override
    public void getJSAPIMethodsWithAgentId(String corpId, String api, Long clientId, String clientVer, String dingtalkPatch, String os, List<Long> params, final ApiEventListener<List<Long>> callback) {
        ServiceLocator.get(OAPIIService.class).getJSAPIMethodsWithAgentId(corpId, api, clientId, clientVer, dingtalkPatch, os, params, new LoadCallback<List<Long>>() {
            @Override
            public void onLoadSuccess(List<Long> result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * Same as getJSAPIMethodsWithAgentId with an extra int type placed before the callback.
     */
    @Override
    public void getJSAPIMethodsWithAgentIdAndType(String corpId, String api, Long clientId, String clientVer, String dingtalkPatch, String os, List<Long> params, int type, final ApiEventListener<List<Long>> callback) {
        ServiceLocator.get(OAPIIService.class).getJSAPIMethodsWithAgentIdAndType(corpId, api, clientId, clientVer, dingtalkPatch, os, params, type, new LoadCallback<List<Long>>() {
            @Override
            public void onLoadSuccess(List<Long> result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }

    /**
     * The third null-tolerant method; a missing listener silently discards the result.
     */
    @Override
    public void getPermanentEncryptedCid(String corpId, String tempOpenCode, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).getPermanentEncryptedCid(corpId, tempOpenCode, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                if (callback != null) {
                    callback.onDataReceived(result);
                }
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                if (callback != null) {
                    callback.onException(error, errorMessage);
                }
            }
        });
    }

    /**
     * messageId is a boxed Long forwarded as given; the listener must be non-null.
     */
    @Override
    public void messageActionACK(Long messageId, String orgId, final ApiEventListener<String> callback) {
        ServiceLocator.get(OAPIIService.class).messageActionACK(messageId, orgId, new LoadCallback<String>() {
            @Override
            public void onLoadSuccess(String result) {
                callback.onDataReceived(result);
            }

            @Override
            public void onException(String error, String errorMessage, Throwable exception) {
                callback.onException(error, errorMessage);
            }
        });
    }
}
