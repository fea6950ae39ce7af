package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** A behavior of a meeting's screen that follows the meeting's states once it starts listening. */
public abstract class BaseConfBehavior {
    private IConfSession session;

    public void attach(IConfSession session) {
        this.session = session;
    }

    public IConfSession getSession() {
        return session;
    }

    public abstract void startListening();
}
