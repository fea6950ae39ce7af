// Stand-in for the base framework's (outside code) network monitor: it recognises URL and OkHttp
// calls and hands back the connection it watches (here, the connection itself).
package com.alibaba.doraemon.impl.health.Statistics.network;

import java.net.URLConnection;

public class NetworkAopUtil {
    public static boolean isURLOpenCallMatch(Object thiz, String proxyName, Object result) {
        return proxyName != null && proxyName.startsWith("java.net.URL.openConnection");
    }

    public static URLConnection openURLConnection(Object thiz, String proxyName, Object result) {
        return isURLOpenCallMatch(thiz, proxyName, result) && result instanceof URLConnection ? (URLConnection) result : null;
    }

    public static boolean isOKHttpCallMatch(Object thiz, String proxyName) {
        return proxyName != null && proxyName.startsWith("okhttp3.OkHttpClient");
    }

    /** Watching OkHttp needs the SDK's interceptor, which this stand-in does not have. */
    public static void addInterceptorForOKHttp(Object thiz, String proxyName) {
    }
}
