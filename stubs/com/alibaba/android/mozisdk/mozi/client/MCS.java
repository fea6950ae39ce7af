// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package com.alibaba.android.mozisdk.mozi.client;

import android.content.Context;

import org.webrtc.mozi.EglBase;

import owt.base.OwtSessionConfig;

/** The media engine: set up once with the application, it holds the root EGL and the clients' session config. */
public final class MCS {
    private static final MCS INSTANCE = new MCS();

    private volatile Context context;
    private final OwtSessionConfig sessionConfig = new OwtSessionConfig();
    private final EglBase eglBase = EglBase.create();

    private MCS() {
    }

    /** The engine. */
    public static MCS e() {
        return INSTANCE;
    }

    /** Sets the engine up with the application's context. */
    public void h(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /** The session config that the engine's clients read. */
    public OwtSessionConfig b() {
        return sessionConfig;
    }

    /** The root EGL. */
    public EglBase f() {
        return eglBase;
    }
}
