package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** A behaviour of one meeting: bound to the meeting's session, destroyed when unbound. */
public abstract class ConfBehavior {
    private volatile boolean destroyed;

    public void bindSession(IConfSession session) {
        destroyed = false;
    }

    public void unbindSession() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
