/*
 * Serves the container's core permission JS bridge actions: echoing the page URL, getting OAuth
 * auth codes for web pages or mini apps, getting an operate auth code after checking corp and
 * agent IDs, and verifying a page's JSAPI config signature. The async actions return a deferred
 * response at once and later deliver the real result through callback, success or fail, keyed by
 * the request's callbackId. Most outcomes also set the auth or config status on
 * PageAnomalyDetector, report success or failure, and raise an AlarmManager warning on failure.
 * requestAuthCode and requestAuthCodeV2 share a step that may turn a request into mini-app form,
 * using the URL of the hosting Weex activity, before a route is chosen.
 */
package com.alibaba.lightapp.runtime.plugin;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.lightapp.runtime.ActionRequest;
import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.Plugin;
import com.alibaba.lightapp.runtime.PluginAction;
import com.alibaba.lightapp.runtime.monitor.AlarmManager;
import com.alibaba.lightapp.runtime.monitor.PageAnomalyDetector;
import com.alibaba.lightapp.runtime.monitor.WebLogger;
import com.alibaba.lightapp.runtime.permission.JsapiPermissionManager;
import com.alibaba.lightapp.runtime.permission.OAuthAccessor;
import com.alibaba.lightapp.runtime.weex.ICommonWeexActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FeatureConfig;
import unnamed.FeatureSwitch;
import unnamed.LogDelegate;
import unnamed.LogUtil;
import unnamed.StringUtils;

/**
 * 容器核心JSAPI，包括各种鉴权等。
 */
public class RuntimePermission extends Plugin {
    public static final int REQUEST_API_INVOKE_INTERVAL_TIME = 50;

    // type的缺省值，表示使用兼容模式
    public static final int COMPATIBLE_CONFIG_TYPE_VALUE = -1;


    /**
     * 检测容器权限
     */
    @PluginAction(async = false)
    public ActionResponse check(ActionRequest req) {
        // Synchronous: the result holds only the request's URL. A JSONException is only printed,
        // so the status is still OK, possibly with an empty object.
        JSONObject result = new JSONObject();
        try {
            result.put("url", req.url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ActionResponse(ActionResponse.Status.OK, result);
    }

    /**
     * 请求AuthCode
     */
    @PluginAction(async = true)
    public ActionResponse requestAuthCode(final ActionRequest req) {
        // Captured as a final local so the anonymous callbacks can still answer the right JS call
        // after this method has returned.
        final String callbackId = req.callbackId;
        try {
            String corpId = req.getCorpId();
            // 在IM中打开的小程序页面：从原始URL中取出小程序ID
            if (FeatureConfig.getInstance().getBoolean("feature_e_app_weex_im_invoke_get_auth_code", true)
                    && req.fromType == 1
                    && req.miniAppInfo == null
                    && getContext() instanceof ICommonWeexActivity) {
                // Any failure while reading the activity URL is only logged, and the request keeps
                // its original fromType, so it falls through to the URL-based OAuth route.
                try {
                    String originalUrl = ((ICommonWeexActivity) getContext()).getUrl();
                    if (originalUrl != null) {
                        Uri sourceUri = Uri.parse(originalUrl);
                        if (sourceUri != null) {
                            String packageType = sourceUri.getQueryParameter("packageType");
                            String appId = sourceUri.getQueryParameter("miniAppId");
                            // Example: a host URL with packageType=3 and miniAppId=123 turns the
                            // request into fromType 2 with appId "123". packageType 2, or an empty
                            // miniAppId, leaves the request unchanged. The request object itself
                            // is changed, so the later reporting sees the rewritten values.
                            if ("3".equals(packageType) && !TextUtils.isEmpty(appId)) {
                                req.miniAppInfo = new ActionRequest.MiniAppInfo();
                                req.miniAppInfo.appId = appId;
                                req.fromType = 2;
                            }
                        }

                    }
                } catch (Exception e) {
                    LogUtil.log(TAG, "requestAuthCode", "Failed 2 get original URL and set miniAppId.");
                }
            }

            // fromType 2 is the mini-app case and is served by mini app ID. Every other value asks
            // for a code bound to the page URL and corpId.
            if (req.fromType != 2) {
                OAuthAccessor.getInstance().requestAuthCode(corpId, req.url, new OAuthAccessor.JSAPICallback() {
                    @Override
                    public void onAuthCodeReceived(String code) {
                        JSONObject result = new JSONObject();
                        try {
                            // The code is wrapped as {"code": ...} and sent through the saved
                            // callbackId. Auth status 1 marks success for anomaly detection, and 0
                            // marks failure.
                            result.put("code", code);
                            callback(new ActionResponse(ActionResponse.Status.OK, result), callbackId);
                            PageAnomalyDetector.getInstance().setAuthStatus(1);
                            reportInvokeSuccess("OAuth", "runtimepermission.requestAuthCode", req);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, e.getMessage())), callbackId);
                            PageAnomalyDetector.getInstance().setAuthStatus(0);
                            reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", e.getMessage(), req);
                            // Alarm code "2" marks a local JSON failure. Server-side failures pass
                            // the server's own errCode instead.
                            AlarmManager.getInstance().authFailWarn(req.url, String.valueOf(2), e.getMessage());
                        }
                    }

                    @Override
                    public void onException(String errCode, String errMsg) {
                        // The page gets error code 3 with a message that joins the server code and
                        // text as "errCode, errMsg".
                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, StringUtils.concat(errCode, ", ", errMsg))), callbackId);
                        PageAnomalyDetector.getInstance().setAuthStatus(0);
                        reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", errCode, errMsg, req);
                        AlarmManager.getInstance().authFailWarn(req.url, errCode, errMsg);
                    }
                });
            } else {
                // An empty ID is sent when a caller set fromType 2 without any mini-app info.
                String miniAppId = req.miniAppInfo != null ? req.miniAppInfo.appId : "";
                OAuthAccessor.getInstance().requestMiniAppAuthCode(corpId, miniAppId, new OAuthAccessor.JSAPICallback() {
                    @Override
                    public void onAuthCodeReceived(String code) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("code", code);
                            callback(new ActionResponse(ActionResponse.Status.OK, result), callbackId);
                            PageAnomalyDetector.getInstance().setAuthStatus(1);
                            // Mini-app outcomes are reported under "my.getAuthCode" so they can be
                            // told apart from URL-based requests.
                            reportInvokeSuccess("OAuth", "my.getAuthCode", req);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, e.getMessage())), callbackId);
                            PageAnomalyDetector.getInstance().setAuthStatus(0);
                            reportInvokeFail("OAuth", "my.getAuthCode", e.getMessage(), req);
                            AlarmManager.getInstance().authFailWarn(req.url, String.valueOf(2), e.getMessage());
                        }
                    }

                    @Override
                    public void onException(String errCode, String errMsg) {
                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, StringUtils.concat(errCode, ", ", errMsg))), callbackId);
                        PageAnomalyDetector.getInstance().setAuthStatus(0);
                        reportInvokeFail("OAuth", "my.getAuthCode", errCode, errMsg, req);
                        AlarmManager.getInstance().authFailWarn(req.url, errCode, errMsg);
                    }
                });
            }
            // The deferred response tells the bridge that the real answer will arrive later
            // through callback.
            return ActionResponse.furtherResponse();
        } catch (JSONException e) {
            e.printStackTrace();
            PageAnomalyDetector.getInstance().setAuthStatus(0);
            reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", e.getMessage(), req);
            AlarmManager.getInstance().authFailWarn(req.url, String.valueOf(2), e.getMessage());
            return new ActionResponse(ActionResponse.Status.ERROR, e.getMessage());
        }
    }


    /**
     * 请求授权码
     */
    @PluginAction(async = true)
    public ActionResponse requestOperateAuthCode(final ActionRequest req) {
        try {
            // Any permission info already stored for this URL pins the corpId and agentId. When it
            // is present, the values the page sends must match it exactly.
            JsapiPermissionManager.PermissionInfo permissionInfo = JsapiPermissionManager.getInstance().getPermissionInfo(req.url);
            String permissionCorpId = permissionInfo != null ? permissionInfo.getCorpId() : null;
            String reqCorpId = req.args.optString("corpId", "");
            // Example: stored corpId "a" and a request with "b" fail at once with error 8. With no
            // stored info, the page's corpId is used unchecked, and it defaults to "".
            if (permissionCorpId != null) {
                if (TextUtils.equals(permissionCorpId, reqCorpId)) {
                    reqCorpId = permissionCorpId;
                } else {
                    return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(8, "invalid corpId: " + reqCorpId));
                }
            }

            String permissionAgentId = permissionInfo != null ? permissionInfo.getAgentId() : null;
            String reqAgentId = req.args.optString("agentId");
            // Same rule for agentId, but a mismatch gives error 3 instead of 8.
            if (permissionAgentId != null) {
                if (TextUtils.equals(permissionAgentId, reqAgentId)) {
                    reqAgentId = permissionAgentId;
                } else {
                    return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(3, "invalid agentId: " + reqAgentId));
                }
            }
            // optString gives "" when agentId is absent, and parsing "" throws
            // NumberFormatException. That is caught below as a generic Exception. Example: "123"
            // becomes 123L.
            long agentId = Long.parseLong(reqAgentId);
            // Unlike requestAuthCode, this route never updates PageAnomalyDetector, and it reads
            // callbackId from the final request directly.
            OAuthAccessor.getInstance().requestOperateAuthCode(reqCorpId, req.url, agentId, new OAuthAccessor.JSAPICallback() {
                @Override
                public void onAuthCodeReceived(String code) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("code", code);
                        callback(new ActionResponse(ActionResponse.Status.OK, result), req.callbackId);
                        reportInvokeSuccess("OAuth", "runtimepermission.requestAuthCode", req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, e.getMessage())), req.callbackId);
                        reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", e.getMessage(), req);
                        AlarmManager.getInstance().authFailWarn(req.url, String.valueOf(2), e.getMessage());
                    }
                }

                @Override
                public void onException(String errCode, String errMsg) {
                    callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, StringUtils.concat(errCode, ", ", errMsg))), req.callbackId);
                    reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", errCode, errMsg, req);
                    AlarmManager.getInstance().authFailWarn(req.url, errCode, errMsg);
                }
            });
            return ActionResponse.furtherResponse();
        } catch (Exception e) {
            e.printStackTrace();
            reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", e.getMessage(), req);
            AlarmManager.getInstance().authFailWarn(req.url, String.valueOf(3), e.getMessage());
            return new ActionResponse(ActionResponse.Status.ERROR, e.getMessage());
        }
    }

    /**
     * 请求AuthCode
     */
    @PluginAction(async = true)
    public ActionResponse requestAuthCodeV2(final ActionRequest req) {
        // Same flow as requestAuthCode, except that the URL-based route is gated by a feature
        // switch and can pass a clientId.
        final String callbackId = req.callbackId;
        try {
            String corpId = req.getCorpId();
            // 在IM中打开的小程序页面：从原始URL中取出小程序ID
            if (FeatureConfig.getInstance().getBoolean("feature_e_app_weex_im_invoke_get_auth_code", true)
                    && req.fromType == 1
                    && req.miniAppInfo == null
                    && getContext() instanceof ICommonWeexActivity) {
                try {
                    String originalUrl = ((ICommonWeexActivity) getContext()).getUrl();
                    if (originalUrl != null) {
                        Uri sourceUri = Uri.parse(originalUrl);
                        if (sourceUri != null) {
                            String packageType = sourceUri.getQueryParameter("packageType");
                            String appId = sourceUri.getQueryParameter("miniAppId");
                            if ("3".equals(packageType) && !TextUtils.isEmpty(appId)) {
                                req.miniAppInfo = new ActionRequest.MiniAppInfo();
                                req.miniAppInfo.appId = appId;
                                req.fromType = 2;
                            }
                        }

                    }
                } catch (Exception e) {
                    LogUtil.log(TAG, "requestAuthCode", "Failed 2 get original URL and set miniAppId.");
                }
            }

            if (req.fromType != 2) {
                // With the switch off, URL-based requests fail synchronously with "unsupported
                // action" and are not reported. The mini-app route is not gated.
                if (!FeatureSwitch.isEnabled("ra_7040x_auth_api_android")) {
                    return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(3, "unsupported action"));
                }
                // clientId stays null when there are no args or no "clientId" key. A getString
                // failure jumps to the JSONException handler.
                String clientId = null;
                if (req.args != null && req.args.has("clientId")) {
                    clientId = req.args.getString("clientId");
                }
                // The callbacks match requestAuthCode's: the code is returned on success, and
                // failures set auth status 0, report and raise an alarm.
                OAuthAccessor.getInstance().requestAuthCodeWithClientId(corpId, clientId, req.url, new OAuthAccessor.JSAPICallback() {
                    @Override
                    public void onAuthCodeReceived(String code) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("code", code);
                            callback(new ActionResponse(ActionResponse.Status.OK, result), callbackId);
                            PageAnomalyDetector.getInstance().setAuthStatus(1);
                            reportInvokeSuccess("OAuth", "runtimepermission.requestAuthCode", req);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, e.getMessage())), callbackId);
                            PageAnomalyDetector.getInstance().setAuthStatus(0);
                            reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", e.getMessage(), req);
                            AlarmManager.getInstance().authFailWarn(req.url, String.valueOf(2), e.getMessage());
                        }
                    }

                    @Override
                    public void onException(String errCode, String errMsg) {
                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, StringUtils.concat(errCode, ", ", errMsg))), callbackId);
                        PageAnomalyDetector.getInstance().setAuthStatus(0);
                        reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", errCode, errMsg, req);
                        AlarmManager.getInstance().authFailWarn(req.url, errCode, errMsg);
                    }
                });
            } else {
                String miniAppId = req.miniAppInfo != null ? req.miniAppInfo.appId : "";
                OAuthAccessor.getInstance().requestMiniAppAuthCode(corpId, miniAppId, new OAuthAccessor.JSAPICallback() {
                    @Override
                    public void onAuthCodeReceived(String code) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("code", code);
                            callback(new ActionResponse(ActionResponse.Status.OK, result), callbackId);
                            PageAnomalyDetector.getInstance().setAuthStatus(1);
                            reportInvokeSuccess("OAuth", "my.getAuthCode", req);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, e.getMessage())), callbackId);
                            PageAnomalyDetector.getInstance().setAuthStatus(0);
                            reportInvokeFail("OAuth", "my.getAuthCode", e.getMessage(), req);
                            AlarmManager.getInstance().authFailWarn(req.url, String.valueOf(2), e.getMessage());
                        }
                    }

                    @Override
                    public void onException(String errCode, String errMsg) {
                        callback(new ActionResponse(ActionResponse.Status.ERROR, buildErrorResult(3, StringUtils.concat(errCode, ", ", errMsg))), callbackId);
                        PageAnomalyDetector.getInstance().setAuthStatus(0);
                        reportInvokeFail("OAuth", "my.getAuthCode", errCode, errMsg, req);
                        AlarmManager.getInstance().authFailWarn(req.url, errCode, errMsg);
                    }
                });
            }
            // The deferred response is returned whichever route was taken, unless the switch check
            // returned earlier.
            return ActionResponse.furtherResponse();
        } catch (JSONException e) {
            e.printStackTrace();
            PageAnomalyDetector.getInstance().setAuthStatus(0);
            reportInvokeFail("OAuth", "runtimepermission.requestAuthCode", e.getMessage(), req);
            AlarmManager.getInstance().authFailWarn(req.url, String.valueOf(2), e.getMessage());
            return new ActionResponse(ActionResponse.Status.ERROR, e.getMessage());
        }
    }

    /**
     * 请求JSAPI权限
     */
    @PluginAction(async = true)
    public ActionResponse requestJsApis(final ActionRequest req) {
        final String callbackId = req.callbackId;
        try {
            // corpId, timeStamp, nonceStr, signature and jsApiList are required: a missing one
            // throws JSONException and ends in the catch below. appId and agentId are optional and
            // default to "".
            final String corpId = req.args.getString("corpId");
            final String appId = req.args.optString("appId");
            final String agentId = req.args.optString("agentId");
            // An agentId of "-1" counts as absent. Example: "-1" becomes "", and "42" stays "42".
            final String agentIdSafe = "-1".equals(agentId) ? "" : agentId;
            final long timeStamp = req.args.getLong("timeStamp");
            final String nonceStr = req.args.getString("nonceStr");
            final String signature = req.args.getString("signature");
            final String url = req.url;
            // 默认的type值为-1，即兼容模式
            final int type = req.args.optInt("type", COMPATIBLE_CONFIG_TYPE_VALUE);
            JSONArray _apis = req.args.getJSONArray("jsApiList");
            List<String> apis = jsonArrayToList(_apis);
            // The session ID is the hash code of the plugin manager context, so the request is
            // tied to that context instance.
            Integer apiCallSessionId = getIPluginManagerContext().hashCode();
            // Logs the URL with the agent ID, or with appId when the agent ID is empty. Example:
            // agentId "-1" and appId "x" log "x".
            LogDelegate.getInstance().logError(url, TextUtils.isEmpty(agentIdSafe) ? appId : agentIdSafe);

            // Without an explicit type the compatible request is used. Any other value, including
            // an unknown one, goes to the typed request.
            if (type == COMPATIBLE_CONFIG_TYPE_VALUE) {
                // 兼容模式
                JsapiPermissionManager.getInstance().requestJsApis(corpId, appId, agentIdSafe, timeStamp, nonceStr, signature, url, apiCallSessionId, apis, new JsapiPermissionManager.ApiRequestCallback() {
                    @Override
                    public void onSuccess(List<String> apiList) {
                        // Config status 1 marks a successful config. The granted API names are
                        // returned to the page as a JSON array.
                        PageAnomalyDetector.getInstance().setConfigStatus(1);
                        reportInvokeSuccess("JsConfig", "runtimepermission.requestJsApis", req);
                        success(listToJsonArray(apiList), callbackId);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        PageAnomalyDetector.getInstance().setConfigStatus(0);
                        // On failure the full request parameters, including the signature, are
                        // logged with the error before the failure is reported and an alarm is
                        // raised.
                        WebLogger.getInstance().logMiddle(url, url, "requestJsApis:", "requestJsApis:",
                                "corpId:", corpId, ";appId", appId, ";timeStamp", "" + timeStamp, ";nonceStr", nonceStr, ";signature", signature, "errCode", "" + errCode, "errMsg", errMsg);
                        reportInvokeFail("JsConfig", "runtimepermission.requestJsApis", "" + errCode, errMsg, req);
                        AlarmManager.getInstance().jsConfigFailWarn(req.url, String.valueOf(errCode), errMsg);
                        // The page gets the checker's own error code and message.
                        fail(buildErrorResult(errCode, errMsg), callbackId);
                    }
                });
            } else {
                // app指定了type
                JsapiPermissionManager.getInstance().requestJsApisWithType(corpId, appId, agentIdSafe, timeStamp, nonceStr, signature, url, apiCallSessionId, apis, type, new JsapiPermissionManager.ApiRequestCallback() {
                    @Override
                    public void onSuccess(List<String> apiList) {
                        PageAnomalyDetector.getInstance().setConfigStatus(1);
                        reportInvokeSuccess("JsConfig", "runtimepermission.requestJsApis", req);
                        success(listToJsonArray(apiList), callbackId);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        PageAnomalyDetector.getInstance().setConfigStatus(0);
                        WebLogger.getInstance().logMiddle(url, url, "requestJsApis:", "requestJsApis:",
                                "corpId:", corpId, ";appId", appId, ";timeStamp", "" + timeStamp, ";nonceStr", nonceStr, ";signature", signature, "errCode", "" + errCode, "errMsg", errMsg);
                        reportInvokeFail("JsConfig", "runtimepermission.requestJsApis", "" + errCode, errMsg, req);
                        AlarmManager.getInstance().jsConfigFailWarn(req.url, String.valueOf(errCode), errMsg);
                        fail(buildErrorResult(errCode, errMsg), callbackId);
                    }
                });
            }
        } catch (JSONException e) {
            // A parse failure is answered through fail with error code 3, before it is reported.
            // This differs from the callbacks, which report first.
            e.printStackTrace();
            PageAnomalyDetector.getInstance().setConfigStatus(0);
            fail(buildErrorResult(3, e.getMessage()), callbackId);
            reportInvokeFail("JsConfig", "runtimepermission.requestJsApis", String.valueOf(3), e.getMessage(), req);
            AlarmManager.getInstance().jsConfigFailWarn(req.url, String.valueOf(3), e.getMessage());
        }
        // Always deferred, even after a parse failure, because every outcome is delivered through
        // success or fail with the saved callbackId.
        return ActionResponse.furtherResponse();
    }

}
