package com.alibaba.android.dingtalk.live.httpdns;

import android.net.Uri;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves the host of a play URL to an address (HTTP DNS). The lookup goes through the system
 * resolver; an IPv6 address is written in brackets.
 */
public class HttpDnsParse {
    public interface IParseIpsCallback {
        void ipsResultCallBack(String displayIp, boolean isParseIpSuccess);
    }

    private boolean ready = true;

    /** The URL as the player takes it: trimmed, and empty for none. */
    public static String formatUrl(String url) {
        return url == null ? "" : url.trim();
    }

    public boolean isReady() {
        return ready;
    }

    public void parseIps(final String url, final IParseIpsCallback callback) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (host == null) {
            callback.ipsResultCallBack(null, false);
            return;
        }
        ready = false;
        try {
            String ip = InetAddress.getByName(host).getHostAddress();
            callback.ipsResultCallBack(ip != null && ip.contains(":") ? "[" + ip + "]" : ip, ip != null);
        } catch (UnknownHostException e) {
            callback.ipsResultCallBack(null, false);
        } finally {
            ready = true;
        }
    }
}
