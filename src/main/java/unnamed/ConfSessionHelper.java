package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.WeakHashMap;

/** Keeps a meeting's page open after the meeting ends while something holds it (a pop-up waiting for an answer). */
public final class ConfSessionHelper {
    private static final Map<IConfSession, ConfSessionHelper> HELPERS = new WeakHashMap<>();

    private int holds;

    private ConfSessionHelper() {
    }

    public static synchronized ConfSessionHelper from(IConfSession session) {
        if (session == null) {
            return null;
        }
        ConfSessionHelper helper = HELPERS.get(session);
        if (helper == null) {
            helper = new ConfSessionHelper();
            HELPERS.put(session, helper);
        }
        return helper;
    }

    /** Holds the page for the named reason until the callback is released. */
    public synchronized ConfHoldCallback hold(String reason) {
        holds++;
        return new ConfHoldCallback();
    }

    public synchronized boolean isHeld() {
        return holds > 0;
    }

    /** One hold of the page. */
    public final class ConfHoldCallback {
        private boolean released;

        public void release() {
            synchronized (ConfSessionHelper.this) {
                if (!released) {
                    released = true;
                    holds--;
                }
            }
        }
    }

    /** Only the host or a co-host may change the live stream's layout. */
    public static boolean canUpdateLiveLayout(IConfSession session) {
        return session != null && session.getSelf() != null && session.getSelf().isHost(true);
    }
}
