// Stand-in for the privacy-API wrapper SDK (outside code): hands on to java.net.NetworkInterface.
package com.alibaba.wireless.security.aopsdk.replace.java.net;

import java.net.SocketException;

public final class NetworkInterface {
    private NetworkInterface() {
    }

    public static byte[] getHardwareAddress(java.net.NetworkInterface networkInterface) throws SocketException {
        return networkInterface.getHardwareAddress();
    }
}
