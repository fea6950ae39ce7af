package com.alibaba.android.teleconf.mozi.manager;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.WeakHashMap;

/** The watermark events of each meeting: the watermark page asks through it for its sheet to close. */
public final class WatermarkEventManager {
    private static final Map<IConfSession, WatermarkEventManager> MANAGERS = new WeakHashMap<>();

    private Runnable dismissCallback;

    private WatermarkEventManager() {
    }

    /** The manager of the meeting, or null without one. */
    public static synchronized WatermarkEventManager getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        WatermarkEventManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new WatermarkEventManager();
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    public synchronized void setDismissCallback(Runnable callback) {
        dismissCallback = callback;
    }

    /** Closes the watermark sheet that is open, if any. */
    public void dismiss() {
        Runnable callback;
        synchronized (this) {
            callback = dismissCallback;
        }
        if (callback != null) {
            callback.run();
        }
    }
}
