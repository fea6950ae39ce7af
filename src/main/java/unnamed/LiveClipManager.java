package unnamed;

import com.alibaba.android.dingtalk.live.player.ISession;

/** Clipping of the live played: while a clip is made, the session's destroy waits until the clip ends. */
public class LiveClipManager {
    public static final LiveClipManager instance = new LiveClipManager();

    private boolean clipping;
    private ISession deferred;

    public boolean isClipping() {
        return clipping;
    }

    public void setClipping(boolean clipping) {
        this.clipping = clipping;
        if (!clipping && deferred != null) {
            ISession session = deferred;
            deferred = null;
            session.doDestroy(false);
        }
    }

    public void deferDestroy(ISession session) {
        deferred = session;
    }

    public void cancelDeferDestroy(ISession session) {
        if (deferred == session) {
            deferred = null;
        }
    }
}
