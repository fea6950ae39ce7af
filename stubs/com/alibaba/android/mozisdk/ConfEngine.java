// Stand-in for the meeting engine (not rebuilt): it starts the user's meeting session and knows
// the one that runs now.
package com.alibaba.android.mozisdk;

import android.content.Context;

import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;

public final class ConfEngine {
    private static final ConfEngine INSTANCE = new ConfEngine();

    private volatile ConfSession currentSession;

    private ConfEngine() {
    }

    public static ConfEngine getInstance() {
        return INSTANCE;
    }

    public IConfSession getCurrentSession() {
        return currentSession;
    }

    /** Starts a meeting, which becomes the current one. */
    public ConfSession startSession(Context context) {
        currentSession = new ConfSession(context);
        return currentSession;
    }

    /** Ends the current meeting. */
    public void endSession() {
        ConfSession session = currentSession;
        currentSession = null;
        if (session != null) {
            session.leave();
        }
    }

    /** The meeting that runs now. */
    public IConfSession getCurrentConf() {
        return currentSession;
    }

    /** The meeting that is active now. */
    public IConfSession getActiveSession() {
        return currentSession;
    }
}
