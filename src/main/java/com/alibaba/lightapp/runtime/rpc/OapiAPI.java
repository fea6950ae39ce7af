/*
 * Declares the runtime's open-platform requests as asynchronous calls. Each method returns nothing
 * and delivers its answer to the ApiEventListener passed as its last argument. That answer is a
 * String for every call except the four JS API method lookups, which deliver a List<Long>.
 */
package com.alibaba.lightapp.runtime.rpc;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;

/** The open platform (OAPI) calls of the light-app runtime: authorization codes, JS API lists and cid tokens. */
public interface OapiAPI {
    void authorize(String corpId, String appId, ApiEventListener<String> callback);

    void authorize302(String url, ApiEventListener<String> callback);

    void authorize4MicroappWithMiniApp(String corpId, String appId, ApiEventListener<String> callback);

    void authorizeCode(String corpId, String appId, long orgType, ApiEventListener<String> callback);

    void authorizeExt(String corpId, String appId, ApiEventListener<String> callback);

    void getCidTokenForOrg(String openCid, String id, ApiEventListener<String> callback);

    void getDecryptedData(String corpId, String encryptCode, ApiEventListener<String> callback);

    void getEncryptedData(String corpId, String openCid, ApiEventListener<String> callback);

    /**
     * The four JS API lookups share a List<Long> params argument and a List<Long> result, and
     * differ in what identifies the caller. This one takes a String corpId and a clientId. The
     * SafeApp variant takes a Long corpId and a version. The agent variants add an os string, and
     * the last one also adds an int type.
     */
    void getJSAPIMethods(String corpId, Long clientId, String api, String clientVer, String dingtalkPatch, List<Long> params, ApiEventListener<List<Long>> callback);

    void getJSAPIMethodsBySafeApp(Long corpId, String api, String clientVer, List<Long> params, Integer version, ApiEventListener<List<Long>> callback);

    void getJSAPIMethodsWithAgentId(String corpId, String api, Long clientId, String clientVer, String dingtalkPatch, String os, List<Long> params, ApiEventListener<List<Long>> callback);

    void getJSAPIMethodsWithAgentIdAndType(String corpId, String api, Long clientId, String clientVer, String dingtalkPatch, String os, List<Long> params, int type, ApiEventListener<List<Long>> callback);

    void getPermanentEncryptedCid(String corpId, String tempOpenCode, ApiEventListener<String> callback);

    void messageActionACK(Long messageId, String orgId, ApiEventListener<String> callback);
}
