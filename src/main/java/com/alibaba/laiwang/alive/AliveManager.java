package com.alibaba.laiwang.alive;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push keep-alive manager: the vendor push channels (XPN types) that the app registered.
 * A plain stand-in for the push service: no vendor push runs under the host.
 */
public class AliveManager {
    private static final AliveManager INSTANCE = new AliveManager();
    private final Set<Integer> registered = ConcurrentHashMap.newKeySet();

    public static AliveManager getInstance() {
        return INSTANCE;
    }

    /** Registers the push channel of the type (8: FCM); the token, app id and extras are the vendor's. */
    public void registerXpn(int type, String token, String appId, Object extras) {
        registered.add(type);
    }

    public void unregisterXpn(int type) {
        registered.remove(type);
    }
}
