package com.aliaba.android.dingtalk.redpackets.base;

import unnamed.ServiceManager;

/**
 * The red-packet module: the implementation that the app's start registered, else a stand-in for
 * the payment service, which this build does not have: red packets and group bills are not
 * available.
 */
public class RedPacketInterface {
    private static final RedPacketInterface DEFAULT = new RedPacketInterface();

    public static RedPacketInterface getInterfaceImpl() {
        RedPacketInterface impl = ServiceManager.getInstance().getService(RedPacketInterface.class);
        return impl != null ? impl : DEFAULT;
    }

    public boolean isAvailable() {
        return false;
    }

    public static RedPacketInterface getInstance() {
        return getInterfaceImpl();
    }

    /** Stops listening for red packets on behalf of the context; without the payment service none is heard. */
    public void unregisterListener(android.content.Context context) {
    }

    /** Red packets can be sent from a live. */
    public boolean isRedPacketEnabled() {
        return isAvailable();
    }
}
