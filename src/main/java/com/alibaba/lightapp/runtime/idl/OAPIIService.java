/*
 * Declares calls to a remote service through SRemote: every method takes its arguments and then,
 * last, a RequestHandler that receives the answer. Most answers are a String. The four
 * getJSAPIMethods variants answer with a List<Long> and take a List<Long> of their own as params.
 */
package com.alibaba.lightapp.runtime.idl;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

/** The open platform service (remote). */
public interface OAPIIService extends SRemote {
    void authorize(String corpId, String appId, RequestHandler<String> handler);

    void authorize302(String url, RequestHandler<String> handler);

    void authorize4MicroappWithMiniApp(String corpId, String appId, RequestHandler<String> handler);

    /**
     * Takes the same corp and app ids as authorize, plus a long orgType.
     */
    void authorizeCode(String corpId, String appId, long orgType, RequestHandler<String> handler);

    void authorizeExt(String corpId, String appId, RequestHandler<String> handler);

    void getCidTokenForOrg(String openCid, String id, RequestHandler<String> handler);

    void getDecryptedData(String corpId, String encryptCode, RequestHandler<String> handler);

    void getEncryptedData(String corpId, String openCid, RequestHandler<String> handler);

    void getJSAPIMethods(String corpId, Long clientId, String api, String clientVer, String dingtalkPatch, List<Long> params, RequestHandler<List<Long>> handler);

    /**
     * Unlike the other variants, the corp id here is a Long and an Integer version is passed; no
     * client id, patch or os goes with it.
     */
    void getJSAPIMethodsBySafeApp(Long corpId, String api, String clientVer, List<Long> params, Integer version, RequestHandler<List<Long>> handler);

    void getJSAPIMethodsWithAgentId(String corpId, String api, Long clientId, String clientVer, String dingtalkPatch, String os, List<Long> params, RequestHandler<List<Long>> handler);

    /**
     * Takes the same arguments as getJSAPIMethodsWithAgentId, in the same order, plus an int type
     * before the handler.
     */
    void getJSAPIMethodsWithAgentIdAndType(String corpId, String api, Long clientId, String clientVer, String dingtalkPatch, String os, List<Long> params, int type, RequestHandler<List<Long>> handler);

    void getPermanentEncryptedCid(String corpId, String tempOpenCode, RequestHandler<String> handler);

    void messageActionACK(Long messageId, String orgId, RequestHandler<String> handler);
}
