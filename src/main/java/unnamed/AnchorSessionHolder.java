package unnamed;

/** Holds the anchor's running live session, if any. */
public class AnchorSessionHolder {
    private static final AnchorSessionHolder INSTANCE = new AnchorSessionHolder();
    private Object session;

    public static AnchorSessionHolder getInstance() {
        return INSTANCE;
    }

    public boolean hasLiveSession() {
        return session != null;
    }

    public void endSession() {
        session = null;
    }

    /** Stops the anchor's live: the session ends. */
    public void stop() {
        endSession();
    }

    public void reset() {
        endSession();
    }

    /** The anchor's session, or null when no live is held. */
    public com.alibaba.android.dingtalk.live.anchor.IAnchorSession getSession() {
        return (com.alibaba.android.dingtalk.live.anchor.IAnchorSession) session;
    }

    /** Tears the held session down (at logout) and lets it go. */
    public void destroy() {
        Object held = session;
        endSession();
        if (held instanceof com.alibaba.android.dingtalk.live.anchor.IAnchorSession) {
            ((com.alibaba.android.dingtalk.live.anchor.IAnchorSession) held).destroy();
        }
    }

    /** An anchor is live while a session is held. */
    public boolean isAnchoring() {
        return hasLiveSession();
    }

    /** Starts holding a new anchor session. */
    public com.alibaba.android.dingtalk.live.anchor.IAnchorSession createSession() {
        com.alibaba.android.dingtalk.live.anchor.IAnchorSession created = new com.alibaba.android.dingtalk.live.anchor.AnchorSessionImpl();
        session = created;
        return created;
    }

    /** Tears the held session down and lets it go. */
    public void destroySession() {
        com.alibaba.android.dingtalk.live.anchor.IAnchorSession held = getSession();
        endSession();
        if (held != null) {
            held.destroy();
        }
    }

    /** Closes the anchor's live where it runs (the float window): its session is torn down. */
    public void close() {
        destroySession();
    }
}
