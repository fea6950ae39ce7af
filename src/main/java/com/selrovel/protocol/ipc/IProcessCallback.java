package com.selrovel.protocol.ipc;

import android.os.Bundle;

import com.selrovel.protocol.core.Response;

import java.util.Map;

/**
 * What the protocol layer asks of the app in a process: sign-in headers and token, the org, and
 * the events it reports (token needed or invalid, network change, responses).
 */
public interface IProcessCallback {
    void startProcess(boolean fromIpcService);

    boolean onTokenInvalid(int errCode);

    int getXpnFlag(int reqType);

    Map<String, String> cacheHeaders(int reqType);

    Map<String, String> getAuthHeaders();

    long getMainOrgId();

    void onReceiveResponse(Response response);

    boolean onTokenRequired(int reqType);

    boolean onNetChanged(int type, Bundle netInfo);

    byte[] getAuthSyncContextInfo();

    Map<String, String> getExtras();

    boolean onGaeaSdkReset();

    void onIpcProvided(String provideAction, boolean success);
}
