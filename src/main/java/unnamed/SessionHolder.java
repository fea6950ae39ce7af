package unnamed;

import com.alibaba.android.dingtalk.live.player.ISession;

/** The live session that plays now, as the live player manager holds it. */
public final class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public ISession getSession() {
        return LivePlayerManager.getInstance().getSession();
    }
}
