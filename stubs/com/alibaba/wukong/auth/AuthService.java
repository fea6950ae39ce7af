// Stand-in for the IM SDK's sign-in state (outside code, a sign-in service: not rebuilt): the
// signed-in user's open id, which the in-memory IM uses as the sender of the messages sent here.
package com.alibaba.wukong.auth;

import java.util.UUID;

public final class AuthService {
    private static final AuthService INSTANCE = new AuthService();
    private final String deviceId = UUID.randomUUID().toString();
    private volatile long openId;

    private AuthService() {
    }

    public static AuthService getInstance() {
        return INSTANCE;
    }

    public long getOpenId() {
        return openId;
    }

    /** Set by the sign-in stand-in once a user is signed in. */
    public void setOpenId(long openId) {
        this.openId = openId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
